/**
 * An object of a world sound (.ws) file.
 */
@SuppressWarnings("serial")
abstract class TSSnd extends TSWrld
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";

protected TSSnd()
  {super();
  }

/**
 * @param nr &rArr;UiD.
 * @param type &rArr;Type number.
 * @param opt &rArr;Option word.
 */
protected TSSnd(int nr,int type,int opt)
  {super(nr,type,opt);
  }

protected abstract int addTrI(int ti,int nr);

protected abstract TSRefC chgTrI(int ti,int ix,TSRefC ref);

protected abstract boolean chkTrItmT(int type);

/**
 * @param kind &rArr;Item.
 * @param dpt &rArr;Line of the item.
 * @param rep &rArr;Report.
 * @param mkU &rArr;Offset added to the UiD.
 * @return line or null.
 */
protected String crDef(int kind,int dpt,boolean rep,int mkU)
  {return(crDef(kind,dpt,rep));
  }

protected abstract int get$TrI(int ti);

protected abstract int getCtl(int kind);

protected abstract String getItem(int n);

protected abstract String getName(boolean full);

protected abstract String setDef(int kind,int nr);

}
