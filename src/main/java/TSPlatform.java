/**
 * A platform world object with two track-item reference slots that are filled in order. addTrI
 * counts every call in ItCnt but stores only while room remains. For that reason, readers bound
 * their loops by the smaller of ItCnt and the array length. crDef writes the PlatformData line and
 * at most two TrItemId lines. With the default constructor the array stays null, and the slot
 * methods then return error codes or null.
 */
class TSPlatform extends TSUiD
  {  protected final static String IdStr=" 3.4.00 10.07.2008";
   private final static int
           valMsk=0x0671_0001;
   private final static int
           reqMsk=0x0061_0001;
   private static int
           addMsk=0x0200_0000;
   private static String[]
           reqNme=new String[]{"UiD","TrItemId","Position","QDirection"};
 /**
  * Counts every addTrI call, rejected ones included, so it can exceed the two slots.
  */
 private int     ItCnt;
 private TSRefC  TrItm[];
   protected TSPlatform()
     {TrItm=null;
     }
   protected TSPlatform(int uid,int opt)
     {super(uid,5,opt);
      TrItm=new TSRefC[2];
      TrItm[1]=TrItm[0]=null;
      setOpt(0x07);
     }
   /**
    * Returns -2 for a wrong slot, -3 without an array, 0 when stored, or the new count when full;
    * a third call sets ItCnt 3, returns 3 and stores nothing.
    */
   protected int addTrI(int slot,int nr)
     {if (slot!=0) return -2;
      if (TrItm==null) return -3;
      int icnt=ItCnt++;
      if (ItCnt>TrItm.length) return ItCnt;
      TrItm[icnt]=new TSRefC(nr);
      return 0;
     }
   /**
    * inx indexes the array directly. A slot not yet filled returns null.
    */
   protected TSRefC chgTrI(int slot,int inx,TSRefC ref)
     {if (TrItm==null) return null;
      if (slot!=0) return null;
      if ((inx<0)||(inx >= TrItm.length)) return null;
      TSRefC inl=TrItm[inx];
      if (ref!=null) TrItm[inx]=ref;
      return inl;
     }
   protected boolean chkTrItmT(int type)
     {if (type==2) return false;
      return true;
     }
   protected String crDef(int typ,int inx,boolean mod,boolean loc)
     {String sDef;
      switch (typ)
        {case 1:
           if (inx>0) return null;
           sDef="\t\tPlatformData ("+getDta(0)+")";
           break;
         case 16:
           // Limits output to the filled slots; with ItCnt 5, only inx 0 and 1 produce lines.
           if (inx>=Math.min(ItCnt,2))
             return null;
           TSRefC ref=TrItm[inx];
           TSTrItm itm=(TSTrItm)ref.chgRef(null);
           int uid;
           // Without a resolved item: loc and mod give TSUidD61, loc alone -1, mod alone TSUidD62,
           // neither the stored number.
           if (itm==null)
             {uid=ref.chgNr(Integer.MIN_VALUE);
              if (loc)
                {if (mod)
                   return TSLogg.getMsg("TSUidD61",getUiD(0));
                 uid=-1;
                }
              else if (mod)
                return TSLogg.getMsg("TSUidD62",getUiD(0));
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
    * Returns the index of the first filled slot whose number equals rId, -3 when none does, -2
    * without an array.
    */
   protected int fndTrI(int slot,int rId)
     {if (TrItm==null) return -2;
      if (slot!=0) return -4;
      for (int i=0;i < Math.min(ItCnt,TrItm.length);i++)
         if (TrItm[i].chgNr(Integer.MIN_VALUE)==rId) return i;
      return -3;
     }
   /**
    * Number of filled slots, at most the array length.
    */
   protected int get$TrI(int slot)
     {if (TrItm==null) return -2;
      if (slot!=0) return -4;
      return Math.min(ItCnt,TrItm.length);
     }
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
     {return "Platform";
     }
   protected static void mskAdd(int addM)
     {addMsk&=addM;
     }
   /**
    * Handles only the view and detail-level slots; a label is returned for those, null otherwise.
    */
   protected String setDef(int slot,int uid)
     {switch (slot)
        {case 0x19:
           clrView(getVNrDef());
           return "Platform("+uid+")-VDbId";
         case 0x1A:
           return "Platform("+uid+")-StaticDetailLevel";
         default:
           return null;
        }
     }
   protected final String toStr()
     {String sTxt=super.toStr(false)+":"+ItCnt+"[";
      if (TrItm!=null)
        for (int i=0;i < Math.min(ItCnt,TrItm.length);i++)
          {if (i>0) sTxt+=",";
           sTxt+=TrItm[i].chgNr(Integer.MIN_VALUE);
          }
      sTxt+="]}";
      return sTxt;
     }
  }
