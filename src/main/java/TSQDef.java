/*
 * Holds the chains of world objects and sounds, a view list and counters that hand out world,
 * sound and object ids. The chg methods replace a value only for a non-null or positive argument,
 * and they return the previous one. The get id methods increment before returning, so the first
 * world id is 1 and the first sound id 100001. chgWTab and chgSTab can set a different starting
 * value. getUid and getSnd pass their start flag to the chain's next and cast the result.
 */
import java.io.Serializable;

class TSQDef implements Serializable
 {
   protected final static String IdStr=" 3.4.03 20.03.2009";
   private TSChain Uid;
   private TSChain Snd;
   private TSView  VId;
   private int     mIdW;
   private int     mIdS;
   private int     mVId;
   private int     mOID;
   private int     Mde;
   protected TSQDef()
     {Uid=null; Snd=null; VId=null;
      mIdW=0; mIdS=100000; mVId=0; mOID=0; Mde=-9;
     }
   /**
    * A negative value only reads; mVId is the upper bound for fndView.
    */
   protected final int chg$View(int mVId_)
     {int inl=mVId;
      if (mVId_>=0) mVId=mVId_;
      return inl;
     }
   protected final int chgMde(int modus)
     {int mfo=Mde;
      if (modus>=0) Mde=modus;
      return mfo;
     }
   /**
    * idMx above zero resets the sound counter, so the next getSId returns idMx+1.
    */
   protected final TSChain chgSTab(TSChain pSnd,int idMx)
     {TSChain tFeld=Snd;
      if (pSnd!=null) Snd=pSnd;
      if (idMx>0) mIdS=idMx;
      return tFeld;
     }
   protected final TSView chgView(TSView pVId)
     {TSView tFeld=VId;
      if (pVId!=null) VId=pVId;
      return tFeld;
     }
   protected final TSChain chgWTab(TSChain pUid,int idMx)
     {TSChain tFeld=Uid;
      if (pUid!=null) Uid=pUid;
      if (idMx>0) mIdW=idMx;
      return tFeld;
     }
   /**
    * Returns null for negative vNr, vNr not below mVId, or no view list; otherwise the list does
    * the lookup.
    */
   protected final TSView fndView(int vNr)
     {if (vNr<0) return null;
      if (mVId<=vNr) return null;
      if (VId==null) return null;
      return VId.fndView(vNr);
     }
   /**
    * Increments first, so the first call returns 1.
    */
   protected final int getOId()
     {mOID++;
      return mOID;
     }
   protected final int getSId()
     {mIdS++;
      return mIdS;
     }
   protected final int getWId()
     {mIdW++;
      return mIdW;
     }
   protected final TSSnd getSnd(boolean start)
     {if (Snd==null) return null;
      return (TSSnd)Snd.next(start);
     }
   protected final TSUiD getUid(boolean start)
     {if (Uid==null) return null;
      return (TSUiD)Uid.next(start);
     }
   /**
    * Lists each world object and sound on its own tab-indented line, then the world and sound
    * counters; the object counter and views are not shown.
    */
   protected String toStr()
     {int nLi;String sTxt="TSQDef{";
      if (Uid!=null)
        {sTxt+=Uid.size()+"("+TSUtil.CRLF+"\t"; nLi=0;
         TSWrld wrld=Uid.next(true);
         while (wrld!=null)
           {if (nLi>0) sTxt+=TSUtil.CRLF+"\t";
            sTxt+=wrld.toStr(); nLi++;
            wrld=Uid.next(false);
           }
         sTxt+=TSUtil.CRLF+"\t";
        }
      else
        sTxt+="0(";
      if (Snd!=null)
        {sTxt+="),"+Snd.size()+"("; nLi=0;
         TSWrld wrld=Snd.next(true);
         while (wrld!=null)
           {if (nLi>0) sTxt+=TSUtil.CRLF+"\t";
            sTxt+=wrld.toStr(); nLi++;
            wrld=Snd.next(false);
           }
         sTxt+=TSUtil.CRLF+"\t";
        }
      else
        sTxt+="),0(";
      sTxt+="),"+mIdW+","+mIdS+"}";
      return sTxt;
     }
 }
