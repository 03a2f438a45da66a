/**
 * A shape of a route's own table, with its use count.
 */
@SuppressWarnings("serial")
class TSShL extends TSShape
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private int CntS = 0;

protected TSShL(int nr,TSSect[] sc)
  {super(nr,sc);
  }

/**
 * @param dNr &rArr;Change, a decrement stops at 0.
 * @return Count before the change.
 */
protected final int incCntS(int dNr)
  {int itmp = this.CntS;
  if(dNr < 0) dNr = Math.max(dNr,-this.CntS);
  this.CntS += dNr;
  return(itmp);
  }

}
