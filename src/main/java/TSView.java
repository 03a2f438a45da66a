import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

///////////////////////////////////////////////////////////////////////////////
/**
* TSView contains all data for a RailSys-VDb, but without the Openings.
*/
class TSView implements Serializable
  {
  ///////////////////////////////////////////////////////////////////////////
  // class data

  /** The class version and creation date. */
  protected final static String IdStr = " 3.3.04 26.02.2007";

  ///////////////////////////////////////////////////////////////////////////
  // instance data

  /** The identication of this node and it the corresponding element in TSDb. */
  private int Id = -1;

  /** The use counter of this node. */
  private int Cnt = 0;

  /** The ordered List of children. */
  private ArrayList<TSView> Chld = null;

  /** The reference to parent. */
  private TSView Parnt = null;

  /** The copy. */
  private TSView cpyR = null;

  /** The position. */
  private TSPos Pos = null;

  /** The radius. */
  private double R = 0.0;

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Class constructors.
  */

  /** Default constructor. */
  protected TSView()
    { }

  /**
  * Constructor for nodes in defined VDb/VStrack.
  */
  protected TSView(int pId)
    {
    this();
    Id = pId;
    }

  /** flat copy constructor. */
  protected TSView(TSView pVSTack)
    {
    // Only radius and position are taken over. Id stays -1, the count stays 0, and the copy has no
    // parent or children.
    this();

    R = pVSTack.R;
    Pos = new TSPos(pVSTack.Pos);
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Prints this object and all children into outArray.
  *
  * @param outArray the output array.
  */
  protected void prtView(ArrayList<String> outArray)
    {
    // The root has no parent to compare with, so only its children print lines.
    if (Parnt != null)
      {
      String qFlg = "VDbId(" + Id + "), Pos=(" + Pos.getPos(true) + "), R="
          + R;
      outArray.add(qFlg);
      qFlg = "    VDbId(" + Parnt.Id + "), Pos=(" + Parnt.Pos.getPos(true)
          + "), R=" + Parnt.R;
      outArray.add(qFlg);

      // The child sphere must lie inside the parent. Centre distance plus own radius gives how far
      // it reaches, and the parent radius minus that is the margin. Parent R 10, distance 3 and
      // child R 8 reach 11, a margin of -1, which is flagged negative.
      double qD = Parnt.Pos.cmpAbs(Pos);
      qFlg = "    Difference = " + qD;
      qD = qD + R;
      qFlg = qFlg + " -> Distance = " + qD;
      qD = Parnt.R - qD;
      qFlg = qFlg + " (" + qD + ")";
      if (qD < 0.0) qFlg = qFlg + "\t\t<negative>";

      outArray.add(qFlg);
      }

    if (Chld == null) return;
    for (TSView qPT : Chld) qPT.prtView(outArray);

    return;
    }

  ///////////////////////////////////////////////////////////////////////////
  // private methods

  /**
  * Changes position of this item with given deltas.
  *
  * @param pDltX the changes in X.
  * @param pDltY the changes in Y.
  * @param pDltZ the changes in Z.
  *
  * @return true if error.
  */
  private final boolean modPos(double pDltX, double pDltY, double pDltZ)
    {
    if (Pos == null) return true;

    // X is applied before Z is tried, so a failed Z leaves X already shifted. Y has no error
    // result and comes last.
    if (Pos.addPosX(pDltX) != 0) return true;
    if (Pos.addPosZ(pDltZ) != 0) return true;
    Pos.addPosY(pDltY);

    return false;
    }

  ///////////////////////////////////////////////////////////////////////////
  // package methods

  /**
  * Add a surface.
  *
  * @param pSrfc the surface.
  *
  * @return error message.
  */
  protected String addVS(TSView pSrfc)
    {
    // A node may have only one parent; one already attached is refused with a message and left
    // unchanged.
    if (pSrfc.Parnt != null) return TSLogg.getMsg("TSViewA0", pSrfc.Id);
    if (Chld == null) Chld = new ArrayList<>();
    Chld.add(pSrfc);
    pSrfc.Parnt = this;

    return null;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Changes position of this item with given delta.
  *
  * @param pDltY the changes in Y.
  *
  * @return error message or null.
  */
  protected String adjHgt(double pDltY)
    {
    if (Pos == null) return TSLogg.getKey("TSViewA1");
    Pos.addPosY(pDltY);

    return null;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Cleans this object's unused children.
  *
  * @param outArray output array for error messages.
  *
  * @return true if still in use otherwise false..
  */
  protected boolean clrView(ArrayList<String> outArray)
    {
    boolean r = false;
    if (Cnt > 0)
      {
      // A used node without a position is reported and not counted as in use.
      if (Pos == null) outArray.add(TSLogg.getMsg("TSViewC1", Id));
      else r = true;
      }

    if (Chld == null) return r;

    // Children reporting no use are removed. A node stays in use with a positive count and a
    // position, or with any kept child.
    Iterator<TSView> iT = Chld.iterator();
    while (iT.hasNext()) if (iT.next().clrView(outArray)) r = true;
    else iT.remove();

    // An empty list becomes null, since the other methods read null as no children.
    if (Chld.isEmpty()) Chld = null;
    else r = true;

    return r;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Creates a copy of this object and all children.
  * The result is returned from this hirarchy.
  *
  * @param pVPar the parent object (may be null).
  *
  * @return the complete copied object.
  */
  protected TSView conVS(TSView pVPar)
    {
    // A node without a parent is the root of its hierarchy, so the copy is built from the root
    // down. Besides the return value, TSUtil.RetVal carries the copy of this node on every return.
    if (Parnt == null)
      {
      TSUtil.RetVal = cpyR;
      // Each node is copied only once. When cpyR is set, pVPar comes back unchanged and the
      // existing copy is passed in TSUtil.RetVal.
      if (cpyR != null) return pVPar;

      TSView qVS;
      if (pVPar != null)
        {
        if (Pos == null || pVPar.Pos == null)
          throw new IllegalStateException(TSLogg.getMsg("Msg904", "TSView(Pos)"));

        // With a target parent the root is merged into it instead of copied, and the target radius
        // grows to enclose this root's sphere. Centres 2 apart with R 5 need 7, so a target radius
        // of 6 becomes 7 and one of 8 is kept.
        double qD = Pos.cmpAbs(pVPar.Pos);
        qD += R;
        if (pVPar.R < qD) pVPar.R = qD; // correct radius
        qVS = pVPar;
        }
      else qVS = new TSView(this);

      cpyR = qVS;
      TSUtil.RetVal = cpyR;
      return qVS;
      }

    TSUtil.RetVal = cpyR;
    if (cpyR != null) return pVPar;

    // The parent is copied first so that its copy exists before this node is attached to it. qVSa
    // is the top of the copied hierarchy, and every level returns it.
    TSView qVSa = Parnt.conVS(pVPar);

    // the copy of the parent is passed back in TSUtil.RetVal
    TSView qVSc = (TSView)TSUtil.RetVal;
    if (qVSc.Chld == null) qVSc.Chld = new ArrayList<>();
    Iterator<TSView> iTA = qVSc.Chld.iterator();
    while (iTA.hasNext())
      {
      cpyR = iTA.next();
      // An existing child of the parent copy within 0.01 of this position and at least as large is
      // reused instead of adding another one.
      if (Pos.cmpAbs(cpyR.Pos) < 0.01 && cpyR.R >= R) break;
      cpyR = null;
      }

    if (cpyR == null)
      {
      cpyR = new TSView(this);
      qVSc.addVS(cpyR);
      }

    TSUtil.RetVal = cpyR;
    return qVSa;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Count elements in hirarchy view.
  *
  * @return the number of elements.
  */
  protected int count()
    {
    if (Chld == null) return 1;
    // Counting also trims each child list to its size.
    Chld.trimToSize();

    int qI = 1;
    for (TSView qVS : Chld) qI += qVS.count();

    return qI;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Create the object definition.
  *
  * @param pPre the prepending string.
  *
  * @return the array with definition.
  */
  protected String[] crDef(String pPre)
    {
    // Slot 0 holds the Id, slot 1 the position and slot 2 the radius. Without a position, zeros
    // are written.
    String[] qRet = new String[3];

    if (Pos != null) qRet[1] = pPre + "Position (" + Pos.getPos(0, 1)
        + " )";
    else qRet[1] = pPre + "Position ( 0.0 0.0 0.0 )";

    qRet[0] = pPre + "VDbId ( " + Id + " )";
    qRet[2] = pPre + "Radius (" + TSUtil.putFV(R, 4) + " )";

    return qRet;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Creates a copy of this object and all parents.
  *
  * @param pC the child view if to add.
  * @param pAlgX the X correction.
  * @param pAlgY the Y correction.
  * @param pAlgZ the Z correction.
  *
  * @return the resulting object (VSTack) or null if error.
  */
  protected TSView crVS(TSView pC, double pAlgX, double pAlgY, double pAlgZ)
    {
    TSView qVS;
    // Copies are kept in cpyR, so an ancestor shared by several starting nodes is copied once and
    // later children attach to the same copy.
    if (cpyR != null) qVS = cpyR;
    else
      {
      if (Pos == null) return null;
      qVS = new TSView(this);

      // A NaN X correction means no shift, and Y and Z are then ignored too. Only a newly made
      // copy is shifted, so a node reached again is not moved twice.
      if (!Double.isNaN(pAlgX)) if (qVS.modPos(pAlgX, pAlgY, pAlgZ)) return null;

      cpyR = qVS;
      }

    // TSUtil.RetVal is set only on the first call, where pC is null. It then holds the copy of the
    // starting node, while the root copy is returned.
    if (pC != null) qVS.addVS(pC);
    else TSUtil.RetVal = qVS;

    if (Parnt != null) return Parnt.crVS(qVS, pAlgX, pAlgY, pAlgZ);

    return qVS;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Search in children tree for view.
  *
  * @param pViewNr the view number to search for.
  *
  * @return the node or null
  */
  protected TSView fndView(int pViewNr)
    {
    // Negative numbers, including the default Id -1, never match. The first match in pre-order
    // wins.
    if (pViewNr < 0) return null;
    if (Id == pViewNr) return this;
    if (Chld == null) return null;
    for (TSView qVS : Chld)
      {
      TSView qTv;
      if ((qTv=qVS.fndView(pViewNr)) != null) return qTv;
      }
    return null;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Get the Id item.
  *
  * @return the spotted ID.
  */
  protected long getId()
    { return Id; }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Get the iterator into children.
  *
  * @return the iterator into children or null if there are none.
  */
  protected Iterator<TSView> getIt()
    { if (Chld == null) return null; return Chld.iterator(); }

  ///////////////////////////////////////////////////////////////////////////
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
    // Decrements are clamped to the current count, so Cnt stops at zero: a count of 2 with -5
    // gives 0. Increments are not limited.
    if (pCncValue < 0) pCncValue = Math.max(pCncValue, -Cnt);

    Cnt = Cnt + pCncValue;
    return oQuCt;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Merges values of this object with pView.
  *
  * @param pView the reference object.
  *
  * @return error message.
  */
  protected String mrgVal(TSView pView)
    {
    String qFlg = null;

    if (Pos == null || pView.Pos == null)
          throw new IllegalStateException(TSLogg.getMsg("Msg904", "TSView(Pos)"));

    // The distance is taken before shftPos moves Pos, and half of it is added to the radius, so
    // points 4 apart grow R by 2.
    double qRd = Pos.cmpAbs(pView.Pos); // corrected for position inaccuarcy
    R = R + qRd/2.0;
    qFlg = Pos.shftPos(pView.Pos);

    return qFlg;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Renumber children.
  *
  * @param pUID start index.
  *
  * @return next free number (next call start number).
  */
  protected int renID(int pUID)
    {
    // Numbering is pre-order: this node takes pUID and its children follow. Starting at 5 with two
    // leaf children gives 5, 6, 7 and returns 8.
    Id = pUID++;
    if (Chld == null) return pUID;

    for (TSView qVS : Chld) pUID = qVS.renID(pUID);

    return pUID;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Sets the position.
  *
  * @param pPos the new position.
  *
  * @return previous position.
  */
  protected TSPos setPos(TSPos pPos)
    {
    TSPos qPos = Pos;
    Pos = pPos;
    return qPos;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Sets the radius. You have to update all parents to make it consist.
  *
  * @param pRadius the new radius.
  *
  * @return previous radius.
  */
  protected double setRad(double pRadius)
    {
    double qRd = R;
    R = pRadius;
    return qRd;
    }

  ///////////////////////////////////////////////////////////////////////////
  /**
  * Creates from this object an string representation.
  *
  * @return the string.
  */
  protected final String toStr()
    {
    String qStr = "TSView{" + Id + "," + Cnt + "," + "(";
    if (Pos != null) qStr += Pos.getPos(true);
    else qStr += "<null>";
    qStr += ")," + R + "-";

    if (Chld == null) qStr += "0[";
    else
      {
      qStr += Chld.size() + "[";
      TSView qVS = null;
      Iterator<TSView> qI = Chld.iterator();
      int qCnt = 0;
      while (qI.hasNext())
        {
        if (qVS != null) qStr += ",";
        // A line break is added each time the text passes another multiple of 600 characters.
        // Nested children add to the same text.
        if ((qStr.length()/600) > qCnt)
          {
          qCnt++;
          qStr += TSUtil.CRLF + "                ";
          }
        qVS = qI.next();
        qStr += qVS.toStr();
        }
      }

    qStr += "]}";
    return qStr;
    }
  } // end of class TSView
