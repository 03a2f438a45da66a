/*
 * A three-dimensional position whose x and z stay within -1024 to 1024 by wrapping or clamping,
 * while y is unbounded. addPosX and addPosZ fold a shifted coordinate back by steps of 2048 and
 * report how many steps were taken. mul and toEnd combine the coordinates with products read from
 * TSQDir.getTerm. getPos formats coordinates picked by a selector number.
 */
import java.io.Serializable;

class TSPos implements Serializable
  {  protected final static String IdStr=" 3.4.02 09.03.2009";
   private double Px,Py,Pz;
   protected TSPos()
     {Px=Pz=Py=0.0;}
   protected TSPos(double px,double py,double pz)
    {Px=px; Py=py; Pz=pz;
    }
   protected TSPos(TSPos src)
     {Px=src.Px; Py=src.Py; Pz=src.Pz; }
   /**
    * The cast applies before the division; Px 1000 plus 100 gives 1100, wrapped to -948, and
    * returns 2048/2048=1, while 0 plus -3000 wraps to -952 and returns -1.
    */
   protected final int addPosX(double nPx)
     {double oPx=(Px+=nPx);
      while (Px>1024.0) Px-=2048.0;
      while (Px < -1024.0) Px+=2048.0;
      return (int)(oPx-Px)/2048;
     }
   /**
    * Height has no range, so this always returns 0.
    */
   protected final int addPosY(double nPy)
     {Py+=nPy;
      return 0;
     }
 protected final int addPosZ(double nPz)
   {double oPz=(Pz+=nPz);
    while (Pz>1024.0) Pz-=2048.0;
    while (Pz < -1024.0) Pz+=2048.0;
    return (int)(oPz-Pz)/2048;
   }
/**
 * Clamps instead of wrapping and returns the OR of one code per bound hit; Px -1100 and Pz 1100
 * give 0x10101|0x10208=0x10309.
 */
protected final int  clipPos()
  {int tLm=0;
   if (Px < -1024.0)  {tLm|=0x10101;  Px=-1024.0;}
   if (Px > 1024.0)   {tLm|=0x10102;  Px=1024.0;}
   if (Pz < -1024.0)  {tLm|=0x10204;  Pz=-1024.0;}
   if (Pz > 1024.0)   {tLm|=0x10208;  Pz=1024.0;}
   return tLm;
  }
   /**
    * Straight-line distance over all three axes; dst must not be null.
    */
   protected final double cmpAbs(TSPos dst)
     {return Math.sqrt((Px-dst.Px)*(Px-dst.Px)
                      +(Py-dst.Py)*(Py-dst.Py)
                      +(Pz-dst.Pz)*(Pz-dst.Pz));
     }
   /**
    * Picks axes by divisibility: x when selZ is odd, y when not a multiple of 3, z when not a
    * multiple of 5; selZ 1 prints all three, 2 prints y and z, 30 none, and nNkP outside 0..8
    * becomes 6.
    */
   protected final String getPos(int nNkP,int selZ)
     {String sTxt="";
      if ((nNkP<0)||(nNkP>8)) nNkP=6;
      if (selZ%2 != 0)
         sTxt+=TSUtil.putFV(Px,nNkP);
      if (selZ%3 != 0)
         sTxt+=TSUtil.putFV(Py,nNkP);
      if (selZ%5 != 0)
         sTxt+=TSUtil.putFV(Pz,nNkP);
      return sTxt;
     }
   protected final String getPos(boolean cma)
     {String sTxt=""+Px;
      if (cma) sTxt+=","+Py+","+Pz;
      else sTxt+=" "+Py+" "+Pz;
      return sTxt;
     }
   protected final double getPosX()
     {return Px;
     }
   protected final double getPosY()
     {return Py;
     }
   protected final double getPosZ()
     {return Pz;
     }
   /**
    * upd true adds dim, false subtracts it.
    */
   protected void modPos(boolean upd,TSPos dim)
     {if (upd)
        {Px+=dim.Px; Py+=dim.Py; Pz+=dim.Pz;}
      else
        {Px-=dim.Px; Py-=dim.Py; Pz-=dim.Pz;}
     }
   /**
    * New x and y build up in anX and anY while Px and Py stay untouched, so the later Px and Py
    * terms still use the old values; Pz is scaled first and then increased. Zero coordinates skip
    * their terms; returns null.
    */
   protected final String mul(TSQDir mtx)
     {double anX,anY;
      anX=Px*(mtx.getTerm(1) +mtx.getTerm(4)
             -mtx.getTerm(2) -mtx.getTerm(3));
      anY=Py*(mtx.getTerm(2) +mtx.getTerm(4)
             -mtx.getTerm(1) -mtx.getTerm(3));
      if (Pz!=0)
        {anX+=Pz*(mtx.getTerm(13)-mtx.getTerm(24));
         anY+=Pz*(mtx.getTerm(14)+mtx.getTerm(23));
         Pz*=(mtx.getTerm(3) +mtx.getTerm(4)
             -mtx.getTerm(1) -mtx.getTerm(2));
        }
      if (Px!=0)
        {anY+=Px*(mtx.getTerm(12)-mtx.getTerm(34));
         Pz+=Px*(mtx.getTerm(13)+mtx.getTerm(24));
        }
      if (Py!=0)
        {anX+=Py*(mtx.getTerm(12)+mtx.getTerm(34));
         Pz+=Py*(mtx.getTerm(23)-mtx.getTerm(14));
        }
      Px=anX; Py=anY;
      return null;
     }
   /**
    * Replaces the position with the midpoint between it and dim.
    */
   protected final String shftPos(TSPos dim)
     {Px=(Px+dim.Px)/2.;
      Py=(Py+dim.Py)/2.;
      Pz=(Pz+dim.Pz)/2.;
      return null;
     }
   /**
    * Off 0 moves len straight along one TSQDir direction; otherwise it first pulls back by
    * len(1-cos off) along another and scales len by sin(off). A negative off is shifted by pi so
    * the factor is not negative for off in (-pi,0). Returns null.
    */
   protected final String toEnd(TSQDir mtx,double len,double off)
     {double cVal;
      if (off != 0.0)
        {cVal=len*(1.-Math.cos(off));
         Px-=cVal*(mtx.getTerm(1)+mtx.getTerm(4)-mtx.getTerm(2)-mtx.getTerm(3));
         Py-=cVal*(mtx.getTerm(12)-mtx.getTerm(34));
         Pz-=cVal*(mtx.getTerm(13)+mtx.getTerm(24));
         if (off<0) off+=Math.PI;
         len*=Math.sin(off);
        }
      Px+=len*(mtx.getTerm(13)-mtx.getTerm(24));
      Py+=len*(mtx.getTerm(14)+mtx.getTerm(23));
      Pz+=len*(mtx.getTerm(3)+mtx.getTerm(4)-mtx.getTerm(1)-mtx.getTerm(2));
      return null;
     }
   protected String toStr()
     {return "TSPos{"+Px+","+Py+","+Pz+"}";
     }

}
