import java.util.Arrays;

/**
 * Base of a data file: numbered int values and texts.
 */
@SuppressWarnings("serial")
class TSData extends TSOpts
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private int[] Ints = new int[16];
private String[] Dta = new String[8];

protected TSData()
  {super();
  }

/**
 * @param ix &rArr;Index.
 * @param txt &rArr;New text, null only reads.
 * @return Old text.
 */
protected final String chgDta(int ix,String txt)
  {String stmp = this.Dta[ix];
  if(txt != null) this.Dta[ix] = txt;
  return(stmp);
  }

protected final String getDta(int ix)
  {return(this.Dta[ix]);
  }

protected final int getInt(int ix)
  {return(this.Ints[ix]);
  }

/**
 * @param ix &rArr;Index.
 * @param val &rArr;New value.
 * @return Old value.
 */
protected final int setInt(int ix,int val)
  {int itmp = this.Ints[ix];
  this.Ints[ix] = val;
  return(itmp);
  }

@Override
protected String toStr()
  {return("TSData{"+Arrays.toString(this.Ints)+","+Arrays.toString(this.Dta)+"-"+super.toStr()+"}");
  }

}
