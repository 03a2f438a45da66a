import java.util.ArrayList;

/**
 * All SIGOBJ of a sheet<br>
 * A sheet consists from a number of plates and associated
 * signal indicators<br>
 *
 ********1*********2*********3*********4*********5*********6*********7******* */
class TSSigSh extends TSOpts
{
	/**
	 * version
	 */
protected static final String IdStr = " 3.4.06 18.02.2010";

	/**
	 * Variable: int:<br>
	 * Counter, to count total number of processing in tab-processing
	 */
private int Cnt = 0;
	/**
	 * Variable: String:<br>
	 * Internal name of this sheet
	 */
private String FNme = null;
	/**
	 * Variable: String:<br>
	 * Complete Name of this sheet
	 */
private String Name = null;
	/**
	 * Variable: ArrayList of {@link TSSigSObj}:<br>
	 * Signal objects of this Sheet
	 */
private ArrayList<TSSigSObj> SRef = null;

	/**
	 * Init
	 *
	 */
protected TSSigSh()
{
}

	/**
	 * Init
	 *
	 * @param fn  internal name
	 * @param nm  name
	 */
protected TSSigSh(final String fn, final String nm)
{
	this();
	FNme = fn; Name = nm;
}

	/**
	 * does file name match a given name
	 *
	 * @param cm  to check
	 * @return did they match
	 */
protected final boolean chkFNme(final String cm)
{
	if (FNme == null) return (false);
	return (FNme.equalsIgnoreCase(cm));
}

	/**
	 * creates the LIB definition
	 *
	 * @param part element for definition<br>
	 *  0: name<br>
	 *  1: complete name
	 * @param chk use null or key
	 * @return definition or null
	 */
protected final String crDef(final int part, final boolean chk)
{
String rc;
	switch (part)
	{
	case 0:
		rc = FNme;
		if (rc == null)
		{
			if (chk) return (TSLogg.getKey("TSSigSh1"));
			// Without chk, a missing internal name is written as a single space.
			rc = " ";
		}
		rc = "\t\t\""+rc+"\"";
		break;
	case 1:
		// The complete name is not checked. A null prints as the text null.
		rc = "\t\t\""+Name+"\"";
		break;
	default:
		rc = null;
	}
	return (rc);
}

	/**
	 * get number of SIGOBJ-definitions
	 *
	 * @return count, or -3 if there is no list
	 */
protected final int get$SO()
{
	// -3 tells a missing list apart from an empty one, which returns 0.
	if (SRef == null) return (-3);
	else return (SRef.size());
}

	/**
	 * get existing Internal Name
	 *
	 * @return internal name, may be null
	 */
protected final String getNme()
{
	return (FNme);
}

	/**
	 * get all signal objects of a sheet
	 *
	 * @param nw  capacity of a new list, or 0 or negative to keep
	 * @return requested list
	 */
protected final ArrayList<TSSigSObj> getSOT(final int nw)
{
	// A positive capacity replaces the list, dropping the signal objects already held.
	if (nw > 0) SRef = new ArrayList<TSSigSObj>(nw);
	return (SRef);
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
	// Negative steps are clamped so the counter stays at zero or above.
	rc = Cnt; if (nw < 0) ad = Math.max(nw, -Cnt);
	else                  ad = nw;
	Cnt += ad; return (rc);
}

	/**
	 * compile debugging string
	 *
	 * @return UI string
	 */
@Override
protected final String toStr()
{
TSSigSObj obj;
int    nl = 0;
String rc;
	rc  = "TSSigSh{'"+FNme+"','"+Name;
	if (SRef == null) rc += "',0[";
	else
	{
		rc += "',"+SRef.size()+"[";
		for (int iu=0; iu < SRef.size(); iu++)
		{
			if (iu > 0) rc += ",";
			// break the line about every 800 characters
			if ((rc.length() / 800) > nl)
			{
				// nl counts breaks already inserted, so at most one break is added per 800
				// characters. For example, a length of 1700 with nl 1 adds the second break. Each
				// break comes after the comma, before the next object.
				nl = nl+1; rc += TSUtil.CRLF+"                ";
			}
			obj = SRef.get(iu);
			if (obj == null) rc += "<null>";
			else rc += obj.toStr();
		}
	}
	rc += "]-"+Cnt+"-";
	rc += super.toStr()+"}";
	return (rc);
}
}
