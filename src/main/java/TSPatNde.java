import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/*
 * class <em>TSPatNde</em>.
 *
 * <p>Path node with next and alternate node references and a PDP reference.</p>
 */
@SuppressWarnings("serial")
class TSPatNde implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr			= " 3.4.06 23.10.2009";
/**
 * Node index.
 */
private int index;
/**
 * Node options.
 */
private int options;
/**
 * Reference count.
 */
private int count;
/**
 * Next node.
 */
private TSRefC next;
/**
 * Alternate node.
 */
private TSRefC alt;
/**
 * PDP reference.
 */
private TSPatPDP pdp;

/**
 * <p><em>TSPatNde</em> - Class constructor &hArr;Init.</p>
 */
protected TSPatNde()
  {super();
  // Index -1 means unnumbered. The count tracks how many nodes link here.
  this.count=this.options	= 0;
  this.index	= -1;
  this.next		= this.alt	= null;
  this.pdp		= null;
  }

/**
 * <p><em>TSPatNde</em> - Class constructor &hArr;Init.</p>
 *
 * @param nr &rArr;Node number.
 * @param opt &rArr;Node options.
 * @param nxt &rArr;Next node.
 * @param alt &rArr;Node ALT.
 */
protected TSPatNde(int nr,int opt,TSRefC nxt,TSRefC alt)
  {this();
  this.index	= nr;
  this.options	= opt;
  this.next		= nxt;
  this.alt		= alt;
  }

/**
 * Change node number.
 *
 * @param nr &rArr;New value, ignored if negative.
 * @return old number.
 */
protected int chgNr(final int nr)
  {int itmp	= this.index;
  
  // A negative nr only reads, which is why crDef and fndNxt call chgNr(-1).
  if(nr >= 0) this.index = nr;
  return(itmp);
  }

/**
 * Change PDP.
 *
 * @param newPdp &rArr;New PDP object or NULL.
 * @return old PDP or NULL.
 */
protected TSPatPDP chgPDP(TSPatPDP newPdp)
  {TSPatPDP otmp	= this.pdp;
  
  // A null argument cannot clear the PDP; it only reads it.
  if(newPdp != null) this.pdp = newPdp;
  return(otmp);
  }

/**
 * Get next or alt node.
 *
 * @param next true if next !false=alt
 * @return &rArr;Object or NULL.
 */
protected final TSPatNde chkNxt(boolean next)
  {TSRefC nid = (next ? this.next : this.alt);
  // This class uses chgRef(null) as a read of the bound node.
  if(nid == null) return(null);
  else return((TSPatNde)nid.chgRef(null));
  }

/**
 * Create definition.
 *
 * @param defLst For returning the definition line and warnings.
 * @return Iterator of the list.
 */
protected final Iterator<String> crDef(ArrayList<String> defLst)
  {String stmp,pdpNr;
  TSPatNde xtmp;
  
  stmp = "\t\tTrPathNode ( "+TSUtil.toHex(this.options,8)+" ";
  // A missing link is written as the fixed value 4294967295, both for next and alt.
  if(this.next == null) stmp += "4294967295 ";
  else
    {
    if((xtmp = (TSPatNde)this.next.chgRef(null)) == null)
      {
      defLst.add(TSLogg.getMsg("TSPatN01",this.index));
      // Unbound: a warning is added and the stored number is written.
      stmp += this.next.chgNr(Integer.MIN_VALUE);
      }
    else stmp += xtmp.chgNr(-1);
    stmp += " ";
    }
  if(this.alt == null) stmp += "4294967295 ";
  else
    {
    if((xtmp = (TSPatNde)this.alt.chgRef(null)) == null)
      {
      defLst.add(TSLogg.getMsg("TSPatN02",this.index));
      stmp += this.alt.chgNr(Integer.MIN_VALUE);
      }
    else stmp += xtmp.chgNr(-1);
    stmp += " ";
    }
  if(this.pdp == null)
    {//no PDP
    // Without a PDP, 0 is written and a warning is added.
    pdpNr = "0";
    defLst.add(TSLogg.getMsg("TSPatN03",this.index));
    }
  else
    {
    pdpNr = this.pdp.chgNr(-1)+"";
    }
  stmp += pdpNr+" )";
  // The definition line is added after its warnings.
  defLst.add(stmp);
  return(defLst.iterator());
  }

/**
 * Resolve next or alt reference by node number.
 *
 * @param next true if next !false=alt
 * @param patNds list of pattern nodes.
 * @return error message or NULL.
 */
protected String fndNxt(boolean next,ArrayList<TSPatNde> patNds)
  {TSRefC nid = (next ? this.next : this.alt);
  int refnr;

  if(nid == null) return(null);

  // Reads the stored number without changing it.
  refnr = nid.chgNr(Integer.MIN_VALUE);
  // Numeric
  for(TSPatNde xtmp:patNds)
    {
    if(xtmp == null)
      {
      throw new IllegalStateException(TSLogg.getMsg("Msg908","TSPatNde==null","TSPatNde.fndNxt()",0));
      }
    // The first node with that index is bound; later duplicates are never reached.
    if(xtmp.chgNr(-1) == refnr)
      {
      nid.chgRef(xtmp);
      // The target counts each referrer, as next or alt.
      xtmp.incCnt(1);
      return(null);  // ### break !bind, ok
      }
    }
  // Error
  return(TSLogg.getMsg((next ? "TSPatF01" : "TSPatF02"),refnr));
  }

/**
 * Change reference quantity.
 *
 * @param cnt Change (-1,1).
 * @return old count
 */
protected final int incCnt(int cnt)
  {int itmp	= this.count;
  
  if(cnt < 0)
    {//count never drops below zero
    // Clamped so the count never goes negative. Example: count 2, cnt -5 gives -2 and the count
    // becomes 0.
    cnt = Math.max(cnt,((-this.count)));
    }
  this.count += cnt;
  return(itmp);
  }

/**
 * Node information.
 *
 * @return "TSPatNde{Ix,Opt,(Nxt=(Nr,bound),(Alt=(Nr,bound),(PDP=set)}".
 */
protected final String toStr()
  {String stmp;
  
  stmp = "TSPatNde{"+this.index+","+this.options+",";
  stmp += "(Nxt=(";
  if(this.next == null) stmp += "-1,false";
  else stmp += this.next.chgNr(Integer.MIN_VALUE)+","+(this.next.chgRef(null) != null);
  stmp += "),";
  stmp += "(Alt=(";
  if(this.alt == null) stmp += "-1,false";
  else stmp += this.alt.chgNr(Integer.MIN_VALUE)+","+(this.alt.chgRef(null) != null);
  stmp += "),";
  stmp += "(PDP="+(this.pdp != null)+")";
  stmp += "}";
  return(stmp);
  }

}
