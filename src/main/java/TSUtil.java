import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shared helpers and constants of all classes.
 */
class TSUtil
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
/**
 * Line end of the simulator's files.
 */
protected static final String CRLF = "\r\n";
/**
 * A second return value.
 */
protected static Object RetVal = null;

/**
 * Hex digits.
 *
 * @param v &rArr;Value.
 * @param w &rArr;Number of low digits, negative for capitals.
 * @return the low |w| hex digits of v, zero-padded.
 */
protected static String toHex(long v,int w)
  {int n = Math.abs(w);
  String stmp = String.format("%016x",v);
  stmp = stmp.substring(16-Math.min(n,16));
  while(stmp.length() < n) stmp = "0"+stmp;
  return((w < 0) ? stmp.toUpperCase() : stmp);
  }

/**
 * Number as a file value.
 *
 * @param v &rArr;Value.
 * @param n &rArr;Decimals at most, 0 keeps every digit.
 * @return a blank, then v without trailing zeros or point.
 */
protected static String putFV(double v,int n)
  {if(Double.isNaN(v) || Double.isInfinite(v)) return(" "+v);
  BigDecimal bd = BigDecimal.valueOf(v);
  if(n > 0) bd = bd.setScale(n,RoundingMode.HALF_UP);
  if(bd.signum() == 0) return(" 0");
  return(" "+bd.stripTrailingZeros().toPlainString());
  }

/**
 * Check if a word must be quoted to be read back as one word.
 *
 * @param s &rArr;Word.
 * @return true if empty or holding a blank, a bracket, a colon or a quote.
 */
protected static boolean check(String s)
  {if(s == null || s.length() == 0) return(true);
  for(int i = 0; i < s.length(); i++)
    {char c = s.charAt(i);
    if(Character.isWhitespace(c) || "():\"".indexOf(c) >= 0) return(true);
    }
  return(false);
  }

/**
 * Quote a word.
 *
 * @param s &rArr;Word, null for empty.
 * @return s in double quotes, an inner quote written \".
 */
protected static String addStr(String s)
  {if(s == null) s = "";
  return("\""+s.replace("\"","\\\"")+"\"");
  }

/**
 * Quote a word only where needed.
 *
 * @param s &rArr;Word.
 * @return s, quoted if check(s).
 */
protected static String modStr(String s)
  {return(check(s) ? addStr(s) : s);
  }

/**
 * File name part of a quad.
 *
 * @param x &rArr;X.
 * @param z &rArr;Z.
 * @param w &rArr;Digits.
 * @return both numbers signed and zero-padded to w digits.
 */
protected static String prFN(int x,int z,int w)
  {String fmt = "%+0"+(w+1)+"d";
  return(String.format(fmt+fmt,x,z));
  }

}
