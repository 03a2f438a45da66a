/*
 * Records a path file's name, a flag, a counter and two lists, one of track points and one of path
 * nodes, on top of TSData. Callers reach the lists through getPDP and getPNde. Each creates its
 * list on the first request with a positive size hint and afterwards returns that same list. toStr
 * prints both lists in one string and inserts a line break about every 600 characters.
 */
import java.util.ArrayList;
import java.util.Iterator;

class TSPath extends TSData
  {  protected final static String IdStr=" 3.3.09 20.04.2007";
   protected final static int    reqMsk=0x000003D3;
   protected static String[] reqNme=new String[]{"Serial","TrackPDPs",
       "TrPathName","Name","TrPathStart","TrPathEnd","TrPathNodes"};
   private   int         Flag,Cnt;
   private   String      FNme;
   private   ArrayList<TSPatPDP> PDPs;
   private   ArrayList<TSPatNde> Ndes;
   protected TSPath()
     {Flag=Cnt=0; FNme=null; PDPs=null; Ndes=null;
     }
   protected TSPath(String filNa)
   {
    this(); FNme=filNa;
   }
   /**
    * With full false, FNme must be set and must contain ".pat" in any letter case; "Main.PAT"
    * yields "main".
    */
   protected String getName(boolean full)
   {if (full) return FNme;
    String sNme=FNme.toLowerCase();
    return sNme.substring(0,sNme.indexOf(".pat"));
   }
   /**
    * nGew is only the starting capacity; while no list exists, a value of zero or less returns
    * null.
    */
   protected ArrayList<TSPatPDP> getPDP(int nGew)
     {if ((PDPs ==null)&&(nGew>0)) PDPs =new ArrayList<TSPatPDP>(nGew);
      return PDPs;
     }
   protected ArrayList<TSPatNde> getPNde(int nGew)
     {if ((Ndes ==null)&&(nGew>0)) Ndes =new ArrayList<TSPatNde>(nGew);
      return Ndes;
     }
   /**
    * Returns the old count; a negative inc is cut so Cnt stops at zero, e.g. Cnt 2 and inc -4
    * leave 0 and return 2.
    */
   protected final int incCnt(int inc)
     {int val;
      if (inc<0) inc=Math.max(inc,-Cnt);
      val=Cnt; Cnt+=inc;
      return val;
     }
   /**
    * Returns the previous flag.
    */
   protected int setFlag(int flag)
     {int val;
      val=Flag; Flag=flag;
      return val;
     }
   protected final String toStr()
     {int nLi=0;
      String sTxt="TSPath{'"+FNme+"'-"+Cnt+"-"+Flag;
      if (PDPs ==null) sTxt+="-0(";
      else
        {Iterator<TSPatPDP> it=PDPs.iterator();
         TSPatPDP pdp=null;
         sTxt+="-"+PDPs.size()+"(";
         while (it.hasNext())
           {if (pdp !=null) sTxt+=",";
            // nLi counts the breaks already made and is shared by both loops, so a break is added
            // each time the text passes another 600 characters; at 1250 characters with one break,
            // 2>1 adds the second.
            if (sTxt.length()/600>nLi)
              {nLi++; sTxt+=TSUtil.CRLF+"                ";}
            pdp=it.next();
            // Null entries in the point list print as "<null>"; the node list has no such check.
            if (pdp ==null) sTxt+="<null>";
            else sTxt+=pdp.toStr();
         }  }
      if (Ndes ==null) sTxt+=")-0(";
      else
        {Iterator<TSPatNde> it=Ndes.iterator();
         TSPatNde nde=null;
         sTxt+=")-"+Ndes.size()+"(";
         while (it.hasNext())
           {if (nde !=null) sTxt+=",";
            if (sTxt.length()/600>nLi)
              {nLi++; sTxt+=TSUtil.CRLF+"                ";}
            nde=it.next();
            sTxt+=nde.toStr();
      }  }
      sTxt+=")-"+super.toStr()+"}";
      return sTxt;
    }
}
