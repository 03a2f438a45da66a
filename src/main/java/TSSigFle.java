import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Holding data from a Signal Macro<br>
 * <br>
 ********1*********2*********3*********4*********5*********6*********7**/
class TSSigFle implements Serializable
{
	/**
	 * version
	 */
protected static final String IdStr = " 3.3.04 23.03.2007";

	/**
	 * Variable: String  : sheet file
	 */
private String Name;
	/**
	 * Variable: HashMap : associated scripts
	 */
private HashMap<String,String> Scrs;

	/**
	 * Init
	 *
	 */
protected TSSigFle()
{
	Name = null; Scrs = null;
}

	/**
	 * Init
	 *
	 * @param fn  name
	 */
protected TSSigFle(final String fn)
{
	this(); Name = fn;
}

	/**
	 * Init as copy, with up to 15 '$' inserted before
	 * the file extension
	 *
	 * @param fn   build file name here
	 * @param slen number of '$' to insert
	 */
protected TSSigFle(final TSSigFle fn, final int slen)
{
	this();
// slen is capped at 15 by the length of this string. A negative slen makes substring throw. For
// example, "a.s" with slen 2 gives "a$$.s".
final String postf = "$$$$$$$$$$$$$$$".substring(0, Math.min(slen, 15));
int    lp;
	Name = fn.Name;
	// The source must have a name, or lastIndexOf fails. Without a dot, the '$' signs go at the
	// end.
	lp = Name.lastIndexOf(".");
	if (lp < 0) Name += postf;
	else Name = Name.substring(0,lp)+postf+Name.substring(lp);
	// The script map is shared with the source, not copied. Changes through either object show in
	// both.
	Scrs = fn.Scrs;
}

	/**
	 * create the file name as SIGLIB definition
	 *
	 * @param chk  use key if null
	 * @return definition
	 */
protected String crDef(final boolean chk)
{
String rc;
	rc = Name; if (Name == null)
	{
		// With chk set, a missing name yields a message key instead of a definition line.
		if (chk) return (TSLogg.getKey("TSSigFi1"));
		rc = "";
	}
	if (TSUtil.check(rc)) rc = "\""+rc+"\"";
	rc = "\tScriptFile ( "+rc+" )";
	return (rc);
}

	/**
	 * get reference to a User Interface file of the Macro
	 *
	 * @param rt   source route for file
	 * @param mode .
	 * @return File object or null
	 */
protected File getFile(final TSRoute rt, final int mode)
{
	if (Name == null) return (null);
	return (rt.getFile(mode, Name));
}

	/**
	 * compile debugging string
	 *
	 * @return debugging text
	 */
protected final String toStr()
{
	return ("TSSigFle{'"+Name+"}");
}
}
