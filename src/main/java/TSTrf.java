import java.io.Serializable;
import java.util.ArrayList;

/**
 * A traffic file: its services.
 */
@SuppressWarnings("serial")
class TSTrf implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private ArrayList<TSXtSrv> Srv = new ArrayList<TSXtSrv>();

/**
 * @param size &rArr;Above 0 makes a new empty list.
 * @return the services.
 */
protected ArrayList<TSXtSrv> getSrv(int size)
  {if(size > 0) this.Srv = new ArrayList<TSXtSrv>(size);
  return(this.Srv);
  }

}
