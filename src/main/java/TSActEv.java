import java.io.Serializable;

/**
 * An activity event, ordered by its ID.
 */
@SuppressWarnings("serial")
class TSActEv implements Serializable,Comparable<TSActEv>
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private int ID;

/**
 * @param id &rArr;Event ID.
 */
protected TSActEv(int id)
  {this.ID = id;
  }

/**
 * @param id &rArr;New ID, negative only reads.
 * @return Old ID.
 */
protected final int chgID(int id)
  {int itmp = this.ID;
  if(id >= 0) this.ID = id;
  return(itmp);
  }

public final int compareTo(TSActEv ev)
  {return(Integer.compare(this.ID,ev.ID));
  }

protected final String toStr()
  {return("TSActEv{"+this.ID+"}");
  }

}
