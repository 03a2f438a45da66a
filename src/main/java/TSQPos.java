/*
 * Keeps a position as quad indices Qx and Qz plus the offsets held by TSPos, optionally bound to a
 * TSQuad in QDf. Unbound positions are identified by their raw indices, with Integer.MIN_VALUE
 * meaning unset. fndWrld binds a position to a matching quad, and after that addPos moves it
 * between quads through the route and zeroes the raw indices. cmpAbs, crCoo and getPos each choose
 * between the bound quad and the raw indices.
 */
import java.util.TreeSet;

/*
 ******************************************************************************
 ****                                                                *** TSQPos ****
 ******************************************************************************
 * Quad X,Y,Z position class

 */
class TSQPos extends TSPos
/*======================*/
{ protected static final String IdStr = " 3.4.00 07.07.2008";
// Quad position
   private int Qx,Qz;
// reference to quad def
   private TSQuad QDf;
/*
 * constructors
*/
 protected TSQPos()
// default constructor
/*----------------*/
 { super(); Qx= Integer.MIN_VALUE; Qz= Integer.MIN_VALUE; QDf=null;
 }//TSQPos
 protected TSQPos(int Qxi, int Qzi, TSPos P)
// arguments constructor
// quad is without ref, x y z trkpos
/*----------------------------------------*/
 { super(P); Qx=Qxi; Qz=Qzi; QDf=null;
 }//TSQPos(3)
 protected TSQPos(TSQPos QP)
// copy constructor
/*--------------------*/
 { super(QP); Qx=QP.Qx; Qz=QP.Qz; QDf=QP.QDf;
 }//TSQPos(TSPos)
/*
 *----------------------------------------
 *   Protected Methods
*/
 protected final String addPos(TSRoute route, double dX,double dY,double dZ)
/*-----------------------------------------------------------------------*/
 { int iA=addPosX(dX);
   // The ints from addPosX and addPosZ are the quad steps. The Y result is ignored, so a Y move
   // alone leaves the quad unchanged.
   addPosY(dY);
   int iB=addPosZ(dZ);
   if (iA == 0 && iB == 0) return null;
   // Unbound positions just shift their indices, for example Qx=3 and iA=1 give 4, and return the
   // TSQPosA1 message.
   if (QDf == null) { Qx+=iA; Qz+=iB; return TSLogg.getMsg("TSQPosA1",Qx, Qz); }
   // The neighbour quad is looked up through the route. On failure the step is taken back, so the
   // position stays where it was.
   TSQuad QD0=QDf.fndQuad(route,iA,iB);
   if (QD0 == null) { addPosX(-dX); addPosY(-dY); addPosZ(-dZ); return TSLogg.getMsg("TSQPosA2",QDf.getMsg(1, null, iA,iB)); }
   // The neighbour quad object now identifies the position, so the raw indices are zeroed.
   QDf=QD0; Qx=Qz=0; return null;
 }//addPos(3 4dbls)
/*------------------------------------------------------*/ protected final double cmpAbs(TSQPos pos)
//---------------
 {
   // Gives Double.MAX_VALUE unless both positions are in one quad. Two bound positions must share
   // the same TSQuad object, two unbound ones need equal indices, and a mixed pair is matched by
   // isWrld on the bound side.
   if (QDf == null)
   { if (pos.QDf == null)
     { if (Qx != pos.Qx) return Double.MAX_VALUE; if (Qz != pos.Qz) return Double.MAX_VALUE; }
     else
     { if (!pos.QDf.isWrld(Qx, Qz)) return Double.MAX_VALUE; }
   }
   else
   { if (pos.QDf != null) { if (QDf != pos.QDf) return Double.MAX_VALUE; }
     else                 { if (!QDf.isWrld(pos.Qx, pos.Qz)) return Double.MAX_VALUE; }
   }//if {else}
   return super.cmpAbs(pos);
 }//cmpAbs(TSQPos)
/*---------------------------------------*/ protected final TSCoo crCoo()
//---------------
 { if (QDf != null) return QDf.crCoo(this);
   return new TSCoo(Qx, Qz, getPosX(), getPosY(), getPosZ());
 }//crCoo
//---------------
/*--------------------------------------------------------*/ protected final TSQuad fndWrld(TreeSet<TSQuad> QuadDfs)
//---------------
 { if (Qx == Integer.MIN_VALUE) return null;
   // Unset indices match nothing. The set is scanned in its order and the first equal quad becomes
   // QDf; with no match QDf stays as it was.
   if (Qz == Integer.MIN_VALUE) return null;
   for (TSQuad QD0 : QuadDfs) {
   if (QD0.isWrld(Qx, Qz)) { QDf=QD0; return QD0; }
   }
   return null;
}   //fndWrld(TreeSet<TSQuad>)
//---------------
/*-------------------------------------*/ protected final String getPos(int kind)
//---------------
 { String qStr;
   if (QDf != null) qStr=QDf.getInf(1);
   else             qStr=""+Qx+" "+Qz;
   // Kinds 1 and 2 put the quad text after the TSPos text, and kinds 0, 4 and 5 put it before with
   // no separator. Other kinds give placeholder marks.
   switch (kind)
   { case 1: return super.getPos(0,1)+" "+qStr;
     case 2: return super.getPos(0,3)+" "+qStr;
     case 3: return qStr; 
     case 0: return qStr+super.getPos(0,1);
     case 4: return qStr+super.getPos(0,3);
     case 5: return qStr+super.getPos(0,3)+super.getPos(1,10);
     default: break;
   }//sw
   return "? ? ? ? ?";
 }//getPos(int)
//---------------
/*---------------------*/ protected final boolean noRef()
//---------------
 { return QDf == null;
 }//noRef()
/*
 *----------------------------------------
 *   Debug Method
*/
 @Override
 protected final String toStr()
//---------------
/*---------------------------*/
 { String txt;
   txt="TSQPos{"+"("+Qx+","+Qz;
   if (QDf == null) txt=txt+"),<null>,";
   else             txt=txt+"),("+QDf.getInf(0)+"),";
   return txt+super.toStr()+"}";
 }//toStr()

}//class TSQPos
