import java.io.Serializable;

///////////////////////////////////////////////////////////////////////////////
/**
* TStType contains all data for a type definition of RailSys-VS and VDb.
*/
class TStType implements Serializable
  {
  ///////////////////////////////////////////////////////////////////////////
  // class data

  /** The class version and creation date. */
  protected final static String IdStr = " 0.0.000 00.00.2005";


  /**
  * Class constructors.
  */

  /**
  * Default constructor.
  */
  protected TStType()
    { }

  /**
  * Constructor.
  */
  protected TStType(int pNr, String pName, String pFNme1, String pFNme2)
    { this(); Nr = pNr; Name = pName; FNme1 = pFNme1; FNme2 = pFNme2; }

  // instance data

  /** The line number. */
  private int Nr = -1;

  /** The counter for usage. */
  private int Cnt = 0;

  /** The name of type. */
  private String Name = null;

  /** The file name1 (module/space/vs3) . */
  private String FNme1 = null;

  /** The file name2. */
  private String FNme2 = null;


  ///////////////////////////////////////////////////////////////////////////
  /**
  * Overloads the actual line number.
  *
  * @param pNewNr the new number (< 0 : no change).
  *
  * @return the previous number.
  */
  protected int chgNr(int pNewNr)
    {
    // no checks !
    int qNr = Nr;
    // A negative value keeps the current number.
    if (pNewNr >= 0) Nr = pNewNr;
    return qNr;
    }

  /**
  * Creates a then line output .
  *
  * @param pCol the zero based column to start.
  *
  * @return the output line.
  */
  protected String crLine(int pCol)
    {
    String qLine = "TrackType ( \"" + Name + "\" ";

    // The name part is padded up to column pCol but never cut, and never by more than 30 spaces.
    // "TrackType ( \"Ab\" " is 17 long, so pCol 25 pads to 25 and pCol 60 stops at 47.
    pCol = Math.max(pCol, qLine.length());
    String qPad = qLine + "                              ";
    qLine = qPad.substring(0, Math.min(pCol, qPad.length()));

    qLine = qLine + "\"" + FNme1 + "\" \"" + FNme2 + "\" ) ";
    return qLine;
    }

  /**
  * Compares the file names of this object to pType.
  *
  * @param pType the comparison object.
  *
  * @return true if EQUAL.
  */
  protected boolean equals(TStType pType)
    {
    // Only the two file names count, ignoring case; Name, Nr and Cnt play no part. With a TStType
    // parameter this overloads rather than overrides Object.equals, so collections do not use it.
    if (!FNme1.equalsIgnoreCase(pType.FNme1)) return false;
    if (!FNme2.equalsIgnoreCase(pType.FNme2)) return false;
    return true;
    }

  /**
  * Gets the name element by index.
  *
  * @param pInx the index 0 = name ; 1 = file name1 ; 2 = file name2.
  *
  * @return the name or an empty string.
  */
  protected String getNme(int pInx)
    {
    if (pInx == 0) return Name;

    if (pInx == 1) return FNme1;

    if (pInx == 2) return FNme2;

    // Any other index gives an empty string, not null.
    return "";
    }

  /**
  * Increment/Decrement the counter for the declared use.
  * The returned count is the old value.
  *
  * @param pCncValue increment (> 0) or decrement (< 0).
  *
  * @return the old count.
  */
  protected final int incCnt(int pCncValue)
    {
    int oQuCt = Cnt;
    // Decrements are clamped to the current count, so Cnt stops at zero. Increments are not
    // limited.
    if (pCncValue < 0) pCncValue = Math.max(pCncValue, -Cnt);

    Cnt = Cnt + pCncValue;
    return oQuCt;
    }

  /**
  * Creates a string representation of this object.
  *
  * @return the string.
  */
  protected final String toStr()
    {
    return "TStType{'" + Name + "','" + FNme1 + "','" + FNme2 + "'," + Cnt + "}";
    }
  } // end of class TStType
