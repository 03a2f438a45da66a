import java.io.Serializable;

/**
 * Class : TSSigCDefE<br>
 * Use   : element of {@link TSSigTyp}<br>
 * <br>
 * name may be null<br>
 ********1*********2*********3*********4*********5*********6*********7******* */
class TSSigCDefE implements Serializable
{
	/**
	 * version
	 */
protected static final String IdStr = " 3.3.08 15.01.2008";

	/**
	 * Variable: char : control character
	 */
private char   cBef;
	/**
	 * Variable: int : z value
	 */
private int    zNr;
	/**
	 * Variable: int : s value
	 */
private int    sNr;
	/**
	 * Variable: int : bitmask
	 */
private int    vMsk;
	/**
	 * Variable: String : name of a sheet
	 */
private String Name;
	/**
	 * Variable: boolean : an 'optional' code
	 */
private boolean Opt;

	/**
	 * Init
	 *
	 */
protected TSSigCDefE()
{
    // Defaults are '#' as control character, zero numbers and mask, no name and not optional, so
    // getCNme can return null.
    cBef = '#'; zNr = 0; sNr = 0; vMsk = 0; Name = null; Opt = false;
}

	/**
	 * Init
	 *
	 * @param cb control character
	 * @param z  z value
	 * @param s  s value
	 * @param m  bitmask
	 * @param n  name of a sheet or null
	 * @param o  an optional signal code
	 */
protected TSSigCDefE(final char cb, final int z, final int s, final int m,
	final String n, final boolean o)
{
    cBef = cb; zNr = z; sNr = s; vMsk = m; Name = n; Opt = o;
}

	/**
	 * get existing variable control character
	 *
	 * @return control character
	 */
protected char getCBef()
{
	return (cBef);
}

	/**
	 * get bitmask
	 *
	 * @return bitmask
	 */
protected int getCMsk()
{
	return (vMsk);
}

	/**
	 * get existing variable s value
	 *
	 * @return s value
	 */
protected int getCsNr()
{
	return (sNr);
}

	/**
	 * get existing variable z value
	 *
	 * @return z value
	 */
protected int getCzNr()
{
	return (zNr);
}

	/**
	 * get name of a plate
	 *
	 * @return name, may be null
	 */
protected String getCNme()
{
	return (Name);
}

	/**
	 * get optional-flag of a plate
	 *
	 * @return optional
	 */
protected boolean getOpt()
{
	return (Opt);
}

	/**
	 * compile debugging string
	 *
	 * @return UI string
	 */
protected final String toStr()
{
	// A missing name prints as <null>. The optional flag is not part of this text.
	return ("TSSigCDefE{'"+cBef+"',"+zNr+","+sNr+","
		+vMsk+",'"+(Name==null?"<null>":Name)+"'}");
}
}
