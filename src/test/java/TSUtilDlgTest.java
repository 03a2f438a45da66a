/*
 * Runs TSUtilDlg.main on its own thread while System.out is captured, and waits for its TSFrame to
 * show. The test then sets the dialog's controls on the Swing event thread and clicks OK or
 * Cancel. It checks the command line printed to the captured output and the option text saved in
 * TSUtil.properties. An unclosed quote keeps the dialog open with a message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The dialog job: TSUtilDlg starts TSFrame, takes the list from the queue and prints it. */
public class TSUtilDlgTest {
	/**
	 * Holds everything main prints, so the tests can compare the printed command line.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdOut;
	private Thread main;

	@Before
	public void start() throws Exception {
		stdOut = System.out;
		// Output is redirected before main starts so none of its printing is missed. The stream
		// flushes automatically.
		System.setOut(new PrintStream(out, true));
		main = new Thread(() -> {
			try {
				TSUtilDlg.main(new String[0]);
			} catch (Exception e) {
				// Wrapped because a Runnable cannot throw checked exceptions.
				throw new RuntimeException(e);
			}
		});
		main.start();
	}

	@After
	public void stop() throws Exception {
		// The wait is capped at 10 s so a dialog left open cannot block later tests; only then is
		// System.out restored.
		main.join(10000);
		System.setOut(stdOut);
	}

	/**
	 * Polls every 50 ms, up to 200 times (10 s in all), for a showing TSFrame.
	 */
	private static TSFrame frame() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Frame f : Frame.getFrames()) {
				if (f instanceof TSFrame && f.isShowing()) return (TSFrame) f;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	/**
	 * Searches depth first. The text is read only from buttons and labels, so a null text matches
	 * the first component of the class.
	 */
	private static <T extends Component> T find(Container c, Class<T> cls, String text) {
		for (Component k : c.getComponents()) {
			if (cls.isInstance(k)) {
				String t = k instanceof AbstractButton ? ((AbstractButton) k).getText()
						: k instanceof JLabel ? ((JLabel) k).getText() : null;
				if (text == null || text.equals(t)) return cls.cast(k);
			}
			if (k instanceof Container) {
				T r = find((Container) k, cls, text);
				if (r != null) return r;
			}
		}
		return null;
	}

	@Test
	public void okPrintsTheCommandLineAndKeepsTheOptions() throws Exception {
		TSFrame f = frame();
		// Components are changed on the event thread, and the test waits until that is done.
		SwingUtilities.invokeAndWait(() -> {
			find(f, AbstractButton.class, "move").doClick();
			find(f, JTextField.class, null).setText("-v \"a b\"");
		});
		SwingUtilities.invokeLater(() -> find(f, AbstractButton.class, "OK").doClick());
		main.join(10000);
		// The line is expected to hold -l, then the option text and then the chosen job.
		assertEquals("-l -v \"a b\" move", out.toString().trim());
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream("TSUtil.properties")) {
			p.load(in);
		}
		// OK saves the option text in TSUtil.properties in the working folder.
		assertEquals("-v \"a b\"", p.getProperty("TSUtil.GlOption"));
	}

	@Test
	public void aRootPickedAsRoutesDirectoryIsHandedOver() throws Exception {
		TSFrame f = frame();
		String root = File.listRoots()[0].getPath();
		SwingUtilities.invokeAndWait(() -> {
			JCheckBox routes = find(f, JCheckBox.class, TSLogg.getKey("TSDlg006"));
			// The frame's item listener is removed first, so selecting the box does not start the
			// frame's own handling.
			routes.removeItemListener(f);
			routes.setSelected(true);
			find(f, JTextField.class, null).setText("");
			// The label next to the box holds the chosen folder, here a file-system root.
			find(routes.getParent(), JLabel.class, null).setText(root);
		});
		SwingUtilities.invokeLater(() -> find(f, AbstractButton.class, "OK").doClick());
		main.join(10000);
		assertEquals("-l ichk " + TSUtil.modStr(root), out.toString().trim());
	}

	@Test
	public void unclosedQuoteKeepsTheDialogOpenAndCancelHandsOverNothing() throws Exception {
		TSFrame f = frame();
		SwingUtilities.invokeAndWait(() -> {
			find(f, JTextField.class, null).setText("-v \"a b");
			find(f, AbstractButton.class, "OK").doClick();
		});
		// With an unclosed quote, OK leaves main running and shows the TSDlg111 message with the
		// unclosed part.
		assertTrue(main.isAlive());
		assertNotNull(find(f, JLabel.class, TSLogg.getMsg("TSDlg111", "\"a b")));
		SwingUtilities.invokeLater(() -> find(f, AbstractButton.class, "Cancel").doClick());
		main.join(10000);
		// Cancel ends main without printing anything.
		assertEquals("", out.toString());
	}
}
