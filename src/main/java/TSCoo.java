import java.io.Serializable;

/**
 * Absolute coordinates of a point: the quad's offset (2048 a quad) plus the position in it.
 */
@SuppressWarnings("serial")
class TSCoo implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
/**
 * Half of pi.
 */
protected static final double HPI = Math.PI/2;
/**
 * Absolute X, Y, Z.
 */
protected final double AbX, AbY, AbZ;

/**
 * @param qx &rArr;Quad X.
 * @param qz &rArr;Quad Z.
 * @param x &rArr;X in the quad.
 * @param y &rArr;Height.
 * @param z &rArr;Z in the quad.
 */
protected TSCoo(int qx,int qz,double x,double y,double z)
  {this.AbX = qx*2048.0+x; this.AbY = y; this.AbZ = qz*2048.0+z;
  }

}
