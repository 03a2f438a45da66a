import java.io.Serializable;

/**
 * A restricted speed zone of an activity.
 */
@SuppressWarnings("serial")
class TSActSZ implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private TSQPos Start, End;

/**
 * @param start &rArr;Start position.
 * @param end &rArr;End position.
 */
protected TSActSZ(TSQPos start,TSQPos end)
  {this.Start = start; this.End = end;
  }

protected final String toStr()
  {return("TSActSZ{"+this.Start.getPos(4)+","+this.End.getPos(4)+"}");
  }

}
