import java.util.Iterator;
import java.util.TreeMap;

/*
 * class <em>TSObjLst</em>.
 * <p>Named object class with its object definitions, keyed by lower-case path.</p>
 */
class TSObjLst
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr				= " 3.4.07 24.03.2010";
/**
 * Name of ObjectClass.
 */
private String Name								= null;
/**
 * Object definitions by lower-case path.
 */
private TreeMap<String,TSObjDef> objMap			= null;

/**
 * <p><em>TSObjLst</em> - Class constructor &hArr;Default.</p>
 */
protected TSObjLst()
  {super();
  this.Name = null;
  this.objMap = null;
  }

/**
 * <p><em>TSObjLst</em> - Class constructor &hArr;Class name.</p>
 *
 * @param name &rArr;Name of object class.
 */
protected TSObjLst(String name)
  {this();	// default
  this.Name = name;
  // Only this constructor creates the map. getIt and toStr handle a null map.
  this.objMap = new TreeMap<String,TSObjDef>();
  }

/**
 * Add element.
 *
 * @param objPath &rArr;Path of file.
 * @return Added element or NULL.
 */
protected final TSObjDef add(String objPath)
  {TSObjDef obtmp;
  String key;
  
  if(objPath == null) return(null);
  // Keys are lower-case, so paths that differ only in case collide. The definition keeps the path
  // as passed.
  key = objPath.toLowerCase();	// always!
  
  // A duplicate returns null and the existing definition stays.
  if(this.objMap.containsKey(key)) return(null);
  
  obtmp = new TSObjDef(objPath,this);
  this.objMap.put(key,obtmp);
  return(obtmp);
  }

/**
 * Add element as copy of another object.
 *
 * @param objPath &rArr;Path of file.
 * @param objClone &rArr;Object for cloning.
 * @return Added element, cloned object or NULL.
 */
protected final TSObjDef add(String objPath,TSObjDef objClone)
  {TSObjDef obtmp;
  
  if(objClone == null) return(null);
  objPath = objPath.toLowerCase();	// always!

  if(this.objMap.containsKey(objPath)) return(null);
  
  // The copy takes its file name from objClone, not from objPath, which only forms the key.
  obtmp = new TSObjDef(objClone,this);
  this.objMap.put(objPath,obtmp);
  return(obtmp);
  }

/**
 * Info &rArr;Name of ObjectClass.
 *
 * @return Name of class or NULL.
 */
protected final String getName() {return(this.Name); }

/**
 * Get the object definitions.
 *
 * @return Iterator or NULL, if none.
 */
protected final Iterator<TSObjDef> getIt()
  {if(this.objMap == null) return(null);
  // An empty map gives null rather than an empty iterator.
  if(this.objMap.size() == 0) return(null);
  return(this.objMap.values().iterator());
  }

/**
 * ObjectClass information.
 * @return String.
 */
protected final String toStr()
  {String stmp;
  Iterator<TSObjDef> ito;
  
  stmp = "TSObjLst{'"+this.Name+"',";
  
  if(this.objMap == null) stmp += "<null>";
  else stmp += this.objMap.size();
  stmp +="}";

  if(this.objMap != null)
    {
    ito = this.objMap.values().iterator();
    while(ito.hasNext())
      {
      // One line per definition, in key order.
      stmp += TSUtil.CRLF+"          "+ito.next().toStr();	//LineFill
      }
    }
  return(stmp);
  }

}
