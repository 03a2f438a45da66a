import java.io.Serializable;

/**
 * A terrain tile.
 */
@SuppressWarnings("serial")
class TSTile implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private int Tx, Tz, Size;
/**
 * Changed since read.
 */
private boolean Chg;
private String Name;
private TSQuad QDf;

/**
 * @param x &rArr;Tile X.
 * @param z &rArr;Tile Z.
 * @param size &rArr;Size in quads.
 * @param chg &rArr;Changed since read.
 * @param name &rArr;Name.
 * @param qdf &rArr;Quad of the tile.
 */
protected TSTile(int x,int z,int size,boolean chg,String name,TSQuad qdf)
  {this.Tx = x; this.Tz = z; this.Size = size; this.Chg = chg; this.Name = name; this.QDf = qdf;
  }

/**
 * Tile name: '-' and 8 hex digits; at level i (0..14) bit i of x+16384 and z+16384 choose the
 * quadrant (NW 0, NE 1, SE 2, SW 3), stored in bits 2i+2 and 2i+3.
 *
 * @param x &rArr;Tile X.
 * @param z &rArr;Tile Z.
 * @param size &rArr;Size in quads.
 * @return name of the .t file less its extension.
 */
protected static String getTNme(int x,int z,int size)
  {long nr = 0;
  int ix = x+16384, iz = z+16384;
  for(int i = 0; i < 15; i++)
    {boolean east = ((ix>>i)&1) != 0, north = ((iz>>i)&1) != 0;
    int q = north ? (east ? 1 : 0) : (east ? 2 : 3);
    nr |= ((long)q)<<(2*i+2);
    }
  return("-"+TSUtil.toHex(nr,8));
  }

}
