/*
 * Holds a quaternion as vector parts Vx, Vy, Vz and scalar W, starting from the identity
 * (0,0,0,1). mul, raise, turn and inv change the values in place and return null, and raise and
 * turn build a half-angle quaternion about one axis and hand it to mul. getTerm gives squares and
 * doubled pair products of the parts, and chkVals reports how far the norm is from 1.
 */
import java.io.Serializable;

/*
 ******************************************************************************
 ****                                                        *** TSQDir ****
 ******************************************************************************

 * Quaternion class

 */
class TSQDir implements Serializable
/*==================================*/
{ protected static final String IdStr = " 3.4.00 03.08.2008";
// Quat elements->
   private double Vx, Vy, Vz, W;
/*
 *____________________________________
 CONSTRUCTORS
*/
 protected TSQDir()
// default constructor
/*-----------------*/
 { Vz=0; Vy=0; Vx=0; W=1;
 }//TSQDir()
 /**
  * Stores the four values as given, without normalising them, so chkVals can be nonzero
  * afterwards.
  */
 protected TSQDir(double X, double Y, double Z, double M)
// arguments constructor
/*---------------------*/
 { Vx=X; Vy=Y; Vz=Z; W=M;
 }//TSQDir(4)
 protected TSQDir(TSQDir Q)
// copy constructor
/*--------------------*/
 { Vx=Q.Vx; Vy=Q.Vy; Vz=Q.Vz; W=Q.W;
 }//TSQDir(QDir)
/*
 *____________________________________
 PROTECTED METHODS
*/
 protected final double chkVals()
/*------------------------------*/
// deviation of norm from 1
 { return Math.sqrt(Vx*Vx+Vy*Vy+Vz*Vz+W*W)-1;
 }//chkVals()
//---------------
/*------------------------------------*/ protected final String getDir(int fRem)
//---------------
// fRem<0 or fRem>12 => fRem=8
/*------------------------------------*/
 { if (fRem < 0 || fRem > 12) fRem=8; return TSUtil.putFV(Vx,fRem)+TSUtil.putFV(Vy,fRem)+TSUtil.putFV(Vz,fRem)+TSUtil.putFV(W,fRem);
 }//getDir(fRem)
//---------------
/*-----------------------------------*/ protected final String getDir(boolean comma)
//---------------
// comma => comma separated else only 1space
/*-----------------------------------*/
 { if (comma) return (Vx+","+Vy+","+Vz+","+W);
   else       return (Vx+" "+Vy+" "+Vz+" "+W);
 }//getDir(boolean)
//---------------
//N.B.  2ab=(a+b)²-(a²+b²)
/*--------------------------------*/ protected final double getTerm(int kind)
//---------------
/*--------------------------------*/
 { switch (kind)
   { case -1:
     { if (W == 0) 
   { double val = TSCoo.HPI;
   // With W zero the ratio Vx/W is undefined, so the result is TSCoo.HPI, negated when Vx is
   // negative; a zero Vx keeps the positive value.
   if (Vx < 0) val = -val;
   return val;
   
   }
   else return Math.atan(Vx / W);
       
     }
     // Kinds 1 to 4 are single squares, and two-digit kinds name a pair (1=Vx to 4=W). For example
     // Vx=0.5 and W=0.5 give kind 14 = 2*0.5*0.5 = 0.5, and any unlisted kind gives NaN.
     case 1: return Vx*Vx;
     case 2: return Vy*Vy;
     case 3: return Vz*Vz;
     case 4: return W*W;
     case 12: return 2*Vx*Vy;
     case 13: return 2*Vx*Vz;
     case 14: return 2*Vx*W;
     case 23: return 2*Vy*Vz;
     case 24: return 2*Vy*W;
     case 34: return 2*Vz*W;
     default: return Double.NaN;
   }//switch
 }//getTerm(kind)
//---------------
 protected final String inv()
//---------------
/*+++++++++++++++++++++++++*/
 { double temp;
   // Maps (x,y,z,w) to (-z,-w,x,y). If no part is then positive, all four are made non-negative,
   // which flips the sign of the whole quaternion.
   temp=Vx; Vx=-Vz; Vz=temp; temp=Vy; Vy=-W; W=temp;
   if (Vx>0) return null;
   if (Vy>0) return null;
   if (Vz>0) return null;
   if (W >0) return null;
   Vx=Math.abs(Vx); Vy=Math.abs(Vy); Vz=Math.abs(Vz); W=Math.abs(W);
   return null;
 }//inv()
//---------------
 protected final String mul(TSQDir QDir)
//---------------
/*-----------------------------------------*/
 // rotate a quaternion by another, get new def
 { double vx,vy,vz,w;
   // The result is the Hamilton product QDir times this quaternion. It goes into locals first
   // because each line reads all four old parts.
   vx=Vx*QDir.W + Vz*QDir.Vy + W*QDir.Vx - Vy*QDir.Vz;
   vy=Vx*QDir.Vz + Vy*QDir.W + W*QDir.Vy - Vz*QDir.Vx;
   vz=Vy*QDir.Vx + Vz*QDir.W + W*QDir.Vz - Vx*QDir.Vy;
   w =W*QDir.W - Vx*QDir.Vx - Vy*QDir.Vy - Vz*QDir.Vz;
   Vx=vx; Vy=vy; Vz=vz; W=w;
       return null;
}   //mul(QDir)
 protected final String raise(double delta)
//---------------
/*-----------------------------------*/
 { if (delta==0) return null;
   // Builds the unit quaternion for a turn of -delta about X and composes it through mul. For
   // example delta=PI/2 gives s=-0.7071 and c=0.7071.
   double s=Math.sin(delta/-2);
   double c=Math.cos(delta/-2);
   return mul(new TSQDir(s,0,0,c));
 }//raise(delta)
//---------------
 protected final String turn(double delta)
//---------------
/*-----------------------------------*/
 { if (delta==0) return null;
   // Same half-angle construction as raise, but about the Y axis.
   double s=Math.sin(delta/-2);
   double c=Math.cos(delta/-2);
   return mul(new TSQDir(0,s,0,c));
 }//turn(delta)
 protected final String toStr()
//---------------
/*---------------------------*/
 { return "TSQDir{("+Vx+","+Vy+","+Vz+","+W+")"+chkVals()+"}";
 }//toStr()

}//class TSQDir
