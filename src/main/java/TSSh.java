import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A track shape and its sections.
 */
@SuppressWarnings("serial")
class TSSh implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private int Nr;
private TSSect[] Sc;

/**
 * @param nr &rArr;Number.
 * @param sc &rArr;Sections, or null.
 */
protected TSSh(int nr,TSSect[] sc)
  {this.Nr = nr; this.Sc = sc;
  }

/**
 * @param own &rArr;Either form; a shape has one number.
 * @return number.
 */
protected int getNr(boolean own)
  {return(this.Nr);
  }

/**
 * @return iterator of the sections, null without.
 */
protected Iterator<TSSect> getSc()
  {if(this.Sc == null) return(null);
  return(Arrays.asList(this.Sc).iterator());
  }

}
