import java.io.Serializable;

/**
 * A signal type, by name.
 */
@SuppressWarnings("serial")
class TSSigTyp implements Serializable
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private String Name;

/**
 * @param name &rArr;Name, may be null.
 */
protected TSSigTyp(String name)
  {this.Name = name;
  }

protected String getNme()
  {return(this.Name);
  }

}
