import java.io.Serializable;
import java.util.Arrays;

/**
 * A Permanent Way Element for the Plate structure<br>
 * Main Component of {@link TSSigTyp}<br>
 * <br>
 ********1*********2*********3*********4*********5*********6*********7**/
class TSSigDrSt implements Serializable
{
	/**
	 * version
	 */
protected static final String IdStr = " 0.0.000 00.00.2005";

	/**
	 * variable: int: A Counter for total creation-sequence ID,<br>
	 * start with -1
	 */
private int         Nr       = -1;
	/**
	 * variable: int: Counter for compile-process<br>
	 * used to filter used and unused elements
	 */
private int         Cnt      = 0;
	/**
	 * variable: String: Element name
	 */
private String      Name;
	/**
	 * variable: double: vertical position of this group
	 * of signals on the plate
	 */
private double      SPos;
	/**
	 * variable: long: option flags, one bit each
	 */
private long        LOpt     = 0;
	/**
	 * variable: {@link TSSigSgL}[] : reference to plate lights.
	 */
private TSSigSgL[] SLi;

	/**
	 * Construct empty, no null-reference, but no valid data
	 *
	 */
protected TSSigDrSt()
{
	// NaN marks the position as not yet set. isSDef and chgSPos treat any non-NaN value, including
	// 0.0, as a real position.
	SPos = Double.NaN; Name = null; SLi = null;
}
	/**
	 * Construct meaningful, but without light-definitions (these
	 * will be appended in final processing stage)
	 *
	 * @param nr  sequence order Nr
	 * @param nm  element name
	 */
protected TSSigDrSt(final int nr, final String nm)
{
	this(); Nr = nr; Name = nm;
}

	/**
	 * change existing reference to a review light
	 *
	 * @param ix  index to chg
	 * @param sl  new light
	 * @return old value
	 */
protected TSSigSgL chgLight(final int ix, final TSSigSgL sl)
{
TSSigSgL rc;
	// Without a list, or with an index outside 0..length-1, this returns null and changes nothing.
	// A null result therefore cannot be told apart from an empty slot.
	if (SLi == null) return (null);
	if ((ix < 0) | (ix >= SLi.length)) return (null);
	// A null light only reads the slot. It never clears it.
	rc = SLi[ix]; if (sl != null) SLi[ix] = sl;
	return (rc);
}

	/**
	 * change existing reference to a review plate name
	 *
	 * @param nm  new name; if not null
	 * @return old value, or null if no name was set
	 */
protected String chgNme(final String nm)
{
String rc;
	// A new name is stored only when a name already exists, so an element built without a name
	// cannot be named here.
	if (Name== null) return (null);
	rc = Name; if (nm != null) Name = nm;
	return (rc);
}

	/**
	 * change existing reference to a review plate s position
	 *
	 * @param np  new position; if not NaN
	 * @return old value
	 */
protected double chgSPos(final double np)
{
double rc;
	rc = SPos; if (!Double.isNaN(np)) SPos = np;
	return (rc);
}

	/**
	 * does plate name match a given name
	 *
	 * @param cm  to check
	 * @return did they match
	 */
protected boolean chkNme(final String cm)
{
	if (Name == null) return (false);
	return (Name.equalsIgnoreCase(cm));
}

	/**
	 * change existing counter and return old
	 *
	 * @param nw  add a value to count
	 * @return old value
	 */
protected final int incCnt(final int nw)
{
int rc, ad;
	// A negative step is clamped so Cnt never goes below zero. For example, Cnt 3 and nw -5 give a
	// step of -3, leave Cnt at 0 and return 3.
	rc = Cnt; if (nw < 0) ad = Math.max(nw, -Cnt);
	else                  ad = nw;
	Cnt += ad; return (rc);
}

	/**
	 * does an optional flag have a given bit set
	 *
	 * @param pr  bit index 0..63
	 * @return set
	 */
protected boolean isLOpt(final int pr)
{
	if ((pr < 0) | (pr > 63))
		throw new IllegalArgumentException
			(TSLogg.getMsg("Msg901","isLOpt",pr,1));
	// The long literal 1L lets bits 32..63 be reached. An int 1 would wrap its shift at 32.
	return ((LOpt & (1L<<pr)) != 0);
}

	/**
	 * is the vertical position of a group of lights still
	 * undefined
	 *
	 * @return true, if there are no lights and no position
	 */
protected boolean isSDef()
{
	// The position counts as undefined only when there are neither lights nor a set position.
	if ((SLi != null) && (SLi.length > 0)) return (false);
	if (!Double.isNaN(SPos)) return (false);
	return (true);
}

	/**
	 * create the list of lights with a given size, if not
	 * created yet
	 *
	 * @param nb  size of the list, or 0 or negative to query only
	 * @return list length, -3 if no list, -4 if already created
	 */
protected int set$SgLi(final int nb)
{
	if (nb > 0)
	{
		// The list is created only once. A later positive size returns -4 and keeps the old list
		// with its lights.
		if (SLi != null) return (-4);
		SLi = new TSSigSgL[nb]; Arrays.fill(SLi, null);
	}
	// With nb of 0 or less this is a pure query: the length, or -3 when no list exists.
	if (SLi == null) return (-3);
	return (SLi.length);
}

	/**
	 * set an optional flag with a given bit
	 *
	 * @param pr  bit index 0..63
	 * @return always false
	 */
protected boolean setLOpt(final int pr)
{
	if ((pr < 0) | (pr > 63))
		throw new IllegalArgumentException
			(TSLogg.getMsg("Msg901","setLOpt",pr,1));
	LOpt |= (1L<<pr);
	return (false);
}

	/**
	 * compile debugging string
	 *
	 * @return UI string
	 */
protected final String toStr()
{
String res;
	res = "TSSigDrSt{"+Nr+",'"+Name+"'-("+SPos+")-"
		+TSUtil.toHex(LOpt,-16);
	if (SLi == null) res += "-0[";
	else
	{
		res += "-"+SLi.length+"[";
		for (int iu=0; iu < SLi.length; iu++)
		{
			if (iu > 0) res += ",";
			if (SLi[iu] == null) res += "<null>";
			else                 res += SLi[iu].getNr();
		}
	}
	res += "]-"+Cnt+"}";
	return (res);
}
}
