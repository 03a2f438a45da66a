import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * One text file, read or written line by line.
 * Read as UTF-16 when it starts with a byte order mark, else as UTF-8;
 * written as UTF-16LE with a byte order mark and CRLF line ends.
 */
class TSFile
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
private BufferedReader Rdr = null;
private BufferedWriter Wtr = null;
/**
 * Last error or null.
 */
private String EMsg = null;
/**
 * Lines read or written, length of the last one.
 */
private int Cnt = 0, Len = 0;

/**
 * Open a file; an error is kept for getErr.
 *
 * @param fle &rArr;File.
 * @param wrt &rArr;true to write it.
 */
protected TSFile(File fle,boolean wrt)
  {try
    {if(wrt)
      {Wtr = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fle),StandardCharsets.UTF_16LE));
      Wtr.write('\uFEFF');
      }
    else
      {BufferedInputStream in = new BufferedInputStream(new FileInputStream(fle));
      in.mark(2);
      int b0 = in.read(), b1 = in.read();
      in.reset();
      boolean bom = (b0 == 0xFF && b1 == 0xFE) || (b0 == 0xFE && b1 == 0xFF);
      Rdr = new BufferedReader(new InputStreamReader(in,bom ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8));
      }
    }
  catch(IOException Exc)
    {EMsg = Exc.toString();
    }
  }

/**
 * Close the file.
 *
 * @return error or null.
 */
protected String close()
  {try
    {if(Wtr != null) Wtr.close();
    if(Rdr != null) Rdr.close();
    }
  catch(IOException Exc)
    {EMsg = Exc.toString();
    }
  return(EMsg);
  }

/**
 * Read the next line.
 *
 * @return the line, null at the end or on an error.
 */
protected String getData()
  {if(Rdr == null) return(null);
  try
    {String stmp = Rdr.readLine();
    if(stmp == null) {Len = -1; return(null);}
    Cnt++; Len = stmp.length();
    return(stmp);
    }
  catch(IOException Exc)
    {EMsg = Exc.toString();
    Len = -1;
    return(null);
    }
  }

/**
 * @return the last error, null at a plain end.
 */
protected String getErr()
  {return(EMsg);
  }

/**
 * @param cnt &rArr;true for the lines so far, false for the length of the last one (-1 at the end).
 * @return count or length.
 */
protected int getStat(boolean cnt)
  {return(cnt ? Cnt : Len);
  }

/**
 * Write a line and CRLF.
 *
 * @param line &rArr;Line.
 * @return error or null.
 */
protected String putData(String line)
  {if(Wtr == null) return(EMsg);
  try
    {Wtr.write(line+TSUtil.CRLF);
    Cnt++; Len = line.length();
    return(null);
    }
  catch(IOException Exc)
    {EMsg = Exc.toString();
    return(EMsg);
    }
  }

}
