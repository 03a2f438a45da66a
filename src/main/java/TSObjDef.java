import java.util.ArrayList;
import java.util.Iterator;

/*
 * class <em>TSObjDef</em>.
 *
 * <p>Object information: file name, type, description and option flags.</p>
 */
@SuppressWarnings("serial")
class TSObjDef extends TSOpts
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr				= " 3.4.07 22.04.2010";
/**
 * Object options mask.
 */
protected static final int ObjMsk				= 1897861023;
/**
 * Object type.
 */
private int objType;
/**
 * Object description.
 */
private String desc;
/**
 * Object path.
 */
private String shape;
/**
 * Object class.
 */
private TSObjLst classLst;

/**
 * <p><em>TSObjDef</em> - Class constructor.</p>
 */
protected TSObjDef()
  {super();
  // -1 means no type: crDef then writes nothing, and setVal reports the next call as the first
  // declaration.
  this.objType = -1;
  this.desc=this.shape	= null;
  this.classLst	= null;
  }

/**
 * <p><em>TSObjDef</em> - Class constructor.</p>
 *
 * @param objPath &rArr;Path.
 * @param objMg &rArr;Object class.
 */
protected TSObjDef(String objPath,TSObjLst objMg)
  {this();
  this.classLst	= objMg;
  this.shape	= objPath;
  }

/**
 * <p><em>TSObjDef</em> - Class constructor &hArr;Copy.</p>
 *
 * @param objSrc &rArr;Object class variable.
 * @param objMg &rArr;Object class.
 */
protected TSObjDef(TSObjDef objSrc,TSObjLst objMg)
  {super(objSrc);
  this.objType	= objSrc.objType;
  this.desc		= objSrc.desc;
  this.shape	= objSrc.shape;
  // Copies everything from the source except the owning class, which is the new list.
  this.classLst	= objMg;
  }

/**
 * Create definition lines.
 *
 * @param defLst &rArr;List to add the lines to.
 * @return NULL if no type, else iterator of the list.
 */
protected final Iterator<String> crDef(ArrayList<String> defLst)
  {String stmp;
  String mode;
  
  if(this.objType < 0) return(null);
  
  stmp = TSUiD.getName(this.objType)+" (";
  defLst.add(stmp);	// Obj
  // Bit 31 suppresses the file name here and in getName.
  if((this.chkMsk(2))&&(!this.chkMsk(31)))
    {//FileName ( <filename> )
    stmp = "\tFileName ( "+TSUtil.modStr(this.shape)+" )";
    defLst.add(stmp);
    }
  if(this.chkMsk(0))
    {//Class ( <ClassName> )
    // Bit 0 needs classLst. The default constructor leaves it null.
    stmp = this.classLst.getName();
    stmp = "\tClass ( "+TSUtil.addStr(stmp)+" )";
    defLst.add(stmp);
    }
  if(this.chkMsk(3))
    {//Shadow ( mode )
    mode = "";	// default
    // When several shadow bits are set, the highest wins. Example: bits 16 and 19 give "Treeline".
    // Align and PickupType work the same way.
    if(this.chkMsk(16)) mode = "None";
    if(this.chkMsk(17)) mode = "Round";
    if(this.chkMsk(18)) mode = "Rect";
    if(this.chkMsk(19)) mode = "Treeline";
    if(this.chkMsk(20)) mode = "Dynamic";
    stmp = "\tShadow ( "+mode+" )";
    defLst.add(stmp);
    }
  if(this.chkMsk(4))
    {//Align ( mode )
    mode ="";
    if(this.chkMsk(24)) mode = "None";
    stmp = "\tAlign ( "+mode+" )";
    defLst.add(stmp);
    }
  if(this.chkMsk(7))
    {//PickupType ( type )
    mode ="";
    if(this.chkMsk(28)) mode = "_FUEL_DIESEL_";
    if(this.chkMsk(29)) mode = "_FUEL_WATER_";
    if(this.chkMsk(30)) mode = "_FUEL_COAL_";
    stmp = "\tPickupType ( "+mode+" )";
    defLst.add(stmp);
    }
  if(this.chkMsk(8))
    {//StoreMatrix
    stmp = "\tStoreMatrix ()";
    defLst.add(stmp);
    }
  if(this.chkMsk(9))
    {//NoDirLight
    stmp = "\tNoDirLight ()";
    defLst.add(stmp);
    }
  if(this.chkMsk(10))
    {//TunnelEntrance
    stmp = "\tTunnelEntrance ()";
    defLst.add(stmp);
    }
  if(this.chkMsk(11))
    {//AnimShape
    stmp = "\tAnimShape ()";
    defLst.add(stmp);
    }
  if(this.chkMsk(1))
    {//Description
    stmp = "\tDescription ( "+TSUtil.addStr(this.desc)+" )";
    defLst.add(stmp);
    }
  // Lines are appended and the list is never cleared, so the iterator also covers earlier content.
  defLst.add(")");	//##ObjDef
  return(defLst.iterator());
  }

/**
 * Info &rArr;Filename.
 *
 * @return Filename, or NULL if option 31 is set.
 */
protected final String getName()
  {
  if(this.chkMsk(31)) return(null);
  return(this.shape);
  }

/**
 * Check if the shape is missing from the name set.
 *
 * @param topEx &rArr;TopNames.
 * @return true if no shape or shape not in the set.
 */
protected final boolean refers(TSNameSet topEx)
  {
  // A missing shape counts as not contained.
  if(this.shape == null) return(true);
  return(!topEx.contains(this.shape));
  }

/**
 * Set properties.
 *
 * @param objDsc &rArr;Object decription.
 * @param objType &rArr;Object classification.
 * @return First declaration (true) or multiple.
 */
protected final boolean setVal(String objDsc,int objType)
  {boolean bChk;

  // True only if no type was set before; the values are overwritten in both cases.
  bChk = this.objType < 0;
  this.desc = objDsc;
  this.objType = objType;
  return(bChk);
  }

/**
 * Object info.
 *
 * @return "TSObjDef{&lt;Type&gt;:'&lt;FileName&gt;'(&lt;Type&gt;)-'&lt;Descr&gt;'-&lt;Options&gt;}".
 */
@Override
protected final String toStr()
  {String stmp;
  
  stmp = "TSObjDef{"+TSUiD.getName(this.objType)+":'"+this.shape+"'("+this.objType+")-";
  stmp += "'"+this.desc+"'-";
  stmp += super.toStr();
  stmp += "}";
  return(stmp);
  }

}
