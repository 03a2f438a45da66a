import java.io.Serializable;

/*
 ******************************************************************************
 ****                                                             *** TSRefC ****
 ******************************************************************************
 * internal reference holder class -> index, reference number and address
 *

 */
class TSRefC implements Serializable,Comparable<TSRefC> 
/*====================================================*/
{ protected static final String IdStr = " 3.4.00 31.07.2008";
// index
   private int Ix=Integer.MIN_VALUE;
// reference number
   private int Nr;
// reference address
   private Object Adr;
/*
 *----------------------------------------
 *   Accessing Methods
*/
/*--------------------------------*/ protected final int addNr(int dNr)
//---------------
 { if (dNr < 0) dNr=Math.max(dNr, -Nr);
                    // A decrement is clamped so Nr stops at 0, e.g. Nr=2 and dNr=-5 give 0. Unlike
                    // the chg methods, this returns the new value.
                    Nr+=dNr; return Nr;
 }//addNr(int)
//---------------
/*--------------------------------*/ protected final int chgIx(int nIx)
//---------------
 { int xIx=Ix;
   // Integer.MIN_VALUE, the same as the unset marker, reads Ix without changing it.
   if (nIx != Integer.MIN_VALUE) Ix=nIx;
   return xIx;
 }//chgIx(int)
//---------------
/*-------------------------------*/ protected final int chgNr(int iNr)
//---------------
 { int xNr=Nr;
   // Integer.MIN_VALUE reads Nr without changing it, which is how callers query Nr.
   if (iNr != Integer.MIN_VALUE) Nr=iNr;
   return xNr;
 }//chgNr(int)
//---------------
/*------------------------------------*/ protected final Object chgRef(Object nRef)
//---------------
/*----------------------------------------------------------*/
// change obj==null -> continue to use present reference
 { Object xxObj=Adr;
   // A null argument only reads, which is how callers fetch the reference.
   if (nRef != null) Adr=nRef;
   return xxObj;
 }//chgRef(Object)
/*
 *----------------------------------------
 *   Comparison Methods
*/
 public final int compareTo(TSRefC RC)
//----------------------------------
 { return (Integer.compare(Ix,RC.Ix));
 }//compareTo(TSRefC)
/*--------------------------------*/ protected final int cmpNr(TSRefC RC)
//---------------
 { if (Nr == Integer.MIN_VALUE) return Nr; return Nr-RC.Nr;
 }//cmpNr(TSRefC)
//---------------
/*
 *----------------------------------------
 *   Constructors
*/
 protected TSRefC()
// default constructor, no IX
/*-------------------------*/
 { super(); Nr=Integer.MIN_VALUE; Adr=null;
 }//TSRefC()
 protected TSRefC(int iNr)
// constructor, no IX, load Nr
/*---------------*/
 { super(); Nr=iNr; Adr=null;
 }//TSRefC(int)
 protected TSRefC(int iNr,Object nRef)
// constructor, no IX, load Nr and reference
/*----------------------------------*/
 { super(); Nr=iNr; Adr=nRef;
 }//TSRefC(int,Object)
 /**
  * Ix is not copied and stays Integer.MIN_VALUE.
  */
 protected TSRefC(TSRefC RC)
// copy constructor
/*---------------------*/
 { super(); Nr=RC.Nr; Adr=RC.Adr;
 }//TSRefC(TSRefC)
/*
 *----------------------------------------
 *   Debug Methos
*/
/*---------------------------*/ protected final String toStr()
//---------------
{ String txt;
   // Integer.MIN_VALUE and null are printed as markers instead of values.
   if (Ix == Integer.MIN_VALUE) txt="TSRefC{"+"<NoV>";
   else           txt="TSRefC{"+Ix;
   if (Nr == Integer.MIN_VALUE) txt=txt+":"+"(<NoV>";
           else txt=txt+":"+"("+Nr;
   if (Adr == null) txt=txt+",<null>)}";
   else             txt=txt+",<set>)}";
 return txt;
 }//toStr()

}//class TSRefC
