/**
 * A pickup world object with one track-item reference slot, a name and eight required field names.
 * It answers the TSUiD callbacks: masks through getCtl, definition lines through crDef and
 * defaults through setDef. addTrI fills the single slot once, chgTrI swaps it and fndTrI compares
 * its number. crDef case 16 writes the item's number. For an unresolved reference it writes the
 * stored number, -1 or an error message, depending on loc and mod.
 */
class TSPickup extends TSUiD
  {  protected final static String IdStr=" 3.4.00 10.07.2008";
   private final static int
           valMsk=0x067B_0001;
   private final static int
           reqMsk=0x0069_001D;
   /**
    * Static, so shared by all pickups; mskAdd can only clear bits from it.
    */
   private static int
           addMsk=0x0200_0000;
   private static String[]
           reqNme=new String[]{"UiD","PickupType","PickupAnimData",
                   "PickupCapacity","TrItemId","FileName","Position",
                   "QDirection"};
   private TSRefC TrItm;
   private String Nme;
   protected TSPickup()
     {Nme=null;
      TrItm=null;
     }
   protected TSPickup(int uid,int opt)
     {super(uid,15,opt);
      Nme=null;
      TrItm=null;
      setOpt(0x07);
     }
   /**
    * Returns -2 for any slot but 0, 1 when the slot is already filled (the first number is kept)
    * and 0 when stored.
    */
   protected int addTrI(int slot,int nr)
     {if (slot!=0) return -2;
      if (TrItm!=null) return 1;
      TrItm=new TSRefC(nr);
      return 0;
     }
   protected String chgNme(String nam)
     {String snl=Nme;
      if (nam!=null) Nme=nam;
      return snl;
     }
   /**
    * Only slot 0 with rCnt 0 is accepted; returns the previous reference, and a null ref only
    * reads it.
    */
   protected TSRefC chgTrI(int slot,int rCnt,TSRefC ref)
     {if (slot!=0) return null;
      if (rCnt!=0) return null;
      TSRefC refl=TrItm;
      if (ref!=null) TrItm=ref;
      return refl;
     }
   /**
    * Only item type 8 is refused.
    */
   protected boolean chkTrItmT(int type)
     {if (type==8) return false;
      return true;
     }
   /**
    * A null result ends the entries of that typ for rising inx; types not handled here go to
    * TSUiD.
    */
   protected String crDef(int typ,int inx,boolean mod,boolean loc)
     {String sDef;
      switch (typ)
        {case 1:
           if (inx>0) return null;
           sDef="\t\tSpeedRange ("+getDta(0)+")";
           break;
         case 2:
           if (inx>0) return null;
           sDef="\t\tPickupType ("+getDta(2)+")";
           break;
         case 3:
           if (inx>0) return null;
           sDef="\t\tPickupAnimData ("+getDta(3)+")";
           break;
         case 4:
           if (inx>0) return null;
           sDef="\t\tPickupCapacity ("+getDta(4)+")";
           break;
         case 16:
           // Without an item even inx 0 returns null, so TrItm is non-null below.
           if (inx >= (TrItm==null?0:1)) return null;
           TSTrItm itm=(TSTrItm)TrItm.chgRef(null);
           int uid;
           // Without a resolved item: loc and mod give message TSUidDG1, loc alone gives -1, mod
           // alone gives TSUidDG2, neither keeps the stored number.
           if (itm==null)
             {uid=TrItm.chgNr(Integer.MIN_VALUE);
              if (loc)
                {if (mod)
                   return TSLogg.getMsg("TSUidDG1",getUiD(0));
                 uid=-1;
                }
              else if (mod)
                return TSLogg.getMsg("TSUidDG2",getUiD(0));
             }
           else
             uid=itm.getNr(false);
           sDef="\t\tTrItemId ( 0 "+uid+" )";
           break;
         default:
           sDef=super.crDef(typ,inx,mod,loc);
        }
      return sDef;
     }
   /**
    * Returns 0 when the single reference's number equals rId, -3 when empty or different, -4 for
    * another slot.
    */
   protected int fndTrI(int slot,int rId)
     {if (slot!=0) return -4;
      if (TrItm==null) return -3;
      int uid=TrItm.chgNr(Integer.MIN_VALUE);
         if (uid==rId) return 0;
      return -3;
     }
   protected int get$TrI(int slot)
     {if (slot!=0) return -4;
      return TrItm==null?0:1;
     }
   /**
    * Kind 0 gives the required mask, 1 the valid mask, 2 the add mask passed through tstMsk, other
    * non-negative kinds 0 and negative kinds -1.
    */
   protected int getCtl(int kind)
      {switch (kind)
         {case 0: return reqMsk;
          case 1: return valMsk;
          case 2: return tstMsk(addMsk);
          default: if (kind>=0) return 0;
                   else return -1;
         }
     }
   protected String getItem(int nr)
     {if ((nr<0)||(nr >= reqNme.length)) return null;
      return reqNme[nr];
     }
   protected String getName(boolean kz)
     {return "Pickup";
     }
   protected static void mskAdd(int addM)
     {addMsk&=addM;
     }
   /**
    * Slot 1 fills data field 0 with a space-padded message and slot 0x19 clears the view; each
    * handled slot returns a label, any other slot null.
    */
   protected String setDef(int slot,int uid)
     {String sId;
      switch (slot)
        {case 0x1:
           sId=" "+TSLogg.getMsg("TSUidXF1","",uid,slot)+" ";
           chgDta(0,sId);
           return "Pickup("+uid+")-SpeedRange";
         case 0x19:
           clrView(getVNrDef());
           return "Pickup("+uid+")-VDbId";
         case 0x1A:
           return "Pickup("+uid+")-StaticDetailLevel";
         default:
           return null;
        }
     }
   /**
    * Shows the slot count, 0 or 1, and the stored item number in brackets.
    */
   protected final String toStr()
     {String sTxt=super.toStr(false)+":'"+Nme+"',";
      if (TrItm==null) sTxt+="0[?]}";
      else sTxt+="1["+TrItm.chgNr(Integer.MIN_VALUE)+"]}";
      return sTxt;
     }
  }
