/*
 ******************************************************************************
 ****                                                            *** TSQuad ****
 ******************************************************************************

 * extends TSQDef to give Name and pointer to Tile

 */
class TSQuad extends TSQDef implements Comparable<TSQuad>
/*=====================================*/
{ protected static final String IdStr = " 3.4.03 20.03.2009";
// Quad def
   private int Qx,Qz;
// corresponding Quad submitted, default is Qxz
   private int nQx,nQz=0;
// w name
   private String wNme,
// ws name
                  sNme;
// reference to corresponding quad def
   private TSQuad QDef;
// reference to tile tree
   private TSTile Tle;
// number of items on CoOrd
   private int Cnt;
/*
 *----------------------------------------
 *   Accessing Methods
*/
/*-------------------------------*/ protected TSQuad chgQDf(TSQuad nQD)
//---------------
 { TSQuad xQD=QDef;
   // A null argument keeps the current def. The previous def is always returned.
   if (nQD != null) QDef=nQD;
   return xQD;
 }//chgQDf(TSQuad)
/*-------------------------------*/ protected TSTile chgTle(TSTile Ti0)
//---------------
 { TSTile xTi=Tle;
   // A null argument keeps the current tile. The previous tile is returned.
   if (Ti0 != null) Tle=Ti0;
   return xTi;
 }//chgTle(TSTile)
/*
 *----------------------------------------
 *   Protected Methods
*/
/*--------------------------------------------------------------------------*/ protected boolean chkRnge(int nXm,int nXx,int nZm,int nZx)
//---------------
 { if (Qx<nXm) return true; if (Qx>=nXx) return true; if (Qz<nZm) return true; if (Qz>=nZx) return true; return false;
 }//chkRnge(4 int limits)
//---------------
/*---------------------------------*/ public int compareTo(TSQuad QDef1)
//---------------
 { int i,d=Math.abs(Qx)-Math.abs(QDef1.Qx); if (d != 0) return d; d=Math.abs(Qz)-Math.abs(QDef1.Qz);
   // Quads sort by |Qx|, then |Qz|, then signed Qx and Qz, so (-1,0) comes just before (1,0).
   if (d != 0) return d; i=Qx-QDef1.Qx; if (i != 0) return i; return Qz-QDef1.Qz;
 }//public compareTo
//---------------
/*--------------------------------------------------*/ protected TSCoo crCoo(TSPos Pt)
//---------------
 { if (Pt == null) return null;
   return new TSCoo(Qx,Qz,Pt.getPosX(),Pt.getPosY(),Pt.getPosZ());
 }//crCoo(TSPos)
//---------------
/*--------------------------------------------------*/ protected TSQuad fndQuad(TSRoute route,int xQx,int xQz)
//---------------
 { if (route == null) return null;
   // The offsets are relative to this quad, e.g. Qx=5 and xQx=-1 looks up quad 4.
   return route.fndWrld(xQx+Qx, xQz+Qz);
 }//fndQuad(route,xQx,xQz)
//---------------
// kind=0:  s Qx,Qz
//     =1:  s nQx,nQz
//     =2:  s wNme
/*----------------------------------*/ protected String getInf(int kind)
//---------------
 { switch (kind)
   { case 1: return ""+nQx+" "+nQz;
     case 2: return wNme;
     // File names use the submitted nQx,nQz, while setNme builds them from Qx,Qz. The result is
     // null until the name is set.
     case 3: if (wNme == null) return null; else return "w"+TSUtil.prFN(nQx, nQz, 6)+".w";
     case 4: return sNme;
     case 5: if (sNme == null) return null; else return "w"+TSUtil.prFN(nQx, nQz, 6)+".ws";
     case 6: return TSTile.getTNme(Qx, Qz, 1);
     case 0: return ""+Qx+" "+Qz;
     default: return null;
   }//sw
 }//getInf(int)
//---------------
//kind=0:  s TileNme
//    =1:  make Msg for xQx+Qx,xQz+Qz
//    =3:  prefix "text"; suffix (Qx Qz xQx)
/*--------------------------------------------------*/ protected String getMsg(int kind,String txt,int xQx,int xQz)
//---------------
 { switch (kind)
   { case 0: return TSLogg.getMsg(txt,TSTile.getTNme(Qx,Qz,1),Qx,Qz);
     case 3:  return txt+"("+Qx+" "+Qz+" "+xQx+")";
     // Kind 1 formats the target quad as "x,z", matching the offset sum used by fndQuad.
     case 1: { int iX=xQx+Qx,iZ=xQz+Qz; return ""+iX+","+iZ; }
     default: return TSLogg.getMsg("TSQDfM00",kind);
   }//sw
 }//getMsg(int,String,int,int)
//---------------
/*--------------------------------*/ protected final int incCnt(int dCnt)
//---------------
 { int xCnt=Cnt;
   // A decrement is clamped so a non-negative Cnt never falls below 0, e.g. Cnt=3 and dCnt=-5 give
   // Cnt=0. The value before the change is returned.
   if (dCnt < 0)
   { dCnt=Math.max(dCnt, -Cnt); }//if
   Cnt+=dCnt;
   return xCnt;
 }//incCnt(int)
//---------------
/*-------------------------------------------*/ protected boolean isWrld(int iX,int iZ)
//---------------
 { if (Qx != iX) return false; if (Qz != iZ) return false; return true;
 }//isWrld(int,int)
//---------------
/*--------------------------------------*/ protected boolean setNme(boolean nted)
//---------------
 { if (nted)
   { if (wNme != null) return false; wNme="w"+TSUtil.prFN(Qx, Qz, 6)+".w"; return true; }//if
   // Each name is set only once; a second call returns false and keeps the name.
   if (sNme != null) return false; sNme="w"+TSUtil.prFN(Qx, Qz, 6)+".ws"; return true;
 }//setNme(boolean)
//---------------
 protected String shft(int dx,int dz)
//---------------
/*------------------------------------*/
 { int ix,iz;
   // nQx must stay within -16384..16383 and nQz within 0..16383. When a limit is exceeded the
   // message is returned and nothing changes.
   ix = nQx+dx; if (ix < -16384) return TSLogg.getMsg("TSQDfS01", ix); if (ix > 16383) return TSLogg.getMsg("TSQDfS02", ix);
   iz = nQz+dz; if (iz < 0)      return TSLogg.getMsg("TSQDfS03", iz); if (iz > 16383) return TSLogg.getMsg("TSQDfS04", iz);
   nQx += dx; nQz = iz; return null;
 }//shft(2 int)
/*
 *----------------------------------------
 *   Constructors
*/

 protected TSQuad()
// default constructor
/*----------------*/
 { super();
   // nQz is already 0 from its field initializer.
   Qz=Qx=nQx=0; QDef=null; sNme=wNme=null; Tle=null; Cnt=0;
 }//TSQuad()
 /**
  * The second coordinate sy is the Z quad number.
  */
 protected TSQuad(int sx,int sy,String n,String ns,TSQuad QD)
// make quad def using w names and QD quad
// Qx,Qz and nQx,nQz are set to sx,sy
/*--------------------------------------------------------*/
 { this(); nQx=sx; Qx=sx; nQz=sy; Qz=sy; wNme=n; sNme=ns; QDef=QD;
 }//TSQuad(5)
 /**
  * The new quad gets its own tile, which refers back to this quad.
  */
 protected TSQuad(TSQuad QD,int dx,int dz)
// make  subsiduary quad def from QD
/*--------------------------------------------*/
 { this(); Qx=QD.Qx+dx; nQx=Qx; Qz=QD.Qz+dz; nQz=Qz; Tle=new TSTile(Qx, Qz, 1, false, TSTile.getTNme(Qx, Qz, 1), this);
 }//TSQuad(TSQuad,2)
/*
 *----------------------------------------
 *   Debug Method
*/
 @Override
 protected final String toStr()
//---------------
/*---------------------------*/
 { String txt;
   txt="TSQuad{"+"["+Qx+","+Qz+"],1,["+nQx+","+nQz+"]-";
   return txt+super.toStr()+"}";
 }//toStr()

}//class TSQuad
