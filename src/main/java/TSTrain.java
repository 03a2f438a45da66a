import java.io.Serializable;

/**
 * The train (wagon list) of an activity object.
 */
@SuppressWarnings("serial")
class TSTrain implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private String[] Wgns;

/**
 * @param wgns &rArr;Wagon names.
 */
protected TSTrain(String[] wgns)
  {this.Wgns = wgns;
  }

protected final String toStr()
  {return("TSTrain{"+this.Wgns.length+"["+String.join(",",this.Wgns)+"]}");
  }

}
