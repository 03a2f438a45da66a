import java.io.Serializable;

/**
 * A service file.
 */
@SuppressWarnings("serial")
class TSSrv implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";

}
