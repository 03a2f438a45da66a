import java.io.Serializable;
import java.util.ArrayList;

/**
 * One station stop of a service.
 */
@SuppressWarnings("serial")
class TSStStp implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private int ArrTm, DepTm, Skip, PltId;
private double Dist, Eff;

/**
 * @param arr &rArr;Arrival time.
 * @param dep &rArr;Departure time.
 * @param skip &rArr;Skip count.
 * @param dist &rArr;Distance down the path.
 * @param plt &rArr;Platform start ID.
 * @param eff &rArr;Efficiency.
 */
protected TSStStp(int arr,int dep,int skip,double dist,int plt,double eff)
  {this.ArrTm = arr; this.DepTm = dep; this.Skip = skip; this.Dist = dist; this.PltId = plt; this.Eff = eff;
  }

/**
 * Add the stop's lines.
 *
 * @param info &rArr;Output list.
 * @param dry &rArr;true for a traffic file, false for an activity.
 * @param nr &rArr;Number of the stop in its service.
 * @param pre &rArr;Prefix of each line.
 */
protected final void crDef(ArrayList<String> info,boolean dry,int nr,String pre)
  {if(dry)
    {info.add(pre+"ArrivalTime ( "+this.ArrTm+" )");
    info.add(pre+"DepartTime ( "+this.DepTm+" )");
    }
  else info.add(pre+"Efficiency ("+TSUtil.putFV(this.Eff,3)+" )");
  info.add(pre+"SkipCount ( "+this.Skip+" )");
  info.add(pre+"DistanceDownPath ("+TSUtil.putFV(this.Dist,3)+" )");
  info.add(pre+"PlatformStartID ( "+this.PltId+" )");
  }

protected final String toStr()
  {return("TSStStp{"+this.ArrTm+","+this.DepTm+","+this.Skip+","+this.Dist+","+this.PltId+","+this.Eff+"}");
  }

}
