/**
 * LIGHTSTAB lights-definition definition (after TPC Processing)<br>
 * <br>
 ********1*********2*********3*********4*********5*********6*********7**/
class TSSigLgt extends TSOpts
{
	/**
	 * version
	 */
protected static final String IdStr = " 0.0.000 00.00.2005";

	/**
	 * Variable: int: Counter, to count total number of processing
	 *                in tab-processing.
	 */
private int Cnt = 0;
	/**
	 * Variable: int   : alpha, red, green
	 */
private int al, rt, gn;
	/**
	 * Variable: int   : blue
	 */
private int bl = -1;
	/**
	 * Variable: String: light-definition-name, referenced
	 * in plates
	 */
private String Name;

	/**
	 * Init
	 *
	 */
protected TSSigLgt()
{
	// -1 in every channel marks the colour as unset. Only al is tested for that.
	gn = rt = al = -1; Name = null;
}

	/**
	 * Init
	 *
	 * @param id  a unique identifier
	 * @param nm  name
	 */
protected TSSigLgt(final int id, final String nm)
{
	this();
	Name = nm;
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
	// Only with chk set does an unset colour return a key. Otherwise the line is emitted with the
	// -1 values.
	if (al < 0) if (chk) return (TSLogg.getKey("TSSigLi1"));
	rc = "\tLightsTabEntry ( \""+Name+"\"\t";
	// The prefix up to the name's opening quote is 19 characters. Names of at most 4 characters
	// stay under 26 and get a second tab so the colour column lines up.
	if (rc.length() < 26) rc += "\t";
	rc += "colour ( "+al+" "+rt+" "+gn+" "+bl+" )\t) ";
	return (rc);
}

	/**
	 * compare with another instance, used in def-emission
	 *
	 * @param to  to compare with
	 * @return are they the same
	 */
protected boolean equals(TSSigLgt to)
{
	// An unset colour never matches, not even itself. Name and Cnt are not compared.
	if (al < 0) return (false);
	if (to.al != al) return (false);
	if (to.rt != rt) return (false);
	if (to.gn != gn) return (false);
	if (to.bl != bl) return (false);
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
	 * set color value
	 *
	 * @param a alpha
	 * @param r red
	 * @param g green
	 * @param b blue
	 * @return was a color set before?
	 */
protected boolean setCol(final int a, final int r, final int g,
	final int b)
{
boolean cont;
	// The result tells whether a colour was set before. The values are stored without range
	// checks.
	cont = al >= 0; al = a; rt = r; gn = g; bl = b;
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
	return ("TSSigLgt{'"+Name+"'-("+al+","+rt+","+gn+","+bl+")-"+Cnt
		+"-"+super.toStr()+"}");
}
}
