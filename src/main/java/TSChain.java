import java.io.Serializable;
import java.util.ArrayList;

/**
 * The ordered objects of one world or sound file.
 */
@SuppressWarnings("serial")
class TSChain implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private ArrayList<TSWrld> Lst = new ArrayList<TSWrld>();
/**
 * Index of the next object.
 */
private int Ix = 0;

/**
 * Append an object.
 *
 * @param obj &rArr;Object.
 * @return true.
 */
protected boolean add(TSWrld obj)
  {return(this.Lst.add(obj));
  }

/**
 * @param start &rArr;true for the first object, false for the following one.
 * @return object, or null past the end.
 */
protected TSWrld next(boolean start)
  {if(start) this.Ix = 0;
  if(this.Ix >= this.Lst.size()) return(null);
  return(this.Lst.get(this.Ix++));
  }

protected int size()
  {return(this.Lst.size());
  }

}
