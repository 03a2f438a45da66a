import java.io.Serializable;

/**
 * A track item that objects link to through TSRefC.
 */
@SuppressWarnings("serial")
class TSTrItm implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private int Nr;

/**
 * @param nr &rArr;Item number.
 */
protected TSTrItm(int nr)
  {this.Nr = nr;
  }

/**
 * @param uid &rArr;Either form; an item has one number.
 * @return the item number.
 */
protected int getNr(boolean uid)
  {return(this.Nr);
  }

}
