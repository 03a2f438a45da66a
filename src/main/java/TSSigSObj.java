import java.io.Serializable;
import java.util.ArrayList;

/**
 * SIGOBJ partly SIGSUBOBJ-definition (after TPC Processing)<br>
 * <br>
 * An object on a Sheet, may be a Plate or a signal-indicator<br>
 * The SIGOBJ object binds physical objects belonging to that
 * definition<br>
 * <br>
 ********1*********2*********3*********4*********5*********6*********7**/
class TSSigSObj implements Serializable
{
	/**
	 * version
	 */
protected static final String IdStr = " 3.4.06 19.02.2010";

	/**
	 * index of the signal head in the type list
	 */
protected static final int     Tp_SHead = 1;
	/**
	 * Signal Type list
	 */
private static String[] Types  =
{"DECOR","SIGNAL_HEAD","ANUM_DISPLAY","NUMBER_PLATE",
	"GRADIENT_PLATE","USER1","USER2","USER3","USER4"};

	/**
	 * Variable: int            : line number, usually dense,
	 * but may be sparse
	 */
private int     Nr   = -1;
	/**
	 * Variable: int            : sign-sub-type
	 */
private int     Typ  = -1;
	/**
	 * Variable: int            : flags as product of primes<br>
	 *  2: optional<br>
	 *  3: default<br>
	 *  5: back facing<br>
	 *  7: junction link
	 */
private int     Opt  = 1;
	/**
	 * Variable: String         : name of internal Signal String
	 */
private String  SNme = null;
	/**
	 * Variable: String         : Defined name on that object,
	 * may be null
	 */
private String  Name = null;
	/**
	 * Variable: {@link TSSigTyp}: reference to internal known
	 * Signal Type
	 */
private TSSigTyp SRef = null;
	/**
	 * Variable: {@link TSRefC} : requesting reference
	 */
private TSRefC             Req  = null;
	/**
	 * Variable: {@link TSRefC}<br>
	 * references to linked signal sub objects
	 */
private ArrayList<TSRefC> JNRef = null;

	/**
	 * Init
	 *
	 */
protected TSSigSObj()
{
}

	/**
	 * Init
	 *
	 * @param ix  external Nr
	 * @param ns  Signal Name
	 * @param nm  Defined Name string
	 */
protected TSSigSObj(final int ix, final String ns, final String nm)
{
	this();
	Nr = ix; SNme = ns; Name = nm;
}

	/**
	 * change existing reference to a new value
	 *
	 * @param nw  new value
	 * @return old value
	 */
protected final TSRefC chgReq(final TSRefC nw)
{
final TSRefC rc;
	rc = Req; if (nw != null) Req = nw;
	return (rc);
}

	/**
	 * change existing reference to a new value
	 *
	 * @param nw  new value
	 * @return old value
	 */
protected TSSigTyp chgSigT(final TSSigTyp nw)
{
final TSSigTyp rc;
	rc = SRef; if (nw != null) SRef = nw;
	return (rc);
}

	/**
	 * change existing value to a new value
	 *
	 * @param nw  new value, or negative to only return
	 * @return old value
	 */
protected int chgTyp(final int nw)
{
final int rc;
	rc = Typ; if (nw >= 0) Typ = nw;
	return (rc);
}

	/**
	 * check name for valid Sign Type string
	 *
	 * @param tx  text to check
	 * @return index or -1
	 */
protected static int chkTyp(final String tx)
{
int tn;
	for (tn=0; tn < Types.length; tn++)
	{
		// Matching ignores case and returns the first hit.
		if (Types[tn].equalsIgnoreCase(tx)) return (tn);
	}
	return (-1);
}

	/**
	 * creates the LIB definition
	 *
	 * @param part element for definition, e.g.
	 *  0: begin, internal-nr<br>
	 *  1: name<br>
	 *  2: type<br>
	 *  3: link<br>
	 *  4: flags<br>
	 *  5: active signal beginning<br>
	 *  8: Signal SubType<br>
	 *  9: end
	 * @param chk use key instead of null
	 * @return definition or null
	 */
protected String crDef(final int part, final boolean chk)
{
String rc = null;
	switch (part)
	{
	case 0:
		rc = SNme;
		if (rc == null)
		{
			if (chk) return (TSLogg.getKey("TSSigSO1"));
			rc = "";
		}
		rc = "\t\t\tSignalSubObj ( "+Nr+" \""+rc+"\" ";
		break;
	case 1:
		rc = Name;
		if (rc == null)
		{
			if (chk) return (TSLogg.getKey("TSSigSO2"));
			rc = " ";
		}
		rc = "\t\t\t\t\""+rc+"\" ";
		break;
	case 2:
	{
	int tp;
		tp = Typ;
		if (tp < 0)
		{
			// With chk set, an undefined type returns a message. Otherwise it defaults to a signal
			// head.
			if (chk) return (TSLogg.getMsg("TSSigSO3",tp));
			tp = Tp_SHead;
		}
		// Typ must lie within 0..8. chgTyp accepts any non-negative value, and a larger one throws
		// here.
		rc = "\t\t\t\tSigSubType ( "+Types[tp]+" ) ";
		break;
	}
	case 3:
		if (JNRef == null) return (null);
		rc = "\t\t\t\tSigSubJnLinkIf ( "+JNRef.size();
		for (int iu=0; iu < JNRef.size(); iu++)
		{
		TSRefC    bo;
		TSSigSObj bx;
			bo = JNRef.get(iu);
			// The first else belongs to the inner if (chk): a null entry yields the key with chk
			// set, else " 0". The second else belongs to if (bo == null).
			if (bo == null) if (chk) return (TSLogg.getKey("TSSigSO6"));
			else rc += " 0";
			else
			{
				// chgRef(null) is used as a read. A set target is cast to TSSigSObj, so this list
				// must only refer to sub objects.
				if (bo.chgRef(null) == null)
				{
					if (chk) return (TSLogg.getKey("TSSigSO4"));
					// An unresolved link writes its stored number in place of the target's number.
					rc += " "+(bo.chgNr(Integer.MIN_VALUE));
				}
				else
				{
					bx = (TSSigSObj)bo.chgRef(null);
					rc += " "+(bx.getNr());
				}
			}
		}
		rc += " ) ";
		break;
	case 4:
		rc = "";
		// Flags are always written in this fixed order. With no flag set, no line is produced.
		if (isOpt(2)) rc += " OPTIONAL";
		if (isOpt(3)) rc += " DEFAULT";
		if (isOpt(5)) rc += " BACK_FACING";
		if (isOpt(7)) rc += " JN_LINK";
		if (rc.length() == 0) return (null);
		rc = "\t\t\t\tSignalFlags ("+rc+" ) ";
		break;
	case 8:
		if (SRef == null) return (null);
		rc = SRef.getNme();
		if (rc == null)
		{
			if (chk) return (TSLogg.getKey("TSSigSO5"));
			rc = "";
		}
		rc = "\t\t\t\tSigSubSType ( \""+rc+"\" ) ";
		break;
	case 5:
		if (Req == null) return (null);
		rc = null;
		break;
	case 9:
		rc = "\t\t\t) ";
		break;
	}
	return (rc);
}

	/**
	 * get reference list to linked signal sub objects
	 *
	 * @param nw  capacity of a new list, or 0 or negative to keep
	 * @return requested list
	 */
protected final ArrayList<TSRefC> getJNRef(final int nw)
{
	// A positive capacity replaces the list, dropping any links already stored.
	if (nw > 0) JNRef = new ArrayList<TSRefC>(nw);
	return (JNRef);
}

	/**
	 * get external line-Nr
	 *
	 * @return external line-Nr
	 */
protected int getNr()
{
	return (Nr);
}

	/**
	 * does an optional flag have a specific prime set
	 *
	 * @param pr  to check
	 * @return set
	 */
protected boolean isOpt(final int pr)
{
	// The guard avoids modulo by zero and stops 1 from testing as always set. A composite value
	// such as 6 tests 2 and 3 together.
	if (pr < 2) return (false);
	if ((Opt % pr) == 0) return (true);
	return (false);
}

	/**
	 * define own optional flag<br>
	 * If it is already set, return true, else set it and return false
	 *
	 * @param pr  prime
	 * @return was set before
	 */
protected boolean setOpt(final int pr)
{
	// Values below 2 report as already set and leave Opt unchanged. Only primes 2, 3, 5 and 7 keep
	// the flags distinct.
	if (pr < 2) return (true);
	if ((Opt % pr) == 0) return (true);
	Opt *= pr; return (false);
}

	/**
	 * compile debugging string
	 *
	 * @return UI string
	 */
protected final String toStr()
{
String res;
	res = "TSSigSObj{'"+SNme+"','"+Name+"',"+Opt+","+Typ+":";
	if (SRef == null) res += "<null>";
	else              res += "'"+(SRef.getNme())+"'";
	if (Req == null) res += "-(<NoV>/<null>";
	else             res += "-("+(Req.chgNr(Integer.MIN_VALUE))+"/"
		+((Req.chgRef(null) == null)?"<null>":"<set>" );
	if (JNRef == null) res += ")-0[";
	else
	{
		res += ")-"+JNRef.size()+"[";
		for (int iu=0; iu < JNRef.size(); iu++)
		{
		TSRefC    bo;
		TSSigSObj bx;
			if (iu > 0) res += ",";
			bo = JNRef.get(iu);
			if (bo == null) res += "(<NoV>,<null>)";
			else
			{
				res += "("+(bo.chgNr(Integer.MIN_VALUE));
				bx = (TSSigSObj)(bo.chgRef(null));
				if (bx == null) res += ",<null>)";
				else            res += ","+(bx.chgTyp(-1) < 0 ? "<NoV>" : Types[bx.chgTyp(-1)])+")";
			}
		}
	}
	res += "]}";
	return (res);
}
}
