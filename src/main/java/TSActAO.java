/*
 * Holds one activity object: a train reference, an ID, a direction and a position, plus whatever
 * it inherits. crDef writes one definition line per mode, fndWrld reports a position that lies
 * outside a given set of world tiles, and maxID lets a caller find the highest ID over many
 * objects. ID and direction stay at Integer.MIN_VALUE until set.
 */
import java.util.TreeSet;

// *****************************************************************************
//
// TSActAO
// =======
//
// Activity objects container
//
// *****************************************************************************
class TSActAO extends TSOpts {
 
  private TSTrain Trn=null;                   // object ref
  /**
   * Integer.MIN_VALUE marks an unset value; chgDir treats that value as no change.
   */
  private int ID=Integer.MIN_VALUE,           // object ID
              Dir=Integer.MIN_VALUE;          // Direction
  private TSQPos Pos=null;                    // Pos

  
  // *************************************************** Constant Declaration
  
  protected final static String IdStr=" 3.4.00 29.01.2009";
  
  
  // *********************************************************** Constructors
  
  protected TSActAO() { }

  
  // **************************************************** Instance Methods
  
  protected final int chgDir( int Dirn ) { int Temp=Dir;
    if ( Dirn != Integer.MIN_VALUE ) Dir=Dirn; return Temp;
  }
  
  protected final TSTrain chgTrn( TSTrain NewTrn ) { TSTrain Temp=Trn;
    if ( NewTrn != null ) Trn=NewTrn; return Temp;
  }
  
  
  /**
   * Returns a line indented by four tabs; any mode other than 0, 16, 17 or 18 gives an
   * Unknown_Type marker instead of failing, and an unset Dir or ID prints as -2147483648.
   */
  protected final String crDef( int Mode ) {
    String Temp="\t\t\t\t";
    switch ( Mode ) {
      case  0: Temp+="ObjectType ( WagonsList )"; break;
      case 16: Temp+="Direction ( "+Dir+" )"; break;
      case 17: Temp+="ID ( "+ID+" )"; break;
      case 18:
        // Without a position, question marks are written as placeholders.
        if ( Pos == null ) Temp+="Tile ( ? ? ? ? )";
        else Temp+="Tile ( "+Pos.getPos( 4 )+" )";
        break;
      default: Temp+="Unknown_Type("+Mode+")"; }
    return Temp;
  }

  
  // check if Tile is in World and return position string
  // ret: position string, return NULL if OK
  
  protected final String fndWrld( TreeSet<TSQuad> World ) {
    // Returns null only when the position is found in World; otherwise it returns the position
    // string, or the placeholders when there is no position.
    if ( Pos == null ) return "? ? ? ?";
    if ( Pos.fndWrld( World ) != null ) return null;
    return Pos.getPos( 4 );
  }
  
  protected final int maxID( int Old ) {
    // An unset ID is Integer.MIN_VALUE, so it never wins; starting from Integer.MIN_VALUE and
    // passing each object gives the highest ID that is set.
    return Math.max( Old, ID );
  }
  
  /**
   * Unlike chgDir, any value is stored here, including Integer.MIN_VALUE, and the old ID is
   * returned.
   */
  protected final int setID( int NewID ) { int Temp=ID; ID=NewID; return Temp; }
  protected final TSQPos setPos( TSQPos NewPos ) { TSQPos Temp=Pos; Pos=NewPos; return Temp; }
  
  
  // *********************************************** Data Conversion Methods
  
  @Override
  protected final String toStr() {
    String Temp="TSActAO{";
    Temp+=""+ID+","+Dir+",";
    if ( Pos == null ) Temp+="<null>"; else Temp+=Pos.toStr();
    // Absent references print as <null>, and the inherited data is appended before the closing
    // brace.
    Temp+=","; if ( Trn == null ) Temp+="<null>"; else Temp+=Trn.toStr();
    
    return Temp+super.toStr()+"}";
  }
  
}                                          //  ---------------------  TSActAO
