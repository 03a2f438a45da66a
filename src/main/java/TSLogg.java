import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The messages, read from the resource TSLogg.properties.
 */
class TSLogg
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
/**
 * Texts by key.
 */
private static final Properties Txt = new Properties();

static
  {try(InputStream in = TSLogg.class.getResourceAsStream("/TSLogg.properties"))
    {if(in != null) Txt.load(new InputStreamReader(in,StandardCharsets.UTF_8));
    }
  catch(IOException Exc)
    {System.err.println(Exc.toString());
    }
  }

/**
 * Text of a key.
 *
 * @param key &rArr;Key.
 * @return the text, or the key if it has none.
 */
protected static String getKey(String key)
  {return(Txt.getProperty(key,key));
  }

/**
 * Text of a key with its arguments.
 *
 * @param key &rArr;Key.
 * @param args &rArr;Values for {0}, {1}, ...
 * @return the filled text.
 */
protected static String getMsg(String key,Object... args)
  {String stmp = getKey(key);
  for(int i = 0; i < args.length; i++) stmp = stmp.replace("{"+i+"}",String.valueOf(args[i]));
  return(stmp);
  }

}
