import java.io.Serializable;
import java.util.ArrayList;

// A sequential character buffer with line and word pointers for I/O
class TSBuf implements Serializable	{	// Version 3.4.06 4.11.2009

protected static final String  IdStr = " 3.4.06 04.11.2009" ;

  private static final String [ ]  DefArr = {""} ;	// Used to avoid nul pointer returns
  private String  Buf, Lne ;				// The current buffer and line start
  private String  EMsg ;				// The last error msg, or null

  private int  Pos, Sve, BrC ;	// Internal position in the buffer, a save position, and the bracket count

  private TSFile  Rdr, Wtr ;	// Assigned input/output stream for read AND write
  private boolean  Mde ;		// Determines this is not a source stream, but a local buffer used as parser input

  // The standard set of constructors
  protected TSBuf( )  {  
    Mde = true ; Buf = null ; Lne = null ; Pos = 0 ; Sve = -1 ; Rdr = null ; Wtr = null ; BrC = 0 ; 
    EMsg = TSLogg.getKey("TSBuf001") ;  // Not yet initialized
  }  

  protected TSBuf( String Src )  {  
    // A string source has no reader, so reaching its end makes getVal return null instead of
    // reading on.
    Mde = true ; Buf = Src ; Lne = Src ; Pos = 0 ; Sve = -1 ; Rdr = null ; Wtr = null ; BrC = 0 ; EMsg = null ; 
  }  

  protected TSBuf( TSFile Src )  {  
    Mde = false ; Buf = null ; Lne = null ; Pos = 0 ; Sve = -1 ; Rdr = Src ; Wtr = null ; BrC = 0 ; EMsg = null ; 
  }  

  protected TSBuf( TSFile Rfp, TSFile Wfp )  {  
    Mde = true ; Buf = null ; Lne = null ; Pos = 0 ; Sve = -1 ; Rdr = Rfp ; Wtr = Wfp ; BrC = 0 ; EMsg = null ; 
  }  


  // Advance the buffer pointer to a (partial) word
  protected final boolean  advPtr( String Wrd )  {
    // The buffer is lowercased before searching, so a Wrd with uppercase letters never matches.
    int  i ;
    if(Mde == false)  throw ( new IllegalStateException(TSLogg.getMsg("Msg903","TSBuf.advPtr()",0,0)) ) ;
    if(Wrd == null)   throw ( new IllegalStateException(TSLogg.getMsg("Msg903","TSBuf.advPtr()",0,1)) ) ;
    if(Buf == null)	return ( false ) ;
    if(Pos == Buf.length())	return ( false ) ;
    if((i = Buf.toLowerCase().indexOf(Wrd,Pos)) < 0)	return ( false ) ;
    Pos = i ; return( true ) ; }

  // Retrieve a single character from the buffer - also automaticallly reading new lines
  protected final char  charAt( boolean Pfl )  {
    char  c ;
    if(Buf == null)		return ( '\n' ) ;
    if(Pos >= Buf.length())	return ( '\n' ) ;
    if(nxtChar())		return ( '\n' ) ;
    c = Buf.charAt(Pos) ;
    if(Pfl)  Pos++ ;
    return ( c ) ; }

  // Retrieve a single character from the buffer, determintng newbuffer read and progress from a mask
  protected final char  charAt( int Mex )  {
    // A Mex that is not a multiple of 3 skips whitespace first and reports '\n' at line end. An
    // even Mex consumes the character. So 1 peeks, 2 consumes, 3 peeks without skipping, and 6
    // consumes without skipping.
    char  c ;
    if(Buf == null)		return ( '\n' ) ;
    if(Pos >= Buf.length())	return ( '\n' ) ;
    if(Mex % 3 != 0)  if(nxtChar())		return ( '\n' ) ;
    c = Buf.charAt(Pos) ;
    if((Mex % 2) == 0)  Pos++ ;
    return ( c ) ; }

  // Read an array of words. Used for LEX, parser and macro
  protected final String [ ]  getArr( )  {
    // A '+' between words is optional and only demands that another word follows. "a + b" and "a
    // b" both give [a, b]. A leading, doubled or trailing '+' stores an error and returns null.
    String   Ret ;
    ArrayList<String>  Arr = new ArrayList<String>() ;
    boolean   Ef = true ;
    while(true)  {
      if((Ret = getVal(5)) == null)  return ( null ) ;	// No string - so these syntax is not met
      if(Ret.length() == 0)  {
	// The shared DefArr is returned, not a new array, so writing into it changes every later empty
	// result.
	if(Arr.isEmpty())  return ( DefArr ) ;	// Return an empty list if nothing was read
        if(Ef != false)  { EMsg = TSLogg.getMsg("TSBuf062",Arr.size()) ;
	                   return ( null ) ; }
        return( Arr.toArray(new String[0]) ) ; }
      if(Ret.equals("+"))  {
        if(Ef != false)  { EMsg = TSLogg.getMsg("TSBuf061",Arr.size()) ;
	                   return ( null ) ; }
	Ef = true ; continue ; }
      Arr.add(Ret) ; Ef = false ; }  // Add this word and continue
    } 

  // Return the current bracket level
  protected final int  getBrL( )  {
    return( BrC ) ; }

  // Return the current error message
  protected final String  getErr( )  {
    return( EMsg ) ; }

  // Store and return an external (parser) error message, unless one is already present
  protected final String  getErr( String Msg )  {
    if(EMsg == null)  EMsg = Msg ;
    return( EMsg ) ; }

  // Return a double value
  protected final double  getFV( )  {
    // NaN means input ended with no error, 3E99 an error already stored, 1E99 a delimiter or
    // missing '(', and 2E99 a bad number.
    String   Ret ;
    while(true)  {
      if((Ret = getVal(3)) == null)  {
        if(EMsg != null)	return ( 3E99 ) ;  // Error already present
        EMsg = TSLogg.getKey("TSBuf031") ;
        return( Double.NaN ) ; }
      if(Ret.length() == 0) { EMsg = TSLogg.getMsg("TSBuf032",Pos) ;
                              return ( 1E99 ) ; }
      // A "skip" word or a word starting with '_' must be followed by a bracketed group, which is
      // stepped over before the next value is read.
      if(!Ret.equalsIgnoreCase("skip") && (Ret.charAt(0) != '_'))  break ;
      if(nxtChar() && getNxt(false))  {
        if(EMsg != null)	return ( 3E99 ) ;
        EMsg = TSLogg.getKey("TSBuf031") ;
        return( Double.NaN ) ; }
      if(Buf.charAt(Pos) != '(')  { EMsg = TSLogg.getMsg("TSBuf032",Pos) ;  // Missing (
		                    return ( 1E99 ) ; }
      // Example: "skip(a (b) c) 7" gives BrC 1 here. skpFwd(1) stops after the last ')' at level
      // 0, and 7 is returned.
      BrC++ ; Pos++ ;			// Otherwise, skip the bracket and loop for the return value
      if(skpFwd(BrC))    {
        if(EMsg != null)	return ( 3E99 ) ;
        EMsg = TSLogg.getKey("TSBuf031") ;
        return( Double.NaN ) ; } }
    if(Ret.charAt(0) == '+')  Ret = Ret.substring(1) ;		// Accept a leading +
    try { return( Double.parseDouble(Ret) ) ; }
    catch ( NumberFormatException NFE )  
      { EMsg  = TSLogg.getMsg("TSBuf033",Ret,Pos,0) ;     // Conversion error
	return( 2E99 ) ; } }

  // Return a binary hex value
  protected final int  getHV( int Uwd )  {
    // The codes 0 and -1 to -4 are also valid hex results, so only getErr() tells a failure apart.
    int      i ;
    String   Ret ;
    while(true)  {
      if((Ret = getVal(3)) == null)  {
        if(EMsg != null)	return ( -3 ) ;  // Error already present
        EMsg = TSLogg.getKey("TSBuf021") ;
        return( 0 ) ; }
      if(Ret.length() == 0)  { EMsg = TSLogg.getMsg("TSBuf022",Pos) ;
                               return ( -1 ) ; }
      if(!Ret.equalsIgnoreCase("skip") && (Ret.charAt(0) != '_'))  break ;
      if(nxtChar() && getNxt(false))  {
        if(EMsg != null)	return ( -3 ) ;
        EMsg = TSLogg.getKey("TSBuf021") ;
        return( 0 ) ; }
      if(Buf.charAt(Pos) != '(')  { EMsg = TSLogg.getMsg("TSBuf022",Pos) ;  // Missing (
		                    return ( -1 ) ; }
      BrC++ ; Pos++ ;			// Otherwise, skip the bracket and loop for the return value
      if(skpFwd(BrC))  {
        if(EMsg != null)	return ( -3 ) ;
        EMsg = TSLogg.getKey("TSBuf021") ;
        return( 0 ) ; } }
    if((i = Ret.length()) != Uwd)  { // Unexpected length
      EMsg = TSLogg.getMsg("TSBuf024",Ret,Uwd,i) ; return ( -4 ) ; }
    // The value is parsed as a long, then cast. With Uwd 8, "FFFFFFFF" gives 4294967295, which
    // becomes -1.
    try { return( (int)Long.parseLong(Ret,16) ) ; }
    catch ( NumberFormatException NFE )  
      { EMsg  = TSLogg.getMsg("TSBuf023",Ret,Pos,0) ;     // Conversion error
	return( -2 ) ; } }

  // Return a (macro) keyword phrase (Kwp) - either single or an opening bracket (Kxb)
  protected final String  getKE( boolean Kxb )  {
    String   Ret ;
    while(true)  {
      // Without Kxb the word comes back unchanged; with it, lowercased.
      if((Ret = getVal((Kxb != false ? 2 : 1))) == null)  return ( null ) ;
      if(Ret.length() == 0)	return ( Ret ) ;
      if(!Ret.equalsIgnoreCase("skip") && (Ret.charAt(0) != '_'))  break ;
      if(nxtChar() && getNxt(false))  return ( null ) ;	// No further input available
      // A skip word not followed by '(' is itself returned as the keyword.
      if(Buf.charAt(Pos) != '(')    break ;
      BrC++ ; Pos++ ;		// Force a bracket
      if(skpFwd(BrC) != false)  return ( null ) ; }
    if(Kxb != false)  {				// A ( is to be present here
      if(nxtChar() && getNxt(false))  return ( null ) ;
      if(Buf.charAt(Pos) != '(')
      { EMsg = TSLogg.getMsg("TSBuf051",Ret) ; // Missing ( after keyword
	return ( null ) ; }
      // The consumed '(' raises BrC, and the caller has to close that level, for example with
      // skpFwd().
      BrC++ ; Pos++ ; }		// One ( is required
    return( Ret ) ; }

  // Return a (leftover) line segment - and starting from any position
  protected final String  getLne( int Ptr )  {
    if(Lne == null)	return ( "" ) ;
    if(Ptr <= 0)	return ( Lne ) ;
    if(Ptr >= Lne.length())	return ( "" ) ;
    return( Lne.substring(Ptr) ) ; }

  // Read/fetch the next buffer line - or only drop the current one if Skf
  protected final boolean  getNext( boolean Skf )  {
    // Throughout this class, true means end of input or a failure, and false means a new line is
    // ready.
    EMsg = null ;
    if(Buf != null)  Pos = Buf.length() ;		// Mark the current buffer as consumed
    // With Skf only the rest of the line is dropped; nothing is read or written.
    if(Skf != false)	return ( false ) ;
    if(Mde == false)  throw ( new IllegalStateException(TSLogg.getMsg("Msg903","TSBuf.getNext()",0,0)) ) ;
    if(Rdr == null)  throw ( new IllegalStateException(TSLogg.getMsg("Msg903","TSBuf.getNext()",0,1)) ) ;
    // The current line, including any modData change, is written out before it is replaced.
    if(Wtr != null) { if(Lne != null)    { if((EMsg = Wtr.putData(Lne)) != null)  return ( true ) ; } }
    Sve = -1 ;					// Save position no longer valid
    if((Buf = Rdr.getData()) == null)  { 	// No data, no data, no data,.. no data at all
      if((EMsg = Rdr.getErr()) == null)   return ( true ) ;
      EMsg = TSLogg.getMsg("TSBuf071",EMsg) ;	// End of input reached with an error
      return ( true ) ; }
    Pos  = 0 ;					// Position at the start for the first value
    Lne  = Buf ;
    return( false ) ; }

  // Return an integer value
  protected final long  getNV( ) {
    return( getNV( false )) ; }
  protected final long  getNV( boolean Hov )  {  // Hov= also set the save position at the value
    // EMsg is not cleared on success, so a message from an earlier failure stays visible.
    String   Ret ;
    while(true)  {
      if((Ret = getVal((Hov != false ? 33 : 3))) == null)  {
        if(EMsg != null)	return ( -3L ) ;  // Error already present
        EMsg = TSLogg.getKey("TSBuf011") ;
        return( 0L ) ; }
      if(Ret.length() == 0) { EMsg = TSLogg.getMsg("TSBuf012",Pos) ;
                              return ( -1L ) ; }
      if(!Ret.equalsIgnoreCase("skip") && (Ret.charAt(0) != '_'))  break ;
      if(nxtChar() && getNxt(false))    {
        if(EMsg != null)	return ( -3L ) ;
        EMsg = TSLogg.getKey("TSBuf011") ;
        return( 0L ) ; }
      if(Buf.charAt(Pos) != '(')   { EMsg = TSLogg.getMsg("TSBuf012",Pos) ;  // Invalid or missing (
		                     return ( -1L ) ; }
      BrC++ ; Pos++ ;			// Skip the bracket and loop for the return value
      if(skpFwd(BrC))  {
        if(EMsg != null)	return ( -3L ) ;
        EMsg = TSLogg.getKey("TSBuf011") ;
        return( 0L ) ; } }
    if(Ret.charAt(0) == '+')  Ret = Ret.substring(1) ;		// Accept a leading +
    try { return( Long.parseLong(Ret) ) ; }
    catch ( NumberFormatException NFE )  
      { EMsg  = TSLogg.getMsg("TSBuf013",Ret,Pos,0) ;     // Conversion error
	return( -2L ) ; } }

  // Internal next-buffer access
  private final boolean  getNxt( boolean Skf )  {
    Sve = -1 ;					// Save position no longer valid
    // A local buffer has no further input, so the buffer is dropped and the end is reported.
    if(Mde)  { Buf = null ; EMsg = null ; return ( true ) ; }
    do  { Buf = Rdr.getData() ;
          EMsg = Rdr.getErr() ;
          if(Buf == null)  return ( true ) ;	// No data, no data, no data,..
	  Pos = 0 ; }
    while(!Skf && nxtChar()) ;		// Search for a real record - ie non-blank
    Lne = Buf ;
    return( false ) ; }

  // Return file status
  protected final int  getStat( boolean Sop )  {
    if(Rdr != null)	return ( Rdr.getStat(Sop) ) ;
    // Without a reader, Sop reports 0; otherwise this gives the line length, or -1 when there is
    // no buffer.
    if(Sop != false)	return ( 0 ) ;
    return( Buf == null ? -1 : Buf.length() ) ; }

  // Return latest (tail) buffer from current location
  protected final String   getTail(  boolean Sef  )  {
    if(Mde == false)  throw ( new IllegalStateException(TSLogg.getMsg("Msg903","TSBuf.getTail()",0,0)) ) ;
    String Ret ;
    EMsg = null ;
    if(Buf == null)	return ( null ) ;
    if(Sef != false)  {					// Check for empty or valid pointer
      // With Sef, null is returned when only whitespace remains. A returned tail is always
      // consumed.
      if(nxtChar() != false)	return ( null ) ; }
        Ret = Buf.substring(Pos) ;			// Pick up the buffer
    Pos = Buf.length() ; return ( Ret ) ; }

  // Get the next value on the current line
  // Incoming: Options
  //           - even: return with lowercase translation
  //           - not a multiple of 7: stop at any parenthesis
  //           - multiple of 3: stop at any colon
  //           - multiple of 5: stop at a quotation mark inside the value
  //           - multiple of 11: set the save position at the value
  protected final String   getVal( int Chb )  {
    // Options combine by multiplication. 5 stops at brackets and quotes, 3 at brackets and colons,
    // 33 also sets the save position, 2 lowercases, and 1 returns the word as is. An empty result
    // means the current character is a stop character, which is left unconsumed. Null means input
    // ended.
    char     C ;
    StringBuilder  Ret ;
    String   Res ;
    int      i, Max ;
    boolean  Kke = Chb % 7 != 0 ;		// Stop at any parenthesis
    boolean  Clo = Chb % 3 == 0 ;		// Stop at any colon
    // Only stream mode (Mde false) reads on at the end of a line. A local buffer returns null
    // here.
    if(nxtChar() != false)  if(getNxt(false) != false)	return ( null ) ;
    if(Chb % 11 == 0)  Sve = Pos ;
    Ret = new StringBuilder() ;
    if(Buf.charAt(Pos) == '\"')  {		// Quotes do not have to be nested in a specific way
      Pos = Pos + 1 ; 
      for(;;)  {
        if((Max = Buf.indexOf('\"',Pos)) < 0)  {
          Ret.append(Buf.substring(Pos)) ;
          // An unclosed quote continues on the next record, blank ones included. A local buffer
          // has no next record, so null is returned.
          if(getNxt(true))  return ( null ) ;	// New buffer
          continue ; }
        if(Pos < Max)  Ret.append(Buf.substring(Pos,Max)) ;
        Pos = Max + 1 ;
        // A backslash before the closing quote is turned into a quote and scanning goes on, so \"
        // yields a literal quote.
        if((i = Ret.length() - 1) < 0 || Ret.charAt(i) != '\\')  break ;
        Ret.setCharAt(i,'\"') ; } }
    else  {				// Otherwise normal macro handling
      i = Buf.length() ;			// ->Entire (remaining) buffer
      while(Pos < i)  {
        C = Buf.charAt(Pos) ;
        if(Character.isWhitespace(C) ||
           (Kke && (C == ')' || C == '(')) || (Clo && (C == ':')))  break ;
        if(C == '\"')  {
          if(Chb % 5 == 0)  break ;	 // Stop at the first quotation mark encountered
          Ret.append(C) ; Pos++ ;
          for(;;)  {
            if((Max = Buf.indexOf('\"',Pos)) < 0)  {
              Ret.append(Buf.substring(Pos)) ;
              if(getNxt(true))  return ( null ) ;	// New buffer
              continue ; }
            if(Pos < Max)  Ret.append(Buf.substring(Pos,Max)) ;
            Pos = Max + 1 ;
            if((i = Ret.length() - 1) < 0 || Ret.charAt(i) != '\\')  {
              // The buffer may have been replaced by a record read, so the loop bound is taken
              // again.
              Pos-- ; i = Buf.length() ; break ; }	// Closing quote is appended below
            Ret.append(C) ; } }
        Ret.append(C) ; Pos++ ; } }
    Res = Ret.toString() ;
    return( Chb % 2 != 0 ? Res : Res.toLowerCase() ) ; }

  // Return a (current) line size, or EOF if the buffer is NULL
  protected final int  length( )  {
    return ( Buf == null ? -1 : Buf.length() ) ; }

  // Set a save-position indicator.
  protected final boolean   mark( boolean Set )  {
    // Returns true when an earlier save position was overwritten.
    if(Set)  { boolean  Ok =(Sve >= 0) ;
               Sve = Pos ;
	       return ( Ok ) ; }
    // Restoring returns true if no save position is set.
    if(Sve < 0)  return ( true ) ;
    Pos = Sve ; return ( false ) ; }

  // Save a macro replacement text, or a modified buffer to be written out
  protected final boolean   modData( String Str )  {
    int  i ;
    if(Mde == false)  throw ( new IllegalStateException(TSLogg.getMsg("Msg903","TSBuf.modData()",0,0)) ) ;
    if(Buf == null)		return ( true ) ;
    // Text from the save position, or from Pos if none is set, up to Pos is replaced by Str.
    // Example: "abc XYZ def" with Sve 4, Pos 7 and Str "Q" gives "abc Q def" with Pos 5, and Sve
    // stays 4.
    i = Sve < 0 ? Pos : Sve ;	// Use ANY save position: Macro or other
    Lne = Buf.substring(0,i) ;
    if(Str != null)  Lne = Lne + Str ;
    i = Lne.length() ;		// New endpointer for writing out and searching
    if(Pos < Buf.length())  Lne = Lne + Buf.substring(Pos) ;
    Pos = i ; Buf = Lne ; return ( false ) ; }

  // Step past any whitespace. Return true if none found or buffer is empty
  private final boolean  nxtChar( )  {
    int  i ;
    if(Buf == null)	return ( true ) ;
    i = Buf.length() ;
    while(Pos < i)  if(!Character.isWhitespace(Buf.charAt(Pos)))  return ( false ) ;
                    else Pos++ ;
    return ( true ) ; }

  // Skip past a given bracket level (incremental)
  protected final boolean     skpFwd( int Lev )  {
    String  Ret ;
    char  C ;
    // A level of zero or less counts as failure. A count already below Lev succeeds at once.
    if(Lev <= 0)	return ( true ) ;
    if(BrC < Lev)	return ( false ) ;
    for(;;)  {
      if((Ret = getVal(5)) == null)  return ( true ) ;
      if(Ret.length() > 0)  continue ;
      // A stop character ends a value without being consumed, so it is taken here. Brackets change
      // the count, and quotes are just stepped over.
      if(Pos < Buf.length())  { C = Buf.charAt(Pos) ; Pos++ ;
                                if(C == '(')	BrC++ ;
                                if(C == ')')	BrC-- ; }
      if(BrC < Lev)   return ( false ) ; } }

  // Skip past a given bracket level
  protected final boolean     skpFwd( )  {
    return( skpFwd( BrC )) ;
  }

  // Skip past a given bracket level, provided bracket level if positive, and return value
  protected final String      skpVal( int Lev )  {
    String   Ret, Val ;
    // This local Sve hides the field, so the save position is untouched.
    int   Sve ;
    char  C ;
    if(Lev <= 0)	return ( "*LV-error(skpVal())*" ) ;
    for(Ret = "";;)  {
      Sve = Pos ;
      if(nxtChar() != false)  if(getNxt(false) != false)   return ( null ) ;
                              else Sve = -1 ;
      if(Sve != Pos)	if(!Ret.endsWith(" "))  Ret = Ret + " " ;
      if((Val = getVal(5)) == null)  return ( null ) ;
      if(Val.length() == 0)  {
        if(Pos >= Buf.length())  continue ;
        // The ')' that closes level Lev is left unconsumed for the caller.
        if((C = Buf.charAt(Pos)) == ')')  { if(BrC <= Lev)  return ( Ret ) ;
                                                              BrC-- ; }
        if(C == '(')	BrC++ ;
        Pos++ ; Ret = Ret + C ; continue ; }
      if(!Val.equalsIgnoreCase("skip") && (Val.charAt(0) != '_'))  { Ret = Ret + TSUtil.modStr(Val) ;  continue ; }
      // The nested call's text is discarded; only its end-of-input null is passed on. The ')' it
      // leaves closes the skipped part when that part opened a bracket, and is skipped as well.
      Sve = BrC ;
      if(skpVal(BrC + 1) == null)  return ( null ) ;	// Skip a skipped part
      if(BrC > Sve)  { BrC-- ; Pos++ ; } } }
  protected final String      skpVal( )  {
    return( skpVal( BrC )) ;
  }

  // A basic-report call
  protected final String  toStr( )  {
    // <true> means no error is stored.
    return( "TSBuf{"+Mde+"-'"+Buf+"'("+Pos+"("+Sve+"))-"+BrC+"-"+(EMsg == null ? "<true>" : "<false>")+"}" ) ; } 

}// End of the TSBuf object
