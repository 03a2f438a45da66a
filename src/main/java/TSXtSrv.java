import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

///////////////////////////////////////////////////////////////////////////////
/**
* TSXtSrv implements a service definition of a output train.
* V -> N -> Path -> Track -> Station -> TSXtSrv (-> TSStStp
*/
class TSXtSrv implements Serializable, Comparable<TSXtSrv>
  {
  ///////////////////////////////////////////////////////////////////////////
  // class data

  /** The class version and creation date. */
  protected final static String IdStr = " 3.4.03 23.07.2009";

  ///////////////////////////////////////////////////////////////////////////
  // instance data

  /** The name of the service. */
  private String Name = null;

  /** The starting time. */
  private int Time = Integer.MIN_VALUE;

  /** The identification for output. */
  private int UiD = Integer.MIN_VALUE;

  /** The service reference. */
  private TSSrv Srv = null;

  /** The ordered list of stops. */
  private ArrayList<TSStStp> Stop = null;

  ///////////////////////////////////////////////////////////////////////////
  //  Constructor

  /**
  * Default constructor.
  */
  protected TSXtSrv()
    { }

  /** Constructor for name. */
  protected TSXtSrv(String pName)
    {
    this();
    Name = pName;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Changes the referred service. It has to consistent in its content with the internal store!
  *
  * @param pNew the new service (null leaves the old one).
  *
  * @return the previous service.
  */
  protected TSSrv chgSrv(TSSrv pNew)
    {
    TSSrv qRet = Srv;
    if (pNew != null) Srv = pNew;
    return qRet;
    }

  /**
  * Checks the ID against pUID.
  *
  * @param pUID the ID to compare with.
  *
  * @return the own ID if it differs from pUID, otherwise NONE.
  */
  protected final int chkID(int pUID)
    {
    // Equal IDs give MIN_VALUE. An unset UiD also gives MIN_VALUE, so the result cannot tell the
    // two apart.
    if (UiD != pUID) return UiD;

    return Integer.MIN_VALUE;
    }

  /**
  * Checks the time of this object against the reference time pTime.
  * Returns the time of this object if it is not before pTime. Otherwise it returns the inverse reference time.
  *
  * @param pTime the reference
  *
  * @return time or inverse reference time.
  */
  protected int chkTime(int pTime)
    {
    // A time before pTime gives -pTime: time 100 against 300 returns -300.
    if (Time < pTime) return -pTime;

    return Time;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Sorts objects under natural order, here the time.
  *
  * @param obj the quoted object.
  *
  * @return <0, 0 or >0
  */
  public final int compareTo(TSXtSrv obj)
    {
    // Only the time is compared, so services at the same time count as equal here and an unset
    // time sorts first.
    return Integer.compare(Time, obj.Time);
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Returns the definition.
  *
  * @param pInfo the info substitute (output list).
  * @param pDry flag for dry output.
  * @param pPre prepending characters.
  *
  * @return the definition array (iterator).
  */
  protected final Iterator<String> crDef(ArrayList<String> pInfo, boolean pDry, String pPre)
    {
    if (Srv == null) pInfo.add(TSLogg.getKey("TSXSrvC1"));

    String qOut = Name;
    if (qOut == null)
      {
      qOut = "Service" + Time;
      pInfo.add(TSLogg.getMsg("TSXSrvC2", qOut));
      }
    qOut = pPre + "Service_Definition ( " + TSUtil.modStr(qOut);

    // A negative time, including an unset one, is written as 0 with a message.
    if (Time < 0)
      {
      pInfo.add(TSLogg.getKey("TSXSrvC3"));
      qOut = qOut + " 0";
      }
    else qOut = qOut + " " + Time;

    int qS = 0;
    if (Stop != null) qS = Stop.size();
    else pInfo.add(TSLogg.getKey("TSXSrvC4"));

    // In dry output a service without stops is closed on the same line.
    if (pDry && qS == 0)
      {
      pInfo.add(qOut + " )");
      return pInfo.iterator();
      }
    pInfo.add(qOut);

    // The UiD line is written only in full output, and an unset UiD is written as 0.
    if (!pDry)
      {
      int qUiD = UiD;
      if (qUiD == Integer.MIN_VALUE)
        {
        pInfo.add(TSLogg.getKey("TSXSrvC5"));
        qUiD = 0;
        }
      pInfo.add(pPre + "\t" + "UiD ( " + qUiD + " )");
      }

    pPre = pPre + "\t";
    for (int qI=0; qI < qS; qI++) Stop.get(qI).crDef(pInfo, pDry, qI, pPre);

    // Dropping one leading character gives the closing line the caller's indentation, as long as
    // pPre is made of tabs.
    pInfo.add(pPre.substring(1) + ")");
    // The iterator covers all of pInfo, including the messages added above.
    return pInfo.iterator();
    }

  /**
  * Searches in the transport for a service with the same name and time.
  * On success the service reference is taken over.
  *
  * @param pTran the transport object.
  *
  * @return the resulting list (if found) or null.
  */
  protected ArrayList<TSStStp> fndTrf(TSTrf pTran)
    {
    // Only services that already have an output UiD are looked up.
    if (UiD == Integer.MIN_VALUE) return null;

    Iterator<TSXtSrv> iT = pTran.getSrv(0).iterator();
    while (iT.hasNext())
      {
      TSXtSrv qTxs = iT.next();
      // Names match ignoring case, and the first entry with equal name and time wins. An entry
      // without a name is skipped.
      if (qTxs.Name == null || !qTxs.Name.equalsIgnoreCase(Name)) continue;
      if (Time != qTxs.Time) continue;

      // The service reference is taken over, and the other entry's stop list is returned itself,
      // not a copy.
      Srv = qTxs.Srv;
      return qTxs.Stop;
      }

    return null;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Returns the name.
  *
  * @return the name of service.
  */
  protected String getName()
    {
    return Name;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Sets the service definition list pCapacity.
  *
  * @param pCapacity if > 0 makes new list else leaves old.
  *
  * @return the Stop-List (maybe null).
  */
  protected ArrayList<TSStStp> getStp(int pCapacity)
    {
    // A positive capacity replaces the list with a new empty one, so the existing stops are
    // dropped.
    if (pCapacity > 0) Stop = new ArrayList<>(pCapacity);
    return Stop;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Sets the service time.
  *
  * @param pTime the new time.
  *
  * @return true if previous time was given.
  */
  protected boolean setTime(int pTime)
    {
    boolean qt = (Time != Integer.MIN_VALUE);
    Time = pTime;
    return qt;
    }

  /**
  * Sets the new ID.
  * This method is attention to the output identification !
  *
  * @param pUID the new ID.
  *
  * @return true if old was unequal to MIN_VALUE else false.
  */
  protected final boolean setID(int pUID)
    {
    boolean qT = UiD != Integer.MIN_VALUE;
    UiD = pUID;
    return qT;
    }

  /**
  * Creates a string representation.
  *
  * @return the created string.
  */
  protected final String toStr()
    {
    String qStr = "TSXtSrv{'";
    if (Name == null) qStr = qStr + "<null>";
    else qStr = qStr + Name;

    // Negative and unset times show as 0.
    qStr = qStr + "'-" + Math.max(Time, 0);

    if (Stop == null) qStr += "-0(";
    else
      {
      qStr = qStr + "-" + Stop.size() + "(";
      TSStStp qStS;
      for (int qI=0; qI < Stop.size(); qI++)
        {
        if (qI > 0) qStr += ",";
        if ((qStS=Stop.get(qI)) == null) qStr += "<null>";
        else qStr += qStS.toStr();
        }
      }

    qStr += "),(" + (Srv != null) + ")}";

    return qStr;
    }
  } // end of class TSXtSrv
