/**
 * An object of a world (.w) file.
 */
@SuppressWarnings("serial")
abstract class TSUiD extends TSWrld
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
/**
 * Quad definition of the object.
 */
private TSQDef QDf = null;
/**
 * Track shape of the object.
 */
private TSSh ShR = null;

protected TSUiD()
  {super();
  }

/**
 * @param nr &rArr;UiD.
 * @param type &rArr;Type number.
 * @param opt &rArr;Option word.
 */
protected TSUiD(int nr,int type,int opt)
  {super(nr,type,opt);
  }

protected final TSQDef chgQDf(TSQDef qdf)
  {TSQDef qtmp = this.QDf;
  if(qdf != null) this.QDf = qdf;
  return(qtmp);
  }

protected final TSSh chgShR(TSSh sh)
  {TSSh stmp = this.ShR;
  if(sh != null) this.ShR = sh;
  return(stmp);
  }

/**
 * Definition lines the subclasses leave to the base: kind 0 the UiD, kind 25 the VDbId.
 *
 * @param typ &rArr;Item.
 * @param inx &rArr;Line of the item.
 * @param mod &rArr;Report.
 * @param loc &rArr;Local (unused here).
 * @return line or null.
 */
protected String crDef(int typ,int inx,boolean mod,boolean loc)
  {if(typ != 0) return(crDef(typ,inx,mod));
  if(inx > 0) return(null);
  return("\t\tUiD ( "+getUiD(0)+" )");
  }

/**
 * File keyword of a type number.
 *
 * @param type &rArr;Type number.
 * @return keyword or null.
 */
protected static String getName(int type)
  {switch(type)
    {case 5: return("Platform");
    case 7: return("Gantry");
    case 9: return("CarSpawner");
    case 15: return("Pickup");
    default: return(null);
    }
  }

}
