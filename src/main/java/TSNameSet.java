import java.util.TreeSet;

/**
 * A set of file names, compared without case.
 */
@SuppressWarnings("serial")
class TSNameSet extends TreeSet<String>
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";

protected TSNameSet()
  {super(String.CASE_INSENSITIVE_ORDER);
  }

}
