/*
 * Holds one track point of a path: an index, a type, an option, a position and, once found, a
 * route node. fndNde places the position in the route's quads and, for type 2, chooses the nearest
 * route node inside the tolerances. When the height difference is large enough, it also moves the
 * stored position to that node's height. crDef then writes the TrackPDP line from the node if one
 * was bound, else from the position. It adds warnings to the caller's list. adjHgt and fndNde set
 * corrY when they change the height, and isCorr reports it.
 */
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

class TSPatPDP implements Serializable
  {  protected final static String IdStr=" 3.4.00 11.08.2008";
   private   int    Ix,Typ,Opt,Cnt;
   private   TSQPos Pos;
   private   TSNode Nde;
   private   boolean corrY;
   /**
    * Static, so a change affects every point; fndNde uses it as the horizontal search radius and
    * ten times it as the height window.
    */
   protected static double chkTol=0.5;
   protected TSPatPDP()
     {Ix=-1; Typ=Opt=Cnt=0; Pos=null; Nde=null; corrY=false; }
   protected TSPatPDP(int ix,TSQPos pos,int typ,int opt)
   {
    this(); Ix=ix; Pos=pos; Typ=typ; Opt=opt;
   }
   /**
    * Returns null on success, or a log key when no position is set; a zero dy still reaches
    * addPosY but leaves corrY unchanged.
    */
   protected String adjHgt(double dy)
     {String sts=null;
      if (Pos==null) sts=TSLogg.getKey("TSPatA01");
      else
        {if (dy != 0.0) corrY=true;
         Pos.addPosY(dy);
        }
      return sts;
     }
    /**
     * Returns the previous index; a negative nr only reads it.
     */
    protected int chgNr(int nr)
      {int inl=Ix;
       if (nr>=0) Ix=nr;
       return inl;
      }
    /**
     * Appends warnings and then the definition line to aStr and returns an iterator over the whole
     * list, earlier entries included. Example: no node, no position, Typ 2, Opt 0 adds two
     * warnings and "\tTrackPDP ( 0 0 0 0 0 2 0 )".
     */
    protected final Iterator<String> crDef(ArrayList<String> aStr)
    {String sDef;
     if (Nde==null)
     {if (Typ==2)
        aStr.add(TSLogg.getMsg("TSPatP23",Ix));
      if (Pos==null)
      {aStr.add(TSLogg.getMsg("TSPatP21",Ix));
       sDef="0 0 0 0 0";
      }
      else
      {if (Pos.noRef()) aStr.add(TSLogg.getMsg("TSPatP22",Ix));
       sDef=Pos.getPos(0);
      }
     }
   else sDef=Nde.getPos();
   aStr.add("\tTrackPDP ( "+sDef+" "+Typ+" "+Opt+" )");
   return aStr.iterator();
 }
    protected TSQPos crPos()
      {if (Pos==null) return null;
       else return new TSQPos(Pos);
      }
    /**
     * Returns null when done, else a message; checks run in order position, quads, world match,
     * and only type 2 goes on to the node search.
     */
    protected String fndNde(TSRoute rut)
      {String sts=null;
       if (Pos==null) sts=TSLogg.getKey("TSPatP11");
       else
       {TreeSet<TSQuad> quads=rut.chgQDf(null);
        if (quads==null) sts=TSLogg.getKey("TSPatP12");
        else if (Pos.fndWrld(quads)==null)
              sts=TSLogg.getMsg("TSPatP13",Pos.getPos(0));
       else
        {if (Typ==2)
         {Iterator<TSNode> it; TSNode nd,nr=null;
          // tol shrinks to each accepted distance, so a later node must be strictly closer to
          // replace the current best.
          double tol=chkTol,dis,dy,dyNr=0.0;
          it=rut.getIt(4);
          if (it==null) sts=TSLogg.getKey("TSPatP14");
          else
          {// nearest node within the tolerance whose height differs by at most ten tolerances
           while (it.hasNext())
           {nd=it.next();
            // Example with chkTol 0.5: dis 0.6 and dy 0.4 give sqrt(0.36-0.16)=0.447, which is
            // accepted; Math.max stops a negative root when dy exceeds dis.
            dis=nd.cmpAbs(Pos);
            dy=nd.cmpAbs(null)-Pos.getPosY();
            // the tolerance is horizontal, so the height difference is taken out of the distance
            if ((dis=Math.sqrt(Math.max(dis*dis-dy*dy,0.0))) >= tol) continue;
            // With chkTol 0.5, nodes more than 5.0 above or below are skipped.
            if (Math.abs(dy) > 10*chkTol) continue;
            nr=nd; tol=dis; dyNr=dy;
           }
           if (nr==null) sts=TSLogg.getMsg("TSPatP15",Pos.getPos(0));
           else
           {Nde=nr; if (Math.abs(dyNr) > chkTol)
                    {Pos.addPosY(dyNr); corrY=true; }
       }   }  }
    }  }
     return sts;  }
   /**
    * Returns the count before the change; a negative inc is limited so it cannot take Cnt below
    * zero, e.g. Cnt 3 and inc -5 give Cnt 0 and return 3.
    */
   protected final int incCnt(int inc)
     {int val;
      if (inc<0) inc=Math.max(inc,-Cnt);
      val=Cnt; Cnt+=inc;
      return val;
     }
    protected boolean isCorr()
     {return corrY;}
    /**
     * Stores ref, null included, and returns the previous position.
     */
    protected TSQPos setPos(TSQPos ref)
      {TSQPos pos=Pos; Pos=ref;
       return pos;
      }
   protected final String toStr()
     {String sTxt="TSPatPDP{"+Ix+","+Typ+","+Opt+",(";
      if (Pos!=null) sTxt+=Pos.toStr()+"),";
      else sTxt+="<null>),";
      // The node appears only as true or false.
      sTxt+=(Nde!=null)+","+corrY+"}";
      return sTxt;}
}
