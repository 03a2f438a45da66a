/*
 * Holds what was read from one activity file: file name and modification time, activity name, path
 * identifier and path object, description and briefing lines, tracks object, main and traffic
 * services, events, activity objects, speed zones, signal references and two further reference
 * lists. The chg methods store a new value only when it is non-null and return the previous one,
 * so passing null reads without changing anything. The list getters create a fresh empty list only
 * for a positive size, so a loader sizes each list once and later readers pass zero or less to
 * reach the same list. crDef writes definition lines back out from these fields and the inherited
 * integer slots, and toStr dumps the whole state as one string.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

// *****************************************************************************
//
// TSAct
// =====
//
// Container class to hold all information obtained from an .act file
//
// *****************************************************************************
class TSAct extends TSData {
  
  protected final static String IdStr=" 3.4.03 23.07.2009";
  
  // *** attributes ***
  
  private String FNme;               // filename, incl. ext '.act', ex.path
  private String Name;               // Name as given in .act file
  /**
   * Long.MIN_VALUE means the object was built without a file, and chkDate returns that value
   * unchanged in that case.
   */
  private long State;                // last modification time of .act file
  
  private String PatID;              // name of path object
  private TSPath Path;               // ref of path object
  
  private String[] Brief;            // Section's Briefing string
  private String[] Desc;             // Section's Description string

  private String TNme;               // Tracks object name
  private TSTrf TRef;                // Tracks object ref
  private TSXtSrv Serv;              // TS Main Service base
  private ArrayList<TSXtSrv> TrfT;   // Traffic Services
  
  /**
   * Being a TreeSet, the events are kept in their natural sort order, and fndEvnt scans them
   * linearly to match an ID.
   */
  private TreeSet<TSActEv> EvntT;    // Activity Objects Events
  private ArrayList<TSActAO> ActObj; // Activity Objects
  
  private ArrayList<TSActSZ> RSZne;  // Speed zones
  private ArrayList<TSRefC> SgRef;   // Signals references
  
  private ArrayList<TSRefC> PNPWt;   // PN & PW Objects
  private ArrayList<TSRefC> TrI08;   // TrI08 Objects

  
  
  // *** Intialization ************************************************** Init
  
  protected TSAct() {
   super();
   setInt( 0, -1 );
   // Every reference starts out null; toStr checks each one, but crDef modes 3 and 4 expect Desc
   // and Brief to be set first.
   FNme=null; Name=null; State=Long.MIN_VALUE; 
   PatID=null; Path=null;  Brief=null;
   Desc=null;
   TNme=null; TRef=null;
   Serv=null; TrfT=null;
   ActObj=null; EvntT=null;
   RSZne=null;
   SgRef=null;
   PNPWt=null; TrI08=null;
  }

  
  protected TSAct( String FileNme, File actFile ) {
   // this() runs first so that every other field keeps its default; File.lastModified gives
   // milliseconds, or 0 when the file cannot be read.
   this(); FNme=FileNme; State=actFile.lastModified();
  }
  
  
  // *** instance methods ********************************* referenced in Act
  
  protected TSXtSrv chgSrv( TSXtSrv StpF ) { TSXtSrv Temp=Serv;
    // Passing null leaves the service unchanged, so chgSrv(null) is a plain read; the other chg
    // methods below behave the same way for their fields.
    if ( StpF != null ) Serv=StpF;
    return Temp;
  }
  
  protected String chgNme( String NewName ) { String Temp=Name;
    if ( NewName != null ) Name=NewName;
    return Temp;
  }
  
  protected TSPath chgPat( TSPath PathF ) { TSPath Temp=Path;
    if ( PathF != null ) Path=PathF;
    return Temp;
  }
  
  protected String chgPNme( String PatF ) { String Temp=PatID;
    if ( PatF != null ) PatID=PatF;
    return Temp;
  }

  protected String chgTNme( String TNmeN ) { String Temp=TNme;
    if ( TNmeN != null ) TNme=TNmeN;
    return Temp;
  }

  protected TSTrf chgTrf( TSTrf TrfN ) { TSTrf Temp=TRef;
    if ( TrfN != null ) TRef=TrfN;
    return Temp;
  }

  
  // compare file time against given time stamp with a tolerance of two minutes
  protected final long chkDate( long TStampA ) {
    // The tolerance is 120000 ms (two minutes). A positive result is the file time, returned when
    // the file is newer than TStampA plus two minutes. Otherwise the result is State minus that
    // sum and is not above zero: with TStampA=1000000 and State=1050000 it returns -70000. An
    // activity without a file returns its unset State, Long.MIN_VALUE.
    long TStampB=TStampA+120000;
    if( State>TStampB ) return State; return State==Long.MIN_VALUE ? State : State-TStampB;
  }
  
  
  // create single definition line from module 'Mode'
  
  protected final Iterator<String> crDef( int Mode, ArrayList<String> MToB ) {
    // Each mode appends one tab-indented line to MToB, or one line per string for modes 3 and 4;
    // Mode values read inherited integer slots 2 to 14.
    String Str;
    switch ( Mode ) {
      case  1:
        Str=TSUtil.modStr( getDta( 0 ) );
        Str="\t\tRouteID ( "+Str+" )";
        MToB.add( Str ); break;
      case  2:
        Str=TSUtil.modStr( Name ); Str="\t\tName ( "+Str+" )";
        MToB.add( Str ); break;
      case  3: Str="\t\tDescription ( ";
        // Every string except the last ends with '+' on its own line, and the following lines
        // start with three tabs; e.g. {"a","b"} gives "Description ( a+" and then "b )". Desc must
        // hold at least one string, or the final index is -1.
        for ( int LpV1=0; LpV1<Desc.length-1; LpV1++ ) {
          Str+=TSUtil.addStr( Desc[ LpV1 ] )+"+"; MToB.add( Str ); Str="\t\t\t";
        }
        Str+=TSUtil.addStr( Desc[ Desc.length-1 ] )+" )";
        MToB.add( Str ); break;
      case  4: Str="\t\tBriefing ( ";
        // Same layout as Description, applied to the briefing strings.
        for ( int LpV1=0; LpV1<Brief.length-1; LpV1++ ) {
          Str+=TSUtil.addStr( Brief[ LpV1 ] )+"+";
          MToB.add( Str ); Str="\t\t\t";
        }
        Str+=TSUtil.addStr( Brief[ Brief.length-1 ] )+" )";
        MToB.add( Str ); break;
      case  5:
        Str="\t\tCompleteActivity ( "+getInt( 2 )+" )";
        MToB.add( Str ); break;
      case  6: Str="\t\tType ( "+getInt( 3 )+" )"; MToB.add( Str ); break;
      case  7: Str="\t\tMode ( "+getInt( 4 )+" )"; MToB.add( Str ); break;
      case  8:
        int Time=getInt( 5 );
        // Slot 5 holds seconds since midnight; 45296 becomes StartTime ( 12 34 56 ), because
        // 45296/3600=12, the remainder 2096/60=34, and the remainder 56 is kept.
        Str="\t\tStartTime ( "+( Time/3600 );
        Time%=3600; Str+=" "+( Time/60 );
        Time%=60; Str+=" "+Time+" )"; MToB.add( Str ); break;
      case  9:
        Str="\t\tSeason ( "+getInt( 6 )+" )";
        MToB.add( Str ); break;
      case 10:
        Str="\t\tWeather ( "+getInt( 7 )+" )";
        MToB.add( Str ); break;
      case 11:
        Str=TSUtil.modStr( PatID ); Str="\t\tPathID ( "+Str+" )";
        MToB.add( Str ); break;
      // The starting speed is always written as 0 and is not read from any field.
      case 12: MToB.add( "\t\tStartingSpeed ( 0 )" ); break;
      case 13:
        int Mins=getInt( 8 );
        // Slot 8 holds minutes; 135 becomes Duration ( 2 15 ).
        Str="\t\tDuration ( "+( Mins/60 );
        Mins%=60; Str+=" "+Mins+" )"; MToB.add( Str ); break;
      case 14:
        Str="\t\tDifficulty ( "+getInt( 9 )+" )";
        MToB.add( Str ); break;
      case 15:
        Str="\t\tAnimals ( "+getInt( 10 )+" )";
        MToB.add( Str ); break;
      case 16:
        Str="\t\tWorkers ( "+getInt( 11 )+" )";
        MToB.add( Str ); break;
      case 17:
        Str="\t\tFuelWater ( "+getInt( 12 )+" )";
        MToB.add( Str ); break;
      case 18:
        Str="\t\tFuelCoal ( "+getInt( 13 )+" )";
        MToB.add( Str ); break;
      case 19:
        Str="\t\tFuelDiesel ( "+getInt( 14 )+" )";
        MToB.add( Str ); break;
      // An unknown mode adds the TSLogg message for key TSActC01 plus the quoted mode number, so
      // the gap is visible in the output instead of throwing.
      default: MToB.add( TSLogg.getMsg( "TSActC01", Mode ) );
               MToB.add( "\t\t'"+Mode+"'" ); }
    
    // The iterator covers all of MToB, including lines added before this call.
    return MToB.iterator();
  }
  
  protected TSActEv fndEvnt( TSRefC EvntA ) {
    if ( EvntT == null ) return null; if ( EvntA == null ) return null;
    // The number taken from the reference is compared with each event's ID; the first match is
    // linked back into the reference with chgRef and returned, otherwise null.
    int ObjIA=EvntA.chgNr( Integer.MIN_VALUE );
    Iterator<TSActEv> EvntI=EvntT.iterator(); while ( EvntI.hasNext() ) {
      // Null entries in the set are skipped.
      TSActEv Elem=EvntI.next(); if ( Elem == null ) continue;
      if ( Elem.chgID( Integer.MIN_VALUE ) == ObjIA ) {
        EvntA.chgRef( Elem ); return Elem; } }
    return null;
  }

  protected final ArrayList<TSStStp> fndSrv( String ServA ) {
   TSXtSrv ServT;
   if ( TrfT == null ) return null;
   Iterator<TSXtSrv> ServI=TrfT.iterator(); while( ServI.hasNext() ) {
    ServT=ServI.next(); if ( ServT == null ) continue;
    // Names match case-insensitively, and the first match returns its getStp(0) list; ServA must
    // not be null, while a service with a null name simply fails to match.
    if ( ServA.equalsIgnoreCase( ServT.getName() ) ) return ServT.getStp( 0 );
   }
   return null;
  }
  
  
  // *** getters ****************************************************************
  
  protected ArrayList<TSActAO> getAObj( int Size ) {
    // A positive Size replaces any existing list with a new empty one of that capacity, dropping
    // its old contents; zero or less returns the current list, which is null until created.
    if ( Size > 0 ) ActObj=new ArrayList<TSActAO>( Size ); return ActObj;
  }
  
  protected TreeSet<TSActEv> getEvT( boolean Tst ) {
    // true replaces the event set with a new empty one; false returns the current set, possibly
    // null.
    if ( Tst ) EvntT=new TreeSet<TSActEv>(); return EvntT;
  }
  
  protected String getName( boolean FnNme ) {
    // true returns the stored name as is; false lower-cases it and cuts it before the first
    // ".act", so "Run.ACT" gives "run". The name must then contain ".act" in some letter case, or
    // substring gets index -1.
    if ( FnNme ) return FNme; String Name=FNme.toLowerCase();
    return Name.substring( 0, Name.indexOf( ".act" ) );
  }

  
  protected ArrayList<TSRefC> getPNPWt( int Size ) {
    if ( Size > 0 ) PNPWt=new ArrayList<TSRefC>( Size ); return PNPWt;
  }
 
  protected ArrayList<TSActSZ> getRSZne( int Size ) {
    if ( Size > 0 ) RSZne=new ArrayList<TSActSZ>( Size ); return RSZne;
  }
  
  protected ArrayList<TSRefC> getSigR( int Size ) {
    if ( Size > 0 ) SgRef=new ArrayList<TSRefC>( Size ); return SgRef;
  }
  
  protected ArrayList<TSXtSrv> getTrfT( int Size ) {
    // fndSrv and toStr read this list, so recreating it loses every traffic service added before.
    if ( Size > 0 ) TrfT=new ArrayList<TSXtSrv>( Size ); return TrfT;
  }

  protected ArrayList<TSRefC> getTrI08( int Size ) {
    if ( Size > 0 ) TrI08=new ArrayList<TSRefC>( Size ); return TrI08;
  }

  
  protected String[] setBrief( String[] Brief ) {
    // Unlike the chg methods, null is stored as well; the array reference is kept, not copied, and
    // the old one is returned.
    String[] Temp=this.Brief; this.Brief=Brief; return Temp;
  }
  
  protected String[] setDesc( String[] Desc ) {
    String[] Temp=this.Desc; this.Desc=Desc; return Temp;
  }

  
  // *** data conversion *********************************************** toStr
  
  @Override
  protected final String toStr() {
   // CRLF is a line break followed by an indent that continues the dump; each array and list
   // appears as its size and then its elements in brackets.
   String CRLF=TSUtil.CRLF+"                ", Temp="TSAct{'"+FNme+"','";
   int LpV1,LpV2,LCnt=0; if ( Name == null ) Temp+="<null>"; else Temp+=Name;
   // A null array prints as count 0 with empty brackets, as does each null list further on.
   if ( Desc == null ) Temp+="'-0("; else {
    Temp+="'-"+Desc.length+"(";
    for ( LpV1=0; LpV1<Desc.length; LpV1++ ) {
     if ( LpV1 > 0 ) Temp+=",";
     Temp+=CRLF+"\""+Desc[ LpV1 ]+"\""; }
    Temp+=CRLF; }
   if ( Brief == null ) Temp+=")-0("; else {
    Temp+=")-"+Brief.length+"(";
    for ( LpV1=0; LpV1<Brief.length; LpV1++ ) {
     if ( LpV1 > 0 ) Temp+=",";
     Temp+=CRLF+"\""+Brief[ LpV1 ]+"\""; }
    Temp+=CRLF; }
   Temp+=")-'";
   if ( PatID == null ) Temp+="<null>"; else Temp+=PatID;
   Temp+="'(";
   if ( Path == null ) Temp+="<null>"; else Temp+="<set>";
   Temp+=")-";

   // add data lines, starting a new line about every 600 chars
   LpV2=Temp.length(); if ( Serv == null ) Temp+="<null>";
   else Temp+=Serv.toStr();
   
   if ( TrfT == null ) Temp+="-0("; else {
    Temp+="-"+CRLF+TrfT.size()+"(";
    for ( LpV1=0; LpV1<TrfT.size(); LpV1++ ) {
     if ( LpV1 > 0 ) Temp+=",";
     // LpV2 marks where the list part starts; before each element, once the text added since then
     // passes another multiple of 600 chars a break is inserted, and LCnt counts the breaks so
     // far, e.g. 650 added chars gives 650/600=1>0, so one break, and the next comes after 1200.
     if((Temp.length()-LpV2)/600>LCnt){Temp+=CRLF; LCnt++;}
     Temp+=TrfT.get( LpV1 ).toStr(); } }

   if ( EvntT == null ) Temp+=")-0("; else {
    Temp+=")-"+CRLF+EvntT.size()+"(";
    Iterator<TSActEv> EvntI=EvntT.iterator();
    LpV1=0; while ( EvntI.hasNext() ) {
     if ( LpV1 > 0 ) Temp+=",";
     if((Temp.length()-LpV2)/600>LCnt){Temp+=CRLF; LCnt++;}
     // Each event is prefixed with its position in the set's sort order.
     Temp+=LpV1+":"+EvntI.next().toStr(); LpV1++; } }
   
   if ( ActObj == null ) Temp+=")-0("; else {
    Temp+=")-"+CRLF+ActObj.size()+"(";
    for ( LpV1=0; LpV1<ActObj.size(); LpV1++ ) {
     if ( LpV1 > 0 ) Temp+=",";
     if((Temp.length()-LpV2)/600>LCnt){Temp+=CRLF;  LCnt++;}
     Temp+=ActObj.get( LpV1 ).toStr(); } }
   
   if ( RSZne == null ) Temp+=")-0("; else {
    Temp+=")-"+CRLF+RSZne.size()+"(";
    for ( LpV1=0; LpV1<RSZne.size(); LpV1++ ) {
     if ( LpV1 > 0 ) Temp+=",";
     if((Temp.length()-LpV2)/600>LCnt){Temp+=CRLF;  LCnt++;}
     Temp+=RSZne.get( LpV1 ).toStr(); } }

   if ( SgRef == null ) Temp+=")-0("; else {
    Temp+=")-"+CRLF+SgRef.size()+"(";
    for ( LpV1=0; LpV1<SgRef.size(); LpV1++ ) {
     if ( LpV1 > 0 ) Temp+=",";
     if((Temp.length()-LpV2)/600>LCnt){Temp+=CRLF;  LCnt++;}
     Temp+=SgRef.get( LpV1 ).toStr(); } }
   
   if ( PNPWt == null ) Temp+=")-0("; else {
    Temp+=")-"+CRLF+PNPWt.size()+"(";
    for ( LpV1=0; LpV1<PNPWt.size(); LpV1++ ) {
     if ( LpV1 > 0 ) Temp+=",";
     if ( (Temp.length()-LpV2)/600 > LCnt ) { Temp+=CRLF;  LCnt++; }
     Temp+=PNPWt.get( LpV1 ).toStr(); } }

   if ( TrI08 == null ) Temp+=")-0("; else {
    Temp+=")-"+CRLF+TrI08.size()+"(";
    for ( LpV1=0; LpV1<TrI08.size(); LpV1++ ) {
     if ( LpV1 > 0 ) Temp+=",";
     if ( (Temp.length()-LpV2)/600 > LCnt ) { Temp+=CRLF;  LCnt++; }
     Temp+=TrI08.get( LpV1 ).toStr(); } }
   
   // The inherited data closes the string.
   Temp+=")-"+CRLF+super.toStr()+"}"; return Temp;
  }
  
}                                            //  -----------------------  TSAct
