/*
 * Base class holding two counters, CntS and CntW, which a decrement through incCntS or incCntW
 * cannot take below zero. getAng, getLR and getNr return the fixed defaults NaN, NaN and -9.
 */
import java.io.Serializable;

/*
 ******************************************************************************
 ****                                                               *** TSSc ****
 ******************************************************************************
 * segment base class with def and positions counters
 *

 */
class TSSc implements Serializable
/*=============================*/
{ protected static final String IdStr = " 3.4.04 14.09.2009";
// def count, positions count
   private int CntS,CntW;
/*
 *--------------------------------------------------------
     Constructors
*/
 protected TSSc()
// default constructor
/*-------------*/
 { super(); CntS=0; CntW=0;
 }//TSSc()
/*
 *--------------------------------------------------------
     Public Methods
*/
/*------------------------------*/ protected double getAng()
//---------------
/*----------------*/
 { return Double.NaN;
 }//getAng()
//---------------
/*------------------------------*/ protected double getLR()
//---------------
/*----------------*/
 { return Double.NaN;
 }//getLR()
//---------------
/*--------------------------------*/ protected int getNr(boolean Uid)
//---------------
/*--------------*/
 { return -9;
 }//getNr(boo)
/*
 *--------------------------------------------------------
     Protected methods
*/
/*-----------------------------------*/ protected final int incCntS(int dNr)
//---------------
 { int xNr=CntS; if (dNr < 0) dNr=Math.max(dNr, -CntS);
                                                 // A decrement larger than the count is clamped. For
                                                 // example CntS=3 and dNr=-5 make dNr -3, so CntS
                                                 // ends at 0 and 3 is returned.
                                                 CntS+=dNr; return xNr;
 }//incCntS(int)
//---------------
/*-----------------------------------*/ protected final int incCntW(int dNr)
//---------------
/*-----------------------------------*/
 { int xNr=CntW; if (dNr < 0) dNr=Math.max(dNr, -CntW);
                                                 // Same clamping for CntW: with CntW at 0 any
                                                 // negative dNr becomes 0, and the value before the
                                                 // change is returned.
                                                 CntW+=dNr; return xNr;
 }//incCntW(int)
//---------------
/*
 *--------------------------------------------------------
     debug Methods
*/
//---------------
/*---------------------*/ protected String toStr()
//---------------
/*--------------------*/
 { return "TSSc{"+CntS+"-"+CntW+"}";
 }//toStr()

}//class TSSc
