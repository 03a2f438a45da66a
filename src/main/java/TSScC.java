/*
 ******************************************************************************
 ****                                                                    *** TSScC ****
 ******************************************************************************
 * manages connections between 2 items of type TSSect
 *
 * check takes connecting sect, checks validity, adds it to list
 * doConn checks this manager's ref against another's
 * doRef selects ref from list
 *

 */
class TSScC
/*=========*/
{ protected static final String IdStr = " 3.3.01 03.11.2006";
/* constants\
*/
   private static final int mL=16;
/*
 *--------------------------------------------------------
    Variables
*/
// this entry
   private TSSect Sc;
// present ref
   private int zIx,
// count
               cc;
// list
   private TSSect[] ScR;
/*
 *--------------------------------------------------------
     Contructors
*/
 protected TSScC()
// default constructor
/*--------------------------*/
 { super(); Sc=null; zIx=-1; cc=0; ScR=null;
 }//TSScC()
 /**
  * The list holds at most mL=16 sections. The default constructor leaves it null.
  */
 protected TSScC(TSSect Sc0)
// arguments constructor
/*--------------------------------*/
 { super(); Sc=Sc0; zIx=-1; cc=0; ScR=new TSSect[mL];
 }//TSScC(TSSect)
/*
 *--------------------------------------------------------
     Public Methods
*/
 protected final int $dIx()
// dIx
/*-----------------------*/
 { if (Sc == null) return 99999999; return Sc.$dIx(0);
 }//$dIx
//---------------
 protected final boolean check(TSSect Sx)
/*------------------------------*/
// returns true, if added
 { if (Sc == null)       return false;
   // A section is refused when cmpDef reports true or when the list is full.
   if (Sc.cmpDef(Sx, true)) return false; if (cc >= ScR.length) return false;
   ScR[cc]=Sx; cc++; return true;
 }//check(TSSect)
//---------------
 protected final boolean cmpNr(int iNr)
/*-------------------------*/
// returns false, if found in list
 { boolean match=true; int k=0;
   while (k < cc)
   { if (ScR[k].getNr(true) == iNr) { if (zIx < 0) zIx=k;
                                                   match=false; break; }
     k++;
   }//while
   // The result is false when the number is found, so true means "no match".
   return match;
 }//cmpNr()
//---------------
 protected final boolean doConn(TSScC SC0)
/*------------------------------------*/
// SC0 null: return true if cc>0 && zIx<0
 { if ( SC0==null ) { if (cc == 0)             return false; if (zIx >= 0)              return false; return true; }//doConn
   // The other manager must have a valid selected entry before it is translated.
   if (Sc == null)        return false;
   if (SC0.cc == 0)       return false; if (SC0.zIx < 0)           return false; if (SC0.zIx >= SC0.cc) return false;
   TSSect Sx=SC0.ScR[SC0.zIx];
   if ( Sc.cmpDef(Sx, false) ) return false;
   // The number is shifted by the offset between the two owners, e.g. Sx=12, SC0.Sc=10 and Sc=20
   // search for 22. A hit also sets zIx here.
   if ( cmpNr(Sx.getNr(true)-SC0.Sc.getNr(true)+Sc.getNr(true)) ) return false;
   return true;
 }//doConn(TSScC)
//---------------
 protected final int doRef(boolean rep)
/*-----------------------------------*/
// single entry is selected; rep && zIx>=0 sets ref
 { if (cc == 1) zIx=0; if (rep && zIx >=0) Sc.setScR(ScR[zIx]); return Sc.$dIx(0);
 }//doRef(boo)
//---------------
 protected final TSSect getScR()
/*------------------------------*/
 { return Sc;
 }//getScR
/*
 *---------------------------------------------------------
       Debug Methods
*/
//---------------------------------
 protected final String toStr()
/*---------------------------*/
 { String txt=""; int i;
   // The list entries are shown by their getNr(true) numbers, and null slots by 'null'.
   if (Sc == null) txt="'null'"; else txt=""+Sc.getNr(true);
   txt = txt+"-'"+zIx+"'-"+cc+"(";
   for (i=0; i < cc; i++)
   { if (i > 0) txt = txt+",";
     if (ScR[i] == null) txt = txt+"'null'";
     else                txt = txt+ScR[i].getNr(true);
   }//for i
   return txt+")";
 }//toStr()

}//class TSScC
