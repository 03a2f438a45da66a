import java.util.Iterator;
import java.util.TreeSet;

/*
 * class <b>TSNode</b>.
 * <p>Node with quad position, direction, connection, shape and section references.</p>
 */
class TSNode extends TSOpts
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr						= " 3.4.00 07.08.2008";
/**
 * ID.
 */
private int Id													= -1;
/**
 * UiD.
 */
private TSUiD Uid;
/**
 * Quad X.
 */
private int quadX;
/**
 * Quad Z.
 */
private int quadZ;
/**
 * Quad.
 */
private TSQuad quadRef;
/**
 * Position rel. Quad.
 */
private TSQPos Pos;
/**
 * Direction Matrix 1.
 */
private double dir1;
/**
 * Direction Matrix 2.
 */
private double dir2;
/**
 * Direction Matrix 3.
 */
private double dir3;
/**
 * Connection start.
 */
private int connStart;
/**
 * Connection end.
 */
private int connEnd;
/**
 * Connection options.
 */
private int connOpt;
/**
 * Shape Nr. (Original).
 */
private int shapeNr;
/**
 * Section Nr. (Original) or -1 if missing.
 */
private int sectNr;
/**
 * Section.
 */
private TSSc sect;
 
/**
 * <p><b>TSNode</b> - Class constructor &hArr;Default.</p>
 *
 */
protected TSNode()
  {
  super();
  // Integer.MIN_VALUE means no quad is set. setID warns when it overwrites a quad, and fndWrld
  // gives up while either value is still MIN_VALUE.
  quadZ = quadX	= Integer.MIN_VALUE;	// none!
  this.dir1=this.dir2=this.dir3 = 0.0;	// direction matrix
  this.connOpt	= 0;	// connection options
  this.connEnd	= this.connStart		= 0;	// Track Connection
  // -1 means no shape or section. clrS treats a negative shapeNr as "no shape, removable".
  this.sectNr	= this.shapeNr			= -1;
  this.Id		= -1;
  this.Pos		= null;
  this.quadRef	= null;
  this.Uid		= null;
  this.sect		= null;
  }

/**
 * <p><b>TSNode</b> - Class constructor &hArr;Number of shape and section.</p>
 *
 * @param nrSh &rArr;Number of shape.
 * @param nrSc &rArr;Number of section.
 */
protected TSNode(int nrSh,int nrSc)
  {
  // Runs the default constructor first, so every field not set here keeps its "none" value.
  this(); // ensure default
  this.shapeNr	= nrSh;
  this.sectNr	= nrSc;
  }

/**
 * Accept change in altitude.
 *
 * @param delta Amount of change in altitude.
 * @return Error message or NULL when success.
 */
protected String adjHgt(double delta)
  {String stmp;
  
  // Without a position, nothing changes and only the message is returned.
  if(this.Pos == null)
    {//no position
    stmp = TSLogg.getKey("TSNdeA01");
    }
  else
    {//ok
    this.Pos.addPosY(delta);
    stmp = null;
    }
  return(stmp);
  }


/**
 * Change UiD.
 *
 * @param uid &rArr;New UiD.
 * @return Old UiD.
 */
protected TSUiD chgUid(TSUiD uid)
  {
  TSUiD utmp	= this.Uid;
  
  // A null uid leaves the current UiD in place. The old one is returned either way, so
  // chgUid(null) only reads it.
  if(uid != null) this.Uid = uid;
  return(utmp);
  }

/**
 * Check ident with def. quad and ident.
 * <p>Uses the UiD if set, else the stored Id.</p>
 *
 * @param obj		&rArr;Object (Session Quad).
 * @param nodeId	&rArr;Node Id.
 * @return True if object does not refer.
 */
protected boolean chkId(TSQuad obj,int nodeId)
  {TSQDef qtmp		= null;
  
  // A negative nodeId never refers to this node.
  if(nodeId < 0) return(true);
  if(this.Uid != null)
    {//UiD validation
    // When a UiD is set, its key decides and the stored Id is ignored.
    if(this.Uid.getUiD(0) != nodeId)
      {//failed, key not equal
      return(true);	// always failed!
      }
    qtmp	= this.Uid.chgQDf(null);	// Quad definition
    // If the UiD carries a quad, that alone decides: it matches only the very same object
    // (reference compare), and quadRef and coordinates are not consulted.
    if(qtmp instanceof TSQuad)
      {//ok, is Quad reference
      if(qtmp != obj)
        {//bind to this object required!
        return(true);	// ### break
        }
      else
        {//passed
        return(false);	// ### break (only this is passed!)
        }
      }
    }
   else
    {//use stored Id
    if(this.Id != nodeId)
      {//failed, key not equal
      return(true);	// ### break (always failed!)
      }
    }
  // Bind
  if(this.quadRef != null)
    {//bound
    if(this.quadRef == obj)
      {//bound after match
      return(false);	// ### break (only this is passed!).
      }
    else
      {//failed
      return(true);  // ### break
      }
    }
  //bind to this object by coordinates?
  if(obj.isWrld(this.quadX,this.quadZ)) return(false);
  return(true);
  }

/**
 * Check if connection to section can be established.
 *
 * @param scTv the available sections.
 * @param rut the route to use.
 * @return error message or NULL on success.
 */
protected String chkSc(TSSect[]scTv,TSRoute rut)
  {String stmp		= null;
  
  if(scTv == null)
    {//none referenced
    stmp = TSLogg.getKey("TSNdeC01");
    }
   else
    {
    // A route mapping takes precedence over a plain index into scTv.
    if(rut.isScL(this.sectNr))
      {//ok, mapped
      this.sect = rut.chgScT(this.sectNr,null);
      if(this.sect != null)
        {//ok
        // Each bound section counts this node. clrS gives the count back only when the section is
        // a TSScL.
        this.sect.incCntS(1);
        }
       else
        {//failed
        stmp = TSLogg.getMsg("TSNdeC02",this.sectNr);
        }
      }
     else if(this.sectNr >= 0 && this.sectNr < scTv.length)
      {//ok
      this.sect = scTv[this.sectNr];
      if(this.sect != null)
        {//ok
        this.sect.incCntS(1);
        }
       else
        {//null pointer!
        stmp = TSLogg.getMsg("TSNdeC03",this.sectNr);
        }
      }
     else
      {//invalid value
      // The route's used count only chooses the message. Example: scTv.length 10, sectNr 12: a
      // route using 11 gives C04, one using 8 gives C05.
      int nr = rut.get$Sc(true)/*used number*/;
      if(nr >= scTv.length)
        {//route uses more sections than available
        stmp = TSLogg.getMsg("TSNdeC04",null,this.sectNr,nr);
        }
       else
        {//Section not available!
        stmp = TSLogg.getMsg("TSNdeC05",null,this.sectNr,scTv.length);
        }
      }
    }
  return(stmp);
  }

/**
 * Check if shape and section are related.
 *
 * @param sh &rArr;Shape.
 * @return error message or NULL on success.
 */
protected String chkScR(TSSh sh)
  {String stmp		= null;
  Iterator<?> iti;
  
  iti = sh.getSc();
  if(iti == null) return(TSLogg.getMsg("TSNdeC11",sh.getNr(true)));
  while(iti.hasNext())
    {//search
    // Compares by reference with the section bound by chkSc. The message below dereferences sect, so
    // chkSc must have bound it first.
    if(iti.next() == this.sect) return(stmp);	// ### RETURN
    }
  return(TSLogg.getMsg("TSNdeC12",null,this.sect.getNr(true),sh.getNr(true)));
  }

/**
 * Check if shape ID = passed ID.
 *
 * @param id ID to compare with.
 * @return error message or NULL on success.
 */
protected String chkSh(int id)
  {String stmp = null;

  if(id != this.shapeNr)
    {//no match
    // Message locates the node as "quadX,quadZ,Id".
    stmp=TSLogg.getMsg("TSNdeH11",""+this.quadX+","+this.quadZ+","+this.Id,this.shapeNr,id);
    }
  return(stmp);
  }

/**
 * Check if shape is referenced in shape list.
 *
 * @param  shapes the available shapes
 * @param  objRut the required route
 * @return error message or NULL on success.
 */
protected String chkSh(TSShape[]shapes,TSRoute objRut)
  {String stmp		= null;
  
  if(shapes == null)
    {//no real shape
    stmp=TSLogg.getKey("TSNdeH01");
    }
  else
    {//next check
    TSShL shtmp;
    // A null result from chkShT is taken as "mapped in the route".
    if(objRut.chkShT(this.shapeNr,true) == null)
      {//ok, mapped
      if((shtmp = objRut.chgShT(this.shapeNr,null)) != null)
        {//ok
        // Counted here and released again in clrS.
        shtmp.incCntS(1);
        }
      else
        {//failed
        stmp = TSLogg.getMsg("TSNdeH02",this.shapeNr);
        }
      }
     else if(this.shapeNr >= 0 && this.shapeNr < shapes.length)
      {//ok
      // A shape taken straight from the array is only checked, not counted.
      if(shapes[this.shapeNr] == null)
        {//null pointer!
        stmp=TSLogg.getMsg("TSNdeH03",this.shapeNr);
        }
      }
     else
      {//invalid value
      int nr = objRut.get$Sh(true)/*used number*/;
      if(nr >= shapes.length)
        {//route uses more shapes than available
        stmp=TSLogg.getMsg("TSNdeH04",null,this.shapeNr,nr);
        }
       else
        {//Shape not available!
        stmp=TSLogg.getMsg("TSNdeH05",null,this.shapeNr,shapes.length);
        }
      }
    }
  return(stmp);
  }

/**
 * Clear Shape and Section references.
 *
 * @param maxShp Nr of Shapes of current object(session).
 * @param objRut the route.
 * @return True if can be removed during shape clearing.
 */
protected boolean clrS(int maxShp,TSRoute objRut)
  {TSShL shtmp;
  
  if(this.sect != null)
    {//release mapped section
    // Only a TSScL gets its count back; sect itself stays referenced.
    if(this.sect instanceof TSScL) ((TSScL)this.sect).incCntS(-1);
    }
  if(this.shapeNr < 0)
    {//no shape
    return(true);  // ### break (return)
    }
    
  // Shapes numbered below maxShp belong to the session; they are kept and their count is not
  // touched.
  if(this.shapeNr < maxShp)
    {//owned shape
    return(false);
    }
  // A number at or above the route's used count has no entry, so the node can go.
  if(objRut.get$Sh(true) <= this.shapeNr) return(true); //inexistent
  
  if((shtmp = objRut.chgShT(this.shapeNr,null)) == null)
    {//failed
    return(true);
    }
  // Releases the count taken in chkSh for a route-mapped shape.
  shtmp.incCntS(-1);
  return(false);
  }

/**
 * Absolute height compare.
 *
 * @param absPos &rArr;Absolute Position.
 * @return Distance, height if no position passed, or NaN.
 */
protected double cmpAbs(TSQPos absPos)
  {if(this.Pos == null) return(Double.NaN);
   else if(absPos == null) return(this.Pos.getPosY());
  return(this.Pos.cmpAbs(absPos));
  }

/**
 * Create coordinates.
 *
 * @return coordinate object or NULL.
 */
protected TSCoo crCoo()
  {if(this.Pos == null) return(null);
  return(this.Pos.crCoo());
  }

/**
 * Create definition.
 *
 * @param ident Additional IDENT string.
 * @param isRelOpt If this is a connection relation.
 * @return UiD(SIds_def).
 */
protected String crDef(String ident,boolean isRelOpt)
  {String stmp;

  // A relation line has no "UiD (" prefix and no closing parenthesis. Example: ident "X",
  // connStart 3, no position, not a relation gives "\t\t\tUiD ( X 3 0 0 0 0 0", then the three
  // direction values, then " )".
  stmp = (isRelOpt ? " " : "\t\t\tUiD ( ");
  stmp += ident+" "+this.connStart;
  if(isRelOpt)
    {//INCL Connection
    stmp += " "+this.connEnd;
    stmp += " "+TSUtil.toHex(this.connOpt,2);
    }
  if(this.Pos == null)
    {//no position
    // The same five zero fields that getPos() returns without a position.
    stmp += " 0 0 0 0 0";
    }
   else
    {//normal
    stmp += " "+this.Pos.getPos(0);
    }
  // Direction Matrix
  stmp += TSUtil.putFV(this.dir1,0);
  stmp += TSUtil.putFV(this.dir2,0);
  stmp += TSUtil.putFV(this.dir3,0);
  // Trailer
  stmp += (isRelOpt ? " " : " )");
  return(stmp);
  }

/**
 * Create position.
 *
 * @return new position or NULL if none.
 */
protected TSQPos crPos()
  {if(this.Pos == null) return(null);
  // Returns a new TSQPos built from Pos, never Pos itself.
  return(new TSQPos(this.Pos));
  }

/**
 * Find session Quad reference &hArr;world pos.
 *
 * @param objQds WorldMap.
 * @param fromCC &rArr;True to search by position.
 * @return reference or NULL.
 */
protected TSQuad fndWrld(TreeSet<TSQuad> objQds,boolean fromCC)
  {if(this.Pos == null) return(null);
  else if(fromCC) return(this.Pos.fndWrld(objQds));
  else if(this.quadX == Integer.MIN_VALUE) return(null);
  else if(this.quadZ == Integer.MIN_VALUE) return(null);
  
  for(TSQuad qtmp:objQds)
    {// search for spot
    // The first quad in TreeSet order that matches is bound and returned.
    if(qtmp.isWrld(this.quadX,this.quadZ))
      {//found
      this.quadRef = qtmp;
      return(qtmp);	// ### return ###
      }
    }
  return(null);
  }

/**
 * Info &rArr;Directions.
 * @param idx Index (0-2).
 * @return Value or NaN.
 */
protected double getDir(int idx)
  {switch(idx)
    {case 0 : return(this.dir1);
    case 1 : return(this.dir2);
    case 2 : return(this.dir3);
    default: return(Double.NaN);
    }
  }

/**
 * Info &rArr;Quad reference/world.
 *
 * @param brief True for brief format (without ID).
 * @return QuadReference/World, ...
 */
protected String getId(boolean brief)
  {String stmp	= null;
  
  if(this.quadRef != null)
    {//quad defined
    if(brief)
      {//no brief info for bound quad
      // Brief info with a bound quad is always null.
      return(stmp);	// null
      }
    stmp = this.quadRef.getInf(1);
    }
   else
    {//position information
    stmp = ""+this.quadX+" "+this.quadZ;
    }
    
  if(brief) return(stmp);
  stmp = stmp+" "+this.Id;
  return(stmp);
  }

/**
 * Info &rArr;Objects &hArr;Message of specific type.
 *
 * @param type The type of message.
 * @param left Message at left side.
 * @return separated string &rArr;message.
 */
protected String getMsg(int type,String left)
  {String stmp	= null;
  
  stmp = ""+this.quadX+","+this.quadZ+","+this.Id;
  
  switch(type)
    {case 0:
      return(TSLogg.getMsg("TSNdeM01",stmp,left));
    case 1:
      return(TSLogg.getMsg("TSNdeM02",stmp,left));
    case 2:
      return(TSLogg.getMsg("TSNdeM03",null,this.quadX,this.quadZ));
    case 3:
      // Type 3 needs a position; Pos is dereferenced without a check.
      return(TSLogg.getMsg("TSNdeM07",this.Pos.getPos(3)));
    case 4:
      return(TSLogg.getMsg("TSNdeM04",stmp));
    case 5:
      return(TSLogg.getMsg("TSNdeM05",stmp,left));
    case 6:
      return(TSLogg.getKey("TSNdeM06"));
    default: // Unknown
      return(TSLogg.getMsg("TSNdeM09",type));
   }
  }

/**
 * Info &rArr;Position.
 *
 * @return Position or zero values.
 */
protected String getPos()
  {if(this.Pos == null) return("0 0 0 0 0");
  else return(this.Pos.getPos(0));
  }

/**
 * Info &rArr;Section number.
 *
 * @param usePool Passed to the section; original number if no section.
 * @return Nr or status.
 */
protected int getSc(boolean usePool)
  {
  // -3 marks "no section" when usePool is false.
  if(this.sect == null) return(((usePool) ? this.sectNr : -3));
  else return(this.sect.getNr(usePool));
  }

/**
 * Info &rArr;Section value.
 *
 * @param chk &rArr;true for LR.
 * @return LR or Angle.
 */
protected double getScV(boolean chk)
  {
  if(this.sect == null) return(Double.NaN);
  if(chk) return(this.sect.getLR());
  else return(this.sect.getAng());
  }

/**
 * Info &rArr;Shape number, if object refers.
 *
 * @param usePool True for the original shape number.
 * @return Nr or status.
 */
protected int getSh(boolean usePool)
  {
  if(usePool) return(this.shapeNr);
  else
    {//UiD defined ?
    // -3: no UiD. Below, -4: a UiD without a shape reference.
    if(this.Uid == null) return(-3);
    } // No Uid?
    
  {//check UiD shape
  TSSh shtmp = this.Uid.chgShR(null);
  if(shtmp == null)
    {//no shape reference
    return(-4);	// ### return
    }
  return(shtmp.getNr(false));
  }
  }

/**
 * Info &rArr;ID.
 *
 * @return ID.
 */
protected int getUid()
  {return(this.Id);
  }

/**
 * Verify if Track Terminator/Dummy.
 *
 * @return true if end of line NDE.
 */
protected boolean isT()
  {
  // A terminator has connEnd below connStart; the default 0/0 is not one.
  return(this.connEnd < this.connStart);
  }

/**
 * Set Connection.
 *
 * @param start Connection start.
 * @param end Connection end.
 * @param opt Connection optons.
 * @return error message or NULL.
 */
protected String setConn(int start,int end,int opt)
  {this.connStart	= start;
  this.connEnd		= end;
  this.connOpt		= opt;
  return(null);
  }

/**
 * Set Direction Matrix.
 *
 * @param dirM1 matrix 1.
 * @param dirM2 matrix 2.
 * @param dirM3 matrix 3.
 * @return error message or NULL.
 */
protected String setDir(double dirM1,double dirM2,double dirM3)
  {this.dir1 = dirM1;
  this.dir2 = dirM2;
  this.dir3 = dirM3;
  return(null);
  }

/**
 * Set ID.
 *
 * @param qx &rArr;Quad X.
 * @param qz &rArr;Quad Z.
 * @param id &rArr;ID.
 * @return NULL or comment.
 */
protected String setID(int qx,int qz,int id)
  {String stmp = null;
  
  // A negative id is rejected and no field is changed.
  if(id < 0)
    {//invalid
    return(TSLogg.getMsg("TSNdeI01",id));
    }
  // Each later warning replaces the earlier one, so only the last is returned, and the new values
  // are stored anyway.
  if(this.Id >= 0)
    {//node reinit!
    stmp = TSLogg.getMsg("TSNdeI02",this.Id);
    }
  if(this.quadX != Integer.MIN_VALUE)
    {//node quad reset!
    stmp = TSLogg.getMsg("TSNdeI03",this.quadX);
    }
  if(this.quadZ != Integer.MIN_VALUE)
    {//node quad reset!
    stmp = TSLogg.getMsg("TSNdeI04",this.quadZ);
    }
  this.quadX	= qx;
  this.quadZ	= qz;
  this.Id		= id;
  return(stmp);
  }

/**
 * Set position.
 *
 * @param newPos &rArr;Position reference.
 * @return Old POS or null.
 */
protected TSQPos setPos(TSQPos newPos)
  {TSQPos ptmp = this.Pos;
  // Stores the reference as given, unlike crPos, which builds a new object.
  this.Pos = newPos;
  return(ptmp);
  }

/**
 * To String.
 * @return "TSNode{((QuadX,QuadZ,ID)/(ShapeNr,SectionNr)-(POS)-(UiD))}".
 */
@Override
protected final String toStr()
  {String stmp;
  
  stmp = "TSNode{(("+this.quadX+","+this.quadZ+","+this.Id+")/";
  stmp += "("+this.shapeNr+","+this.sectNr+")-";
  if(this.Pos == null) stmp += "<null>)-";
  else stmp += this.Pos.toStr()+")-";
  if(this.Uid == null) stmp += "<NoUiD>-";
  else stmp += this.Uid.toStr()+"-";
  if(this.sect == null) stmp += "<NoSect>";
  else stmp += this.sect.getNr(true);
  stmp += "-"+super.toStr();
  stmp +="}";
  return(stmp);
  }

}
