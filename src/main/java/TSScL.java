/**
 * A section of a route's own table.
 */
@SuppressWarnings("serial")
class TSScL extends TSSect
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";

protected TSScL(int nr,double lr,double ang)
  {super(nr,lr,ang);
  }

}
