/**
 * A shape of the table available to all routes.
 */
@SuppressWarnings("serial")
class TSShape extends TSSh
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";

protected TSShape(int nr,TSSect[] sc)
  {super(nr,sc);
  }

}
