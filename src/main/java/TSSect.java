/**
 * A track section: number, length or radius, and angle.
 */
@SuppressWarnings("serial")
class TSSect extends TSSc
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
/**
 * Tolerance of a definition compare.
 */
private static final double Tol = 0.001;
private int Nr;
/**
 * Length of a straight or radius of a curve.
 */
private double LR;
/**
 * Angle of a curve, 0 for a straight.
 */
private double Ang;
/**
 * The section this one is matched to.
 */
private TSSect ScR = null;

/**
 * @param nr &rArr;Number.
 * @param lr &rArr;Length or radius.
 * @param ang &rArr;Angle.
 */
protected TSSect(int nr,double lr,double ang)
  {super();
  this.Nr = nr; this.LR = lr; this.Ang = ang;
  }

/**
 * Distance to the matched section.
 *
 * @param dNr &rArr;Added to the distance.
 * @return number of the matched section less this one's, plus dNr; 99999999 if none.
 */
protected final int $dIx(int dNr)
  {if(this.ScR == null) return(99999999);
  return(this.ScR.Nr-this.Nr+dNr);
  }

/**
 * Compare definitions.
 *
 * @param sx &rArr;Other section.
 * @param ang &rArr;true to compare the angle too.
 * @return true if they differ.
 */
protected final boolean cmpDef(TSSect sx,boolean ang)
  {if(Math.abs(this.LR-sx.LR) > Tol) return(true);
  return(ang && Math.abs(this.Ang-sx.Ang) > Tol);
  }

@Override
protected double getAng()
  {return(this.Ang);
  }

@Override
protected double getLR()
  {return(this.LR);
  }

/**
 * @param own &rArr;true for the own number, false for the matched section's.
 * @return number.
 */
@Override
protected int getNr(boolean own)
  {if(own || this.ScR == null) return(this.Nr);
  return(this.ScR.Nr);
  }

/**
 * Set the matched section.
 *
 * @param sx &rArr;Section.
 * @return Old one.
 */
protected final TSSect setScR(TSSect sx)
  {TSSect stmp = this.ScR;
  this.ScR = sx;
  return(stmp);
  }

}
