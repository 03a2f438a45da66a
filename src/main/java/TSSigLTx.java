/**
 * LIGHTTEX light-texture definition (after TPC Processing)<br>
 * <br>
 ********1*********2*********3*********4*********5*********6*********7**/
class TSSigLTx extends TSOpts
{
	/**
	 * version
	 */
protected static final String IdStr = " 0.0.000 00.00.2005";

	/**
	 * Variable: int:<br>
	 * Counter, to count total number of processing in tab-processing
	 */
private int Cnt = 0;
	/**
	 * Variable: float   : our position on group of light on a plate
	 */
private float top, left, bottom, right = Float.NaN;
	/**
	 * Variable: String  : light-definition-name, referenced
	 * in plates
	 */
private String Name;
	/**
	 * Variable: String  : light-definition file
	 */
private String FNme;

	/**
	 * Init
	 *
	 */
protected TSSigLTx()
{
	// right is already NaN from its field initializer. A NaN top means no position has been given,
	// which crDef and setPos test.
	top = left = bottom = Float.NaN; Name = null; FNme = null;
}

	/**
	 * Init
	 *
	 * @param id  a unique identifier
	 * @param nm  name
	 * @param fn  associated file
	 */
protected TSSigLTx(final int id, final String nm, final String fn)
{
	this();
	Name = nm; FNme = fn;
}

	/**
	 * change existing reference to a name
	 *
	 * @param nm  new name; if not null
	 * @return old value
	 */
protected String chgNme(final String nm)
{
String rc;
	rc = Name; if (nm != null) Name = nm;
	return (rc);
}

	/**
	 * does light name match a given name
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
	 * create the SIGLIB definition
	 *
	 * @param chk  use key if null
	 * @return definition
	 */
protected String crDef(final boolean chk)
{
String rc;
	// With chk set, an unpositioned entry yields a message key. Without it, NaN values are
	// written.
	if (Float.isNaN(top) && chk)
		return (TSLogg.getKey("TSSigLT1"));
	rc = "\tLightTex ( \""+Name+"\"\t\""+FNme+"\"\t"+top;
	// Each trim removes a trailing ".0" only from the number just appended, so whole values print
	// as integers. For example, 12.0 becomes "12" while 12.5 stays.
	if (rc.endsWith(".0")) rc = rc.substring(0,rc.length()-2);
	rc += " "+left;
	if (rc.endsWith(".0")) rc = rc.substring(0,rc.length()-2);
	rc += " "+bottom;
	if (rc.endsWith(".0")) rc = rc.substring(0,rc.length()-2);
	rc += " "+right;
	if (rc.endsWith(".0")) rc = rc.substring(0,rc.length()-2);
	rc += " ) ";
	return (rc);
}

	/**
	 * compare with another instance, used in def-emission
	 *
	 * @param to  to compare with
	 * @return are they the same
	 */
protected boolean equals(TSSigLTx to)
{
	// Equality ignores Name and Cnt. The file names compare without case, and to.FNme must not be
	// null. Because NaN never equals NaN, two unpositioned entries never match.
	if (!to.FNme.equalsIgnoreCase(FNme)) return (false);
	if (to.top    != top)    return (false);
	if (to.left   != left)   return (false);
	if (to.bottom != bottom) return (false);
	if (to.right  != right)  return (false);
	return (true);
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
	rc = Cnt; if (nw < 0) ad = Math.max(nw, -Cnt);
	else                  ad = nw;
	Cnt += ad; return (rc);
}

	/**
	 * add the file name to a set of names
	 *
	 * @param fn  set of file names
	 * @return was the file name already in the set
	 */
protected boolean incFNme(final TSNameSet fn)
{
	return (!fn.add(FNme));
}

	/**
	 * set position at a plate, with borders
	 *
	 * @param t top
	 * @param l left
	 * @param b bottom
	 * @param r right
	 * @return was a position given?
	 */
protected boolean setPos(final double t, final double l,
	final double b, final double r)
{
boolean cont;
	// The result tells whether a position existed before this call. It is taken before top is
	// overwritten. Values are narrowed to float.
	cont = !Float.isNaN(top); top = (float)t; left = (float)l;
	bottom = (float)b; right = (float)r;
	return (cont);
}

	/**
	 * compile debugging string
	 *
	 * @return UI string
	 */
@Override
protected final String toStr()
{
	return ("TSSigLTx{"+Name+"','"+FNme+"'-("+top+","+left+","+bottom
		+","+right+")-"+Cnt+"-"+super.toStr()+"}");
}
}
