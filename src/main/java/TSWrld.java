/**
 * Base of every object of a world (.w) or world sound (.ws) file.
 * The option mask tells which items the object has.
 */
@SuppressWarnings("serial")
abstract class TSWrld extends TSOpts
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
/**
 * VDbId of an object without a view sphere (4294967294 in the file).
 */
private static final int VNrDef = -2;
/**
 * UiD, type number, option word, view number.
 */
private int UiD = -1, Type = -1, Opt = 0, VNr = VNrDef;
/**
 * Data texts by item.
 */
private String[] Dta = new String[8];
/**
 * File name, position in the quad, direction.
 */
private String FNme = null;
private TSPos Pos = null;
private TSQDir Dir = null;

protected TSWrld()
  {super();
  }

/**
 * @param nr &rArr;UiD.
 * @param type &rArr;Type number.
 * @param opt &rArr;Option word.
 */
protected TSWrld(int nr,int type,int opt)
  {super();
  this.UiD = nr; this.Type = type; this.Opt = opt;
  }

/**
 * Change a data text.
 *
 * @param ix &rArr;Index.
 * @param txt &rArr;New text, null only reads.
 * @return Old text.
 */
protected final String chgDta(int ix,String txt)
  {String stmp = this.Dta[ix];
  if(txt != null) this.Dta[ix] = txt;
  return(stmp);
  }

protected final TSQDir chgDir(TSQDir dir)
  {TSQDir qtmp = this.Dir;
  if(dir != null) this.Dir = dir;
  return(qtmp);
  }

protected final String chgFNme(String nme)
  {String stmp = this.FNme;
  if(nme != null) this.FNme = nme;
  return(stmp);
  }

protected final TSPos chgPos(TSPos pos)
  {TSPos ptmp = this.Pos;
  if(pos != null) this.Pos = pos;
  return(ptmp);
  }

/**
 * Set the view number.
 *
 * @param vNr &rArr;New view number.
 * @return Old view number.
 */
protected final int clrView(int vNr)
  {int itmp = this.VNr;
  this.VNr = vNr;
  return(itmp);
  }

/**
 * Definition lines shared by all objects: kind 19 the FileName, 21 the Position,
 * 22 the QDirection (null while not set), 25 the VDbId.
 *
 * @param kind &rArr;Item.
 * @param dpt &rArr;Line of the item.
 * @param rep &rArr;Report (unused here).
 * @return line or null.
 */
protected String crDef(int kind,int dpt,boolean rep)
  {if(dpt > 0) return(null);
  switch(kind)
    {case 19: return(this.FNme == null ? null : "\t\tFileName ( "+TSUtil.modStr(this.FNme)+" )");
    case 21: return(this.Pos == null ? null : "\t\tPosition ("+this.Pos.getPos(0,1)+" )");
    case 22: return(this.Dir == null ? null : "\t\tQDirection ("+this.Dir.getDir(8)+" )");
    case 25: return("\t\tVDbId ( "+Integer.toUnsignedString(this.VNr)+" )");
    default: return(null);
    }
  }

protected final String getDta(int ix)
  {return(this.Dta[ix]);
  }

/**
 * @param add &rArr;Offset added to the UiD (0 gives it as read).
 * @return UiD.
 */
protected final int getUiD(int add)
  {return(this.UiD+add);
  }

/**
 * @return the view number of an object without a view sphere.
 */
protected final int getVNrDef()
  {return(VNrDef);
  }

/**
 * Set option bits.
 *
 * @param opt &rArr;Bits to set.
 * @return Old option word.
 */
protected final int setOpt(int opt)
  {int itmp = this.Opt;
  this.Opt |= opt;
  return(itmp);
  }

/**
 * Head of the object's text, closed with '}' by the subclass.
 *
 * @param dta &rArr;true to add the data texts.
 * @return "Name{UiD,Type,Opt,VDbId-Mask".
 */
protected final String toStr(boolean dta)
  {String stmp = getClass().getName()+"{"+this.UiD+","+this.Type+","+TSUtil.toHex(this.Opt,-8)+","+this.VNr+"-"+super.toStr();
  if(dta) for(int i = 0; i < this.Dta.length; i++) if(this.Dta[i] != null) stmp += ","+i+"'"+this.Dta[i]+"'";
  return(stmp);
  }

}
