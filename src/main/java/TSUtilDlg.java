/*
 * Reads the debug and log options, loads the settings, then shows the command dialog on the Swing
 * event thread while the main thread waits on a queue for the chosen argument list. It then
 * disposes of the dialog, saves the settings back and prints the arguments as one line.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.concurrent.SynchronousQueue;

import javax.swing.SwingUtilities;

/**
 * The start: shows the command dialog and prints the chosen command line.
 */
class TSUtilDlg
  {
/**
 * Version information: {@value}.
 */
protected static final String IdStr = " 3.4.00 17.12.2026";
/**
 * Debug level (-d&lt;n&gt;).
 */
protected static int Dbg = 0;
/**
 * The settings file in the working folder.
 */
private static final String PrpFle = "TSUtil.properties";

/**
 * @param args &rArr;-d&lt;n&gt; debug level, -l&lt;file&gt; log file.
 */
public static void main(String[] args) throws Exception
  {for(String arg:args)
    {if(arg.startsWith("-d")) Dbg = Integer.parseInt(arg.substring(2));
    else if(arg.startsWith("-l")) TSFrame.cLg = arg.substring(2);
    }
  TSFrame.AppProp = new Properties();
  File prpFle = new File(PrpFle);
  if(prpFle.exists())
    {try(FileInputStream in = new FileInputStream(prpFle)) {TSFrame.AppProp.load(in);}
    }
  // A SynchronousQueue holds nothing, so take below blocks until a list is put into it.
  SynchronousQueue<ArrayList<String>> queue = new SynchronousQueue<ArrayList<String>>();
  // A one-element array lets the lambda assign the frame, since captured locals must be
  // effectively final.
  TSFrame[] frame = new TSFrame[1];
  SwingUtilities.invokeAndWait(() -> {
    frame[0] = new TSFrame(queue);
    frame[0].pack();
    frame[0].setVisible(true);
  });
  ArrayList<String> result = queue.take();
  SwingUtilities.invokeAndWait(() -> frame[0].dispose());
  // Settings are saved even for an empty result, before the early return.
  try(FileOutputStream out = new FileOutputStream(prpFle)) {TSFrame.AppProp.store(out,null);}
  catch(IOException Exc) {System.err.println(Exc.toString());}
  if(result.isEmpty()) return;
  StringBuilder line = new StringBuilder();
  for(String arg:result)
    {if(line.length() > 0) line.append(' ');
    // Arguments [a b, c] print as "a b" c, because the blank forces quotes.
    line.append(TSUtil.modStr(arg));
    }
  System.out.println(line);
  }

}
