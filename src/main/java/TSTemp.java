/**
 * A command of the dialog: its name and the option bits that enable its fields.
 */
@SuppressWarnings("serial")
class TSTemp extends TSOpts
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
/**
 * Command name.
 */
private String FNme;

/**
 * @param mask &rArr;Option bits.
 * @param name &rArr;Command name.
 */
protected TSTemp(int mask,String name)
  {super(mask);
  this.FNme = name;
  }

/**
 * Change the name.
 *
 * @param name &rArr;New name, null only reads.
 * @return Old name.
 */
protected String chgFNme(String name)
  {String stmp = this.FNme;
  if(name != null) this.FNme = name;
  return(stmp);
  }

}
