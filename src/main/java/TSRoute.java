import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * One route: its folder, its quads, its track nodes and its own section and shape tables.
 */
@SuppressWarnings("serial")
class TSRoute implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private File Dir;
private TreeSet<TSQuad> QDf = null;
private ArrayList<TSNode> Nde = null;
private TreeMap<Integer,TSSect> ScT = new TreeMap<Integer,TSSect>();
private TreeMap<Integer,TSShL> ShT = new TreeMap<Integer,TSShL>();

/**
 * @param dir &rArr;Route folder.
 */
protected TSRoute(File dir)
  {this.Dir = dir;
  }

/**
 * @param qdf &rArr;Quads (world map), null only reads.
 * @return Old quads.
 */
protected TreeSet<TSQuad> chgQDf(TreeSet<TSQuad> qdf)
  {TreeSet<TSQuad> qtmp = this.QDf;
  if(qdf != null) this.QDf = qdf;
  return(qtmp);
  }

/**
 * @param nr &rArr;Section number.
 * @param sc &rArr;Section, null only reads.
 * @return Old section.
 */
protected TSSect chgScT(int nr,TSSect sc)
  {if(sc == null) return(this.ScT.get(nr));
  return(this.ScT.put(nr,sc));
  }

/**
 * @param nr &rArr;Shape number.
 * @param sh &rArr;Shape, null only reads.
 * @return Old shape.
 */
protected TSShL chgShT(int nr,TSShL sh)
  {if(sh == null) return(this.ShT.get(nr));
  return(this.ShT.put(nr,sh));
  }

/**
 * @param nr &rArr;Shape number.
 * @param own &rArr;Either form; the route has one table.
 * @return null if the number is in the route's shape table, else a message.
 */
protected String chkShT(int nr,boolean own)
  {if(this.ShT.containsKey(nr)) return(null);
  return(TSLogg.getMsg("TSNdeR01",nr));
  }

/**
 * @param x &rArr;Quad X.
 * @param z &rArr;Quad Z.
 * @return the quad at x,z or null.
 */
protected TSQuad fndWrld(int x,int z)
  {if(this.QDf == null) return(null);
  for(TSQuad qtmp:this.QDf) if(qtmp.isWrld(x,z)) return(qtmp);
  return(null);
  }

/**
 * @param used &rArr;true for the numbers used (highest + 1), false for the entries.
 * @return count.
 */
protected int get$Sc(boolean used)
  {if(!used) return(this.ScT.size());
  return(this.ScT.isEmpty() ? 0 : this.ScT.lastKey()+1);
  }

/**
 * @param used &rArr;true for the numbers used (highest + 1), false for the entries.
 * @return count.
 */
protected int get$Sh(boolean used)
  {if(!used) return(this.ShT.size());
  return(this.ShT.isEmpty() ? 0 : this.ShT.lastKey()+1);
  }

/**
 * @param mode &rArr;0 for any file, above 0 only for an existing one.
 * @param name &rArr;File name in the route folder.
 * @return file or null.
 */
protected File getFile(int mode,String name)
  {File fle = new File(this.Dir,name);
  if(mode > 0 && !fle.exists()) return(null);
  return(fle);
  }

/**
 * @param kind &rArr;4 for the track nodes.
 * @return iterator or null.
 */
protected Iterator<TSNode> getIt(int kind)
  {if(kind != 4 || this.Nde == null) return(null);
  return(this.Nde.iterator());
  }

/**
 * Track nodes.
 *
 * @param size &rArr;Above 0 makes a new empty list.
 * @return list, may be null.
 */
protected ArrayList<TSNode> getNde(int size)
  {if(size > 0) this.Nde = new ArrayList<TSNode>(size);
  return(this.Nde);
  }

/**
 * @param nr &rArr;Section number.
 * @return true if it is in the route's section table.
 */
protected boolean isScL(int nr)
  {return(this.ScT.containsKey(nr));
  }

}
