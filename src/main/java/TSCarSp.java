// The concept of cars to be spawned "on demand"
class  TSCarSp  extends TSUiD	{	// Version 3.4.00 10.07.2008

protected static final String    IdStr = " 3.4.00 10.07.2008" ;

  private static final int   valMsk = 108068865 ;
  private static final int   reqMsk = 6356993 ;
  private static       int   addMsk = 33554438 ;

 private static String [ ]       reqNme = { "UiD", "TrItemId", "Position", "QDirection" } ;
                                   // The names of the required elements

 private int                ItCnt = 0 ;		// Items found ie High Water Mark
 private TSRefC [ ]          TrItm ;

  // Basic constructor
  protected  TSCarSp( )  {
    // TrItm stays null, so the link methods return their no-table codes.
    TrItm = null ;  }		// Really leave the structure empty

  protected  TSCarSp( int Ptm, int Typ )  {
    super( Ptm, 9, Typ ) ;    
    TrItm = new TSRefC[2] ; TrItm[1] = null ; TrItm[0] = null ;
    setOpt(7) ;  }

  // Add a refc record to the link table (Tyo required)
  protected int  addTrI( int Tyo, int Lnk )  {
    int   i ;
    if(Tyo != 1)    return ( -2 ) ;
    if(TrItm == null)	return ( -3 ) ;
    // ItCnt keeps growing past the two slots, so a third call returns 3 and a fourth 4. Readers
    // cap it with Math.min.
    i = ItCnt++ ;  if(ItCnt > TrItm.length)   return( ItCnt ) ;
    TrItm[i] = new TSRefC( Lnk )  ;
    return( 0 ) ; }

  // Re/Set an item link
  protected TSRefC  chgTrI( int Tyo, int Lnk, TSRefC Rfc )  {
    TSRefC  Tmp ;
    if(TrItm == null)	return ( null ) ;
    if(Tyo != 1)	return ( null ) ;
    if(Lnk < 0 || Lnk >= TrItm.length) return(null) ;
    Tmp = TrItm[Lnk] ;
    // A null Rfc only reads the link; the previous entry is always returned.
    if(Rfc != null)			TrItm[Lnk] = Rfc ;
    return( Tmp ) ; }

  // Check the item type legality
  protected boolean  chkTrItmT( int Tyo )  {
    return( Tyo != 5) ; }

  // Generate object default argument string
  protected String  crDef( int Pid, int Lnk, boolean Swo, boolean Swa )  {
    // Frequency and speed are written only for Lnk 0 or below; other links fall through to null.
    if(Pid == 1)
      { if(Lnk <= 0)  return ( "\t\tCarFrequency ("+getDta(0)+")" ) ; }
    else if(Pid == 2)
      { if(Lnk <= 0)  return ( "\t\tCarAvSpeed ("+getDta(1)+")" ) ; }
    else if(Pid == 16)
      { if(Lnk >= Math.min(ItCnt,2))  return ( null ) ;
        int  i ;
        TSRefC  Rfc = TrItm[Lnk] ;  TSTrItm  TrI = (TSTrItm)Rfc.chgRef(null) ;
        // For an unresolved link, Swa with Swo gives one message and Swa alone writes -1. Swo
        // alone gives another message, and neither uses the stored number.
        if(TrI == null){ i = Rfc.chgNr(Integer.MIN_VALUE) ;	// Unresolved link: use the stored number
		        if(Swa){ if(Swo)	return( TSLogg.getMsg("TSUidDA1",getUiD(0)) ) ;
		                 else	i = -1 ; }
			else    if(Swo)  return ( TSLogg.getMsg("TSUidDA2",getUiD(0)) ) ; }
        else  i = TrI.getNr( false ) ;
        return( "\t\tTrItemId ( 1 "+i+" )" ) ; }
    else	return( super.crDef(Pid, Lnk, Swo, Swa ) ) ;
    return( null ) ; }

  // Find a refc record in the link table
  // returns the index, -3 = Not found, -2 = no table, -4 illegal type
  protected int  fndTrI( int Tyo, int Nr )  {
    int   i ;
    // The table check comes before the type check, the reverse of addTrI.
    if(TrItm == null)	return ( -2 ) ;
    if(Tyo != 1)    return ( -4 ) ;
    for(i=0;i<Math.min(ItCnt,TrItm.length);i++)  if(TrItm[i].chgNr(Integer.MIN_VALUE) == Nr)  return ( i ) ;
    return ( -3 ) ; }

  // How many items are linked to our table?
  protected int  get$TrI( int Tyo )  {
    if(TrItm == null)	return ( -2 ) ;
    if(Tyo != 1)	return ( -4 ) ;
    return( Math.min(ItCnt,TrItm.length) ) ; }

  // Return specific record control tables
  protected int  getCtl( int Nth )  {
    switch ( Nth ) {
      case 0: return ( reqMsk ) ; // Required fields
      case 1: return ( valMsk ) ; // Valid items
      case 2: return ( tstMsk(addMsk) ) ;	// A mask of additional acceptable items
      // Indexes past 2 give 0, and negative ones give -1.
      default: if(Nth >= 0) return ( 0 ) ;
      }   // End of switch
    return ( -1 ) ; }  // No more
    
  // Return a single item
  protected String   getItem( int Nth )  {
    if(Nth < 0 || Nth >= reqNme.length) return ( null ) ;
    return( reqNme[Nth] ) ; }

  // Return object name
  protected String   getName( boolean Swo )  {
    return ( "CarSpawner" ) ; }

  // Restrict the mask of additional acceptable items
  protected static void   mskAdd( int Add )  {
    // The AND can only clear bits, and the mask is shared by all instances.
    addMsk = addMsk&Add ; }

  // Preset ALL conditional attributes - only in case they are wanted
  protected String   setDef( int Wot, int Num )  {
    switch ( Wot )  {
      case  1: 
	// Data slots 0 and 1 filled here are what crDef writes for Pid 1 and 2.
	chgDta(0,(" "+TSLogg.getMsg("TSUidX91","",Num,Wot)+" ") ) ;  
        return("CarSpawner("+Num+")-CarFrequency") ;
      case  2:
	chgDta(1,(" "+TSLogg.getMsg("TSUidX92","",Num,Wot)+" ") ) ;
        return("CarSpawner("+Num+")-CarAvSpeed") ;
      case  25: clrView( getVNrDef() ) ;
        return("CarSpawner("+Num+")-VDbId") ;
      case  26: return("CarSpawner("+Num+")-StaticDetailLevel") ;
      }	  // End of preset switch
    return( null ) ; }

  // Report self
  protected final String  toStr( )  {
    String   Ret = toStr(false)+":"+ItCnt+"[" ;
    int      i ;
    if(TrItm != null)  for(i=0;i<Math.min(ItCnt,TrItm.length);i++)  Ret = Ret+(i<=0?"":",")+TrItm[i].chgNr(Integer.MIN_VALUE) ;
    return( Ret+"]}" ) ; } 

}  // End of "TSCarSp"-object
