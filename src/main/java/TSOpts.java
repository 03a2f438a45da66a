import java.io.Serializable;

/*
 * class <em>TSOpts</em>.
 * <p>Bit mask of options (bits 0-31).</p>
 */
@SuppressWarnings("serial")
class TSOpts implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr			= " 3.4.04 13.09.2009";
/**
 * Object properties/information content.
 */
private int mask;

/**
 * Set default options.
 */
protected TSOpts()
  {this.mask = 0;
  }

/**
 * Set default options.
 *
 * @param defOpt &rArr;Default options.
 */
protected TSOpts(int defOpt)
  {this.mask = defOpt;
  }

/**
 * Copy options.
 *
 * @param objSrc &rArr;Source object.
 */
protected TSOpts(TSOpts objSrc)
  {
  this.mask = objSrc.mask;
  }

/**
 * Swap mask.
 * Set mask to new value and return old one.
 *
 * @param newMask &rArr;New mask.
 * @return Old mask.
 */
protected final int $init(int newMask)
  {int optTmp = this.mask;

  this.mask = newMask;
  return(optTmp);
  }
 
/**
 * Check for bit ( mask&(1&lt;&lt;opt) != 0 ).
 *
 * @param opt &rArr;Index.
 * @return true if bit is on.
 */
protected boolean chkMsk(int opt)
  {if((opt>=0)&&(opt<=31))
    {
    // opt must lie in 0..31. Java shifts take the count mod 32, so 1<<33 would test bit 1.
    return((this.mask & ((1<<opt))) != 0);
    }
  throw new IllegalArgumentException(TSLogg.getMsg("Msg901","chkMsk",opt,1));
  }

/**
 * Check for bit ( value&(1&lt;&lt;opt) != 0 ).
 * static
 *
 * @param opt &rArr;Index.
 * @param value &rArr;Value.
 * @return true if bit is on.
 */
protected static boolean chkMsk(int opt,int value)
  {if((opt>=0)&&(opt<=31))
    {
    return((value & ((1<<opt))) != 0);
    }
  throw new IllegalArgumentException(TSLogg.getMsg("Msg901","chkMsk",opt,1));
  }

/**
 * Clear option ( mask &amp;= ~(1&lt;&lt;opt) ).
 *
 * @param opt &rArr;Index.
 * @return Old state.
 */
protected final boolean clrMsk(int opt)
  {if((opt>=0)&&(opt<=31))
    {boolean bool = true;
    int moved = (1<<opt);
    
    // The previous state is returned, not the new one.
    if((this.mask & moved)==0) bool = false;
    this.mask &= (~(moved));
    return(bool);
    }
  throw new IllegalArgumentException(TSLogg.getMsg("Msg901","clrMsk",opt,1));
  }

/**
 * Clear option ( value &amp; ~(1&lt;&lt;opt) ).
 * static
 *
 * @param opt &rArr;Index.
 * @param value &rArr;Value.
 * @return &rArr;New Value.
 */
protected static int clrMsk(int opt,int value)
  {if((opt>=0)&&(opt<=31))
    {
    int moved = (1<<opt);
    return(value & (~(moved)));
    }
  throw new IllegalArgumentException(TSLogg.getMsg("Msg901","clrMsk",opt,1));
  }

/**
 * Count set bits within mask.
 *
 * @param bits &rArr;Mask.
 * @return Nr of set bits.
 */
protected final int cntMsk(int bits)
  {int nr=0;	// Count

  // Counts only bits set in both. Example: bits 0b1010 with mask 0b0110 gives 1.
  bits &= this.mask;	// clear according to mask

  while(bits != 0)
    {
    if((bits & 1) != 0) nr++;	// Count
    // The unsigned shift ends the loop when bit 31 is set. A signed shift would keep the value
    // negative forever.
    bits >>>= 1;
    }
  return(nr);
  }

/**
 * Count set bits of value within mask.
 * static
 *
 * @param bits &rArr;Mask, 0 for all bits.
 * @param value &rArr;Value.
 * @return Nr of set bits.
 */
protected static int cntMsk(int bits,int value)
  {int nr=0;	// Count

  // Here 0 selects all bits. The instance cntMsk returns 0 for 0.
  if(bits == 0) bits =-1;
  bits &= value;	// clear according to mask

  while(bits != 0)
    {
    if((bits & 1) != 0) nr++;	// Count
    bits >>>= 1;
    }
  return(nr);
  }

/**
 * Find lowest set or cleared bit position.
 *
 * @param set true for set bit or false for cleared bit.
 * @return the index or Integer.MIN_VALUE if none.
 */
protected final int fndMsk(boolean set)
  {int mask = set ? this.mask : (~ this.mask);
  int nr=0;	// Count

  while(mask != 0)
    {
    if((mask & 1) != 0) break;	// Abort and let 'nr'
    mask >>>= 1;
    nr++;	// Step
    }
  // Integer.MIN_VALUE only when no matching bit exists, e.g. all 32 bits set when searching for a
  // cleared one.
  if(mask == 0) nr = Integer.MIN_VALUE;
  return(nr);
  }

/**
 * Get masked value.
 *
 * @param opt &rArr;Optionmask.
 * @return mask&amp;opt.
 */
protected final int getMsk(int opt)
  {
  return(this.mask & opt);
  }

/**
 * Update mask.
 *
 * @param bits &rArr;Option.
 * @return Bits which were not set before.
 */
protected final int orMsk(int bits)
  {int retval = ((~ this.mask) & bits);

  this.mask |= bits;
  return(retval);
  }

/**
 * Reset mask.
 *
 * @param bits &rArr;Option.
 * @return Old bits which was reset.
 */
protected final int resMsk(int bits)
  {int retval = (this.mask & bits);

  this.mask &= (~ bits);
  return(retval);
  }

/**
 * Set option ( mask |= 1&lt;&lt;opt ).
 *
 * @param opt &rArr;Index.
 * @return Old state.
 */
protected final boolean setMsk(int opt)
  {
  if((opt>=0)&&(opt<=31))
    {boolean bool = true;
    int moved = (1<<opt);
    
    if((this.mask & moved)==0) bool = false;
    this.mask |= moved;
    return(bool);
    }
  throw new IllegalArgumentException(TSLogg.getMsg("Msg901","setMsk",opt,1));
  }

/**
 * Set option ( value | 1&lt;&lt;opt ).
 * static.
 *
 * @param opt &rArr;Index.
 * @param value &rArr;Value.
 * @return &rArr;New value.
 */
protected static int setMsk(int opt,int value)
  {if((opt>=0)&&(opt<=31))
    {int moved = (1<<opt);
    return(value | moved);
    }
  throw new IllegalArgumentException(TSLogg.getMsg("Msg901","setMsk",opt,1));
  }

/**
 * Test mask.
 *
 * @param bits &rArr;Option.
 * @return Bits which are not set.
 */
protected final int tstMsk(int bits)
  {
  // 0 means every requested bit is set.
  return((~ this.mask) & bits);
  }

/**
 * To String.
 * @return "TSOpts{MM}".
 */
protected String toStr()
  {String stmp;
  
  stmp = "TSOpts";
  stmp += "{"+TSUtil.toHex(this.mask,-8)+"}";
  return(stmp);
  }

}
