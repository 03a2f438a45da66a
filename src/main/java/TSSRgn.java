/*
 * Describes a sound region entry on top of TSSnd, adding a track type, a TStType reference in TRef
 * and a list of TSRefC track item references. Track items are added, found and replaced by list
 * index through addTrI, fndTrI and chgTrI, which accept only item type 0. crDef writes this
 * class's definition lines, one per call chosen by kind and depth dpt, and passes other kinds to
 * TSSnd.
 */
import java.util.ArrayList;

/*
 ******************************************************************************
 ****                                                                           *** TSSRgn ****
 ******************************************************************************

 * sound region element
 *

 */
class TSSRgn extends TSSnd
/*=====================*/
{ protected static final String IdStr = " 3.4.00 20.06.2008";
   /**
    * Masks handed out by getCtl for kinds 1 and 0. addMsk goes through tstMsk for kind 2.
    */
   private static final int valMsk=0x067B0000,
                            reqMsk=0x6B0006;
   private static int addMsk=0x6000000;
   /**
    * Item names returned by getItem for indices 0 to 6.
    */
   private static String[] reqNme={"SoundRegionRoty","SoundregionTrackType","TrItemId","UiD","FileName","Position","QDirection" };
   //  Variables
// track type
   private int Type=-1;
// TRef pointer into tracks->
   private TStType TRef;
// TSTrItem list
   private ArrayList<TSRefC> TrItm;
/*
 *----------------------------------------
 *  Constructors
*/
 protected TSSRgn()
// default constructor
/*-----------------*/
 { super(); TRef=null; TrItm=null;
 }//TSSRgn()
 /**
  * Unlike the default constructor, this one creates the track item list, so addTrI and fndTrI can
  * succeed rather than return their error codes.
  */
 protected TSSRgn(int ix, int iD)
// arguments constructor
/*------------------------------*/
 { super(ix, 0, iD); TRef=null; TrItm=new ArrayList<TSRefC>(); setOpt(7);
 }//TSSRgn(2)
/*
 * ----------------------------------------
 *  Public Methods
*/
/*------------------------------------*/ @Override protected int addTrI(int ti,int Nr0)
//---------------
/*----------------------------------------------------*/
 { if (ti != 0) return -2; if (TrItm == null) return -3; TrItm.add(new TSRefC(Nr0)); return 0;
 }//addTrI(int,int)
//---------------
/*------------------------------------*/ protected TStType chgTRef(TStType ST)
//---------------
 { TStType xTrST=TRef; if (ST != null) TRef=ST; return xTrST;
 }//chgTRef(TStType)
//---------------
/*----------------------------------------------------*/ @Override protected TSRefC chgTrI(int ti,int iP,TSRefC RC0)
//---------------
/*--------------------------------------------*/
 { if (TrItm == null) return null; if (ti != 0) return null;
   if (iP < 0 || iP >= TrItm.size()) return null;
   // A null RC0 only reads the entry. Otherwise the entry is replaced and the previous one
   // returned, as ArrayList.set does.
   if (RC0 == null) return TrItm.get(iP); return TrItm.set(iP, RC0);
 }//chgTrI(int,int,TSRefC)
//---------------
/*-------------------------------------*/ protected int chgType(int T0)
//---------------
 { int xTp=Type; if (T0 >= 0) Type=T0; return xTp;
 }//chgType(int)
//---------------
/*---------------------------------------*/ @Override protected boolean chkTrItmT(int tTI)
//---------------
/*------------------------------------------*/
 { if (tTI == 9) return false; else return true;
 }//chkTrItmT(int)
//---------------
/*----------------------------------------------*/ @Override protected String crDef(int kind,int dpt,boolean rep,int mkU)
//---------------
 { int iT,xNr; String txt;
   switch (kind)
   { case 17: if (dpt > 0) return null; txt="\t\tUiD ( "+getUiD(mkU)+" )"; break;
     // Kind 16 gives one TrItemId line per list entry, using dpt as the index, with null past the
     // end. If the entry has no reference and rep is set, an error message is returned instead.
     // Otherwise the stored number is read through chgNr(Integer.MIN_VALUE), which leaves it
     // unchanged. For example, dpt=0 and an entry number of 12 without a reference, with rep
     // false, give TrItemId ( 0 12 ).
     case 16: if (TrItm == null) { if (rep) return TSLogg.getMsg("TSSndD13",getUiD(0)); else return null; }
              if (dpt >= TrItm.size()) return null;
              TSRefC RC0=TrItm.get(dpt); TSTrItm TI0;
              if (( TI0=(TSTrItm)RC0.chgRef(null) ) == null)
              { if (rep) return TSLogg.getMsg("TSSndD11",getUiD(0)); xNr=RC0.chgNr(Integer.MIN_VALUE); }
              else xNr=TI0.getNr(false);
              txt = "\t\tTrItemId ( 0 "+xNr+" )";
              break;
     case 2:  if (dpt > 0) return null;
              // Type is used only when TRef is null and rep is false; with TRef set, the result of
              // its chgNr(-1) is written instead.
              iT=Type;
              if (TRef == null)
              { if (rep) return TSLogg.getMsg("TSSndD12",getUiD(0)); }
              else iT=TRef.chgNr(-1);
              txt = "\t\tSoundregionTrackType ( "+iT+" )"; break;
     case 1:  if (dpt > 0) return null; txt= "\t\tSoundregionRoty ("+getDta(0)+")";
              break;
     // Other kinds go to the three-argument TSSnd version, so mkU is dropped.
     default: return super.crDef(kind, dpt, rep);
   }//sw
   return txt;
 }//crDef(4 int,boo)
//---------------
/*---------------------------------------*/ protected int fndTrI(int ti,int Nr0)
//---------------
/*--------------------------------------------------------*/
 { if (TrItm == null) return -2; if (ti != 0) return -4;
   // Returns the first index whose number equals Nr0, or -3 if there is none.
   for (int i=0; i<TrItm.size(); i++) { if (TrItm.get(i).chgNr(Integer.MIN_VALUE) == Nr0) return i; }
   return -3;
 }//fndTrI(int,int)
//---------------
/*------------------------------------*/ @Override protected int get$TrI(int ti)
//---------------
/*-----------------------------------*/
 { if (TrItm == null) return -2; if (ti != 0) return -4; return TrItm.size();
 }//get$TrI(int)
//---------------
/*-----------------------------------*/ @Override protected int getCtl(int kind)
//---------------
 { switch (kind)
   { case 1: return valMsk;
     case 0: return reqMsk;
     case 2: return tstMsk(addMsk);
   }//sw
   if (kind < 0) return -1;
   return 0;
 }//getCtl(int)
//---------------
/*-----------------------------------*/ @Override protected String getItem(int n)
//---------------
 { if (n >= 0 && n < reqNme.length) return reqNme[n]; return null;
 }//getItem(int)
//---------------
/*------------------------------------*/ @Override protected String getName(boolean P)
//---------------
 { return "Soundregion";
 }//getName(P)
//---------------
/*------------------------------------*/ @Override protected String setDef(int tO,int itm)
//---------------
 { switch (tO)
   { case 26: return "Soundregion("+itm+")-StaticDetailLevel";
     // Kind 25 clears the view given by getVNrDef and then returns the VDbId label. Kind 26
     // returns its label directly, and other kinds give null.
     case 25: clrView(getVNrDef()); 
         break;
     default: return null;
   }
   return "Soundregion("+itm+")-VDbId";
 }//setDef(2 int)
/*
 * ----------------------------------------
 *  Debug
*/
//---------------
/*---------------------------*/ @Override protected final String toStr()
//---------------
 { String txt; 
   // For example, a list holding numbers 5 and 7 appends :2[5,7]}, and with no list :?[]} is
   // appended.
   txt=toStr(false)+":";
   if (TrItm != null)
   { txt = txt+TrItm.size()+"[";
     for (int i=0; i<TrItm.size(); i++)
     { if (i > 0) txt=txt+","; txt=txt+TrItm.get(i).chgNr(Integer.MIN_VALUE); }//for i
   }
   else txt += "?[";
   return txt+"]}";
 }//toStr()

 }//class TSSRgn
