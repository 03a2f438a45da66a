/**
 * SIGNALLIGHT definition of a light on a plate (after TPC Processing)<br>
 * <br>
 ********1*********2*********3*********4*********5*********6*********7**/
class TSSigSgL extends TSOpts
{
	/**
	 * version
	 */
protected static final String IdStr = " 3.4.00 27.11.2008";

	/**
	 * Variable: int          : A Counter for total creation-sequence ID,<br>
	 * start with -1
	 */
private int         Nr  = -1;
	/**
	 * Variable: int:<br>
	 * Counter, to count total number of processing in tab-processing
	 */
private int         Cnt = 0;
	/**
	 * Variable: {@link TSSigLgt} : reference to light configuration
	 */
private TSSigLgt    LRef= null;
	/**
	 * Variable: {@link TSPos}    : position of this light on the plate
	 */
private TSPos       Pos = null;
	/**
	 * Variable: double      : radius
	 */
private double      R   = Double.NaN;

	/**
	 * Init
	 *
	 */
protected TSSigSgL()
{
}

	/**
	 * Init
	 *
	 * @param id  a unique identifier
	 * @param ref reference to lights configuration
	 */
protected TSSigSgL(final int id, final TSSigLgt ref)
{
	this();
	Nr = id; LRef = ref;
}

	/**
	 * change existing reference to a single light
	 *
	 * @param nl  new reference
	 * @return old reference, or null if none was set
	 */
protected TSSigLgt chgLRef(final TSSigLgt nl)
{
TSSigLgt rc;
	// With no light reference yet, nothing is assigned. This only replaces an existing reference.
	if (LRef == null) return (null);
	rc = LRef; if (nl != null) LRef = nl;
	return (rc);
}

	/**
	 * creates the SIGLIB definition
	 *
	 * @param part element for definition
	 * @param chk  use key if null
	 * @return definition
	 */
protected String crDef(final int part, final boolean chk)
{
String tx;
	switch (part)
	{
	case 0:
		if (LRef == null)
		{
			if (chk) return (TSLogg.getKey("TSSigTL1"));
			// Without chk, a missing light reference is written with a blank name.
			tx = " ";
		}
		else tx  = LRef.chgNme(null);
		tx = "\t\t\tSignalLight ( "+Nr+" \""+tx+"\" ";
		break;
	case 1:
		// A missing position is written as the origin.
		if (Pos == null) tx = "\t\t\t\tPosition ( 0.0 0.0 0.0 )";
		else tx = "\t\t\t\tPosition ("+Pos.getPos(0,1)+" ) ";
		break;
	case 2:
		tx = "\t\t\t\tRadius (";
		// An unset NaN radius is written as 0.0.
		if (Double.isNaN(R)) tx += " 0.0";
		else                 tx += TSUtil.putFV(R,4);
		tx += " ) ";
		break;
	case 3:
		tx = "";
		if (chkMsk( 16)) tx += " SEMAPHORE_CHANGE";
		// With no flag, case 3 returns null so no flags line is written.
		if (tx.length() == 0) return (null);
		tx = "\t\t\t\tSignalFlags ("+tx+" ) ";
		break;
	case 4:
		tx = "\t\t\t) ";
		break;
	default:
		// Parts outside 0..4 give null.
		tx = null;
	}
	return (tx);
}

	/**
	 * get existing associated external number
	 *
	 * @return found value
	 */
protected int getNr()
{
	return (Nr);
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
	// A negative step is clamped so the counter never goes below zero.
	rc = Cnt; if (nw < 0) ad = Math.max(nw, -Cnt);
	else                  ad = nw;
	Cnt += ad; return (rc);
}

	/**
	 * change existing current position and return old
	 *
	 * @param np  new, or null
	 * @return old
	 */
protected TSPos setLPos(final TSPos np)
{
TSPos rc;
	// Unlike the chg methods, null is stored and clears the position.
	rc = Pos; Pos = np;
	return (rc);
}

	/**
	 * set radius
	 *
	 * @param nr  new
	 * @return always false
	 */
protected boolean setLRad(final double nr)
{
	// The radius is not checked. A NaN makes crDef write 0.0 again.
	R = nr;
	return (false);
}

	/**
	 * compile debugging string
	 *
	 * @return UI string
	 */
@Override
protected final String toStr()
{
String res;
	res = "TSSigSgL{"+Nr+"-"+Cnt;
	if (LRef == null) res += "-(<null>,(";
	else              res += "-('"+LRef.chgNme(null)+"',(";
	if (Pos != null) res += Pos.getPos(true);
	else res += "<null>";
	res += "),"+R+")-";
	res += super.toStr()+"}";
	return (res);
}
}
