import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Properties;
import java.util.concurrent.SynchronousQueue;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DebugGraphics;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.RepaintManager;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Das Fenster als Ein-/Ausgabe fuer alle Dialoge.<br>
 * Die gewaehlten Aufruf-Parameter werden als Liste ueber die Queue an den Aufrufer uebergeben.
 */
class TSFrame extends JFrame implements ActionListener, ItemListener {
	protected static final String IdStr = " 3.4.03 08.05.2009";

//  Die Reihenfolge der Anordnung bestimmt die Anordnung im GUI
	private static final TSTemp[] cmds = {
		new TSTemp(1, "ichk"), new TSTemp(265, "cvrt"), new TSTemp(17, "move"), new TSTemp(33, "merge"),
		new TSTemp(1, "clrdb"), new TSTemp(96, "fmgr"), new TSTemp(0, "version"), new TSTemp(1, "rendb"),
		new TSTemp(17, "adjh"), new TSTemp(129, "chgsig"), new TSTemp(1, "filter"), new TSTemp(1, "shftdyn"),
		new TSTemp(17, "mveobj"), new TSTemp(1, "cmp"), new TSTemp(1, "unc"), new TSTemp(97, "dcpy"),
		new TSTemp(104, "fcpy"), new TSTemp(1, "world"), new TSTemp(1, "srchsig"), new TSTemp(0, "tsconv"),
		new TSTemp(1, "zusi"), new TSTemp(3, "chkup"), new TSTemp(3, "cmkr"), new TSTemp(3, "shift")
															};
//  Default-Properties
	private static final String logFileKey = "TSUtil.LogFle", globalOutFileKey = "TSUtil.GlOFle",
								localOutFileKey = "TSUtil.LocOFle", routesKey = "TSUtil.Routes", addDir1Key = "TSUtil.AdDir1",
								addDir2Key = "TSUtil.AdDir2", cvrtBKey = "TSUtil.Cvrt_B", globalOptionKey = "TSUtil.GlOption",
								localOptionKey = "TSUtil.LocOption";
/** Speichert/haelt die Property-Liste */
	protected static Properties AppProp;
/** -l Datei fuer die Logg-Datei */
	protected static String cLg;
	protected static String cR;

	private SynchronousQueue<ArrayList<String>> queue;
	private ArrayList<String> result;
	private ButtonGroup buttonGroup1, buttonGroup2;
	private JRadioButton radioNone;
	private JCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7;
	private JLabel label1, label2, label3, label4, label5, label6, label7, label9;
	private JTextField textField1, textField2, textField3;
	private TSTemp selectedCmd;
	private String currentDir, path;

protected TSFrame() {
}
/**
 * Erstellt den Container fuer die Dialog-Komponenten.
 * Ueber 'Queue' wird die Ergebnis-Liste an den Aufrufer uebergeben.
 */
protected TSFrame(final SynchronousQueue<ArrayList<String>> Queue) {
	super(TSLogg.getKey("TSDlg000"));
	currentDir = System.getProperty("user.dir");
	queue = Queue;
	result = new ArrayList<String>();
// Das Look&Feel waehlen. Ein Fehler wird nur ausgegeben.
	try {
		// The look and feel is set before any component is built so that all of them use it. If it
		// cannot be loaded, the default stays and only a message is printed.
		UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	} catch(UnsupportedLookAndFeelException Exc) {
		System.err.println(Exc.toString());
	} catch(ClassNotFoundException Exc) {
		System.err.println(Exc.toString());
	} catch(InstantiationException Exc) {
		System.err.println(Exc.toString());
	} catch(IllegalAccessException Exc) {
		System.err.println(Exc.toString());
	}
	// Debug option for the panels is 1 (log) for Dbg 4 or 5 and 2 (flash) above 5. Below 4 it is
	// not applied.
	int i = 0; i = (TSUtilDlg.Dbg == 4 || TSUtilDlg.Dbg == 5) ? 1 : i;
	if (TSUtilDlg.Dbg > 5) {
		i = 2;
		DebugGraphics.setFlashCount(2);
		DebugGraphics.setFlashTime(30);
	}
	final Container frameCont = getContentPane();
	frameCont.setLayout(new BoxLayout(frameCont, BoxLayout.Y_AXIS));

	// The first command is preselected, matching the radio button built with cmdNr == 0.
	selectedCmd = cmds[0];
	final JPanel panel0 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel0.setDebugGraphicsOptions(i);
		// DebugGraphics only shows its output on components painted without double buffering.
		RepaintManager.currentManager(panel0).setDoubleBufferingEnabled(false);
	}
	// The 3 x 8 cells hold the 24 entries of cmds. Further entries would add columns.
	panel0.setLayout(new GridLayout(3, 8));
// Group the radio buttons.
	buttonGroup1 = new ButtonGroup();

	for (int cmdNr = 0; cmdNr < cmds.length; cmdNr++) {
		final JRadioButton radioCmd = new JRadioButton(cmds[cmdNr].chgFNme(null), cmdNr == 0);
		radioCmd.setActionCommand(radioCmd.getText());
		radioCmd.addActionListener(this);
		panel0.add(radioCmd);
// Add the buttons to the button group.
		buttonGroup1.add(radioCmd);
	}
	frameCont.add(panel0);

	final JPanel panel1 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel1.setDebugGraphicsOptions(i);
		RepaintManager.currentManager(panel1).setDoubleBufferingEnabled(false);
	}
	panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
	panel1.setBorder(BorderFactory.createEtchedBorder());
	final JPanel panel10 = new JPanel();
	panel10.add(new JLabel(TSLogg.getKey("TSDlg001")));
	// AppProp must be loaded before the frame is built. Missing keys fall back to an empty option
	// text or to the working directory.
	path = AppProp.getProperty(globalOptionKey);
	if (path == null) { path = "";}
	textField1 = new JTextField(path, 50);
	panel10.add(textField1);
	panel1.add(panel10);
	final JPanel panel11 = new JPanel();
	panel11.add(new JLabel(TSLogg.getKey("TSDlg002")));
// Group the radio buttons.
	buttonGroup2 = new ButtonGroup();
	radioNone = new JRadioButton("None", false);
	panel11.add(radioNone);
	buttonGroup2.add(radioNone);
	// The default log choice is preselected unless cLg is set, in which case the browse choice is
	// selected and label1 shows that file.
	final JRadioButton radioLog = new JRadioButton("\"TSUtil.log\"", cLg == null);
	radioLog.setActionCommand("Log");
	panel11.add(radioLog);
	buttonGroup2.add(radioLog);
	final JRadioButton radioLogBrws = new JRadioButton(TSLogg.getKey("TSDlg003"), cLg != null);
	radioLogBrws.setActionCommand("LSel");
	radioLogBrws.addActionListener(this);
	panel11.add(radioLogBrws);
	buttonGroup2.add(radioLogBrws);
	path = AppProp.getProperty(logFileKey);
	if (path == null) {path = currentDir;}
	if (cLg != null) {path = cLg;}
	label1 = new JLabel(path);
	label1.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	label1.setPreferredSize(new Dimension(236, 24));
	panel11.add(label1);
	panel1.add(panel11);
	final JPanel panel12 = new JPanel();
	checkBox1 = new JCheckBox(TSLogg.getKey("TSDlg004"), false);
	checkBox1.addItemListener(this);
	panel12.add(checkBox1);
	path = AppProp.getProperty(globalOutFileKey);
	if (path == null) { path = currentDir; }
	label2 = new JLabel(path);
	label2.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	label2.setPreferredSize(new Dimension(400, 24));
	panel12.add(label2);
	panel1.add(panel12);
	frameCont.add(panel1);

	final JPanel panel2 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel2.setDebugGraphicsOptions(i);
		RepaintManager.currentManager(panel2).setDoubleBufferingEnabled(false);
	}
	panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
	panel2.setBorder(BorderFactory.createEtchedBorder());
	final JPanel panel20 = new JPanel();
	panel20.add(new JLabel(TSLogg.getKey("TSDlg005")));
	path = AppProp.getProperty(localOptionKey);
	if (path == null) {path = "";}
	textField2 = new JTextField(path, 50);
	panel20.add(textField2);
	panel2.add(panel20);
	final JPanel panel21 = new JPanel();
	checkBox2 = new JCheckBox(TSLogg.getKey("TSDlg004"), false);
	checkBox2.addItemListener(this);
	panel21.add(checkBox2);

	path = AppProp.getProperty(localOutFileKey);
	if (path == null) {path = currentDir;}
	label3 = new JLabel(path);
	label3.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	label3.setPreferredSize(new Dimension(398, 24));
	panel21.add(label3);
	panel2.add(panel21);
	final JPanel panel22 = new JPanel();
	checkBox7 = new JCheckBox(TSLogg.getKey("TSDlg011"), false);
	checkBox7.addItemListener(this);
	panel22.add(checkBox7);
	path = AppProp.getProperty(cvrtBKey);
	if (path == null) {path = currentDir;}
	label7 = new JLabel(path);
	label7.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	label7.setPreferredSize(new Dimension(382, 24));
	panel22.add(label7);
	panel2.add(panel22);
	frameCont.add(panel2);

	final JPanel panel3 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel3.setDebugGraphicsOptions(i);
		RepaintManager.currentManager(panel3).setDoubleBufferingEnabled(false);
	}
	checkBox3 = new JCheckBox("", false);
	checkBox3.addItemListener(this);
	panel3.add(checkBox3);
	path = AppProp.getProperty(routesKey);
	if (path == null) { path = currentDir;}
	label4 = new JLabel(path);
	label4.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	label4.setPreferredSize(new Dimension(390, 24));
	panel3.add(label4);
	frameCont.add(panel3);

	final JPanel panel4 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel4.setDebugGraphicsOptions(i);
		RepaintManager.currentManager(panel4).setDoubleBufferingEnabled(false);
	}
	panel4.setLayout(new BoxLayout(panel4, BoxLayout.Y_AXIS));
	panel4.setBorder(BorderFactory.createEtchedBorder());
	final JPanel panel40 = new JPanel();
	checkBox4 = new JCheckBox(TSLogg.getKey("TSDlg007"), false);
	checkBox4.addItemListener(this);
	panel40.add(checkBox4);
	textField3 = new JTextField(46);
	panel40.add(textField3);
	panel4.add(panel40);
	final JPanel panel41 = new JPanel();
	checkBox5 = new JCheckBox(TSLogg.getKey("TSDlg008"), false);
	checkBox5.addItemListener(this);
	panel41.add(checkBox5);
	path = AppProp.getProperty(addDir1Key);
	if (path == null) { path = currentDir; }
	label5 = new JLabel(path);
	label5.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	label5.setPreferredSize(new Dimension(402, 24));
	panel41.add(label5);
	panel4.add(panel41);
	final JPanel panel42 = new JPanel();
	checkBox6 = new JCheckBox(TSLogg.getKey("TSDlg009"), false);
	checkBox6.addItemListener(this);
	panel42.add(checkBox6);
	path = AppProp.getProperty(addDir2Key);
	if (path == null) { path = currentDir;}
	label6 = new JLabel(path);
	label6.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	label6.setPreferredSize(new Dimension(402, 24));
	panel42.add(label6);
	panel4.add(panel42);
	frameCont.add(panel4);

	final JPanel panel5 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel5.setDebugGraphicsOptions(i);
		RepaintManager.currentManager(panel5).setDoubleBufferingEnabled(false);
	}
	label9 = new JLabel("");
	label9.setBorder(BorderFactory.createLoweredBevelBorder());
	label9.setPreferredSize(new Dimension(360, 24));
	panel5.add(label9);
	final JButton buttonCan = new JButton(TSLogg.getKey("TSDlg023"));
	buttonCan.setActionCommand("Can");
	buttonCan.addActionListener(this);
	panel5.add(buttonCan);
	final JButton buttonOk = new JButton("OK");
	buttonOk.addActionListener(this);
	panel5.add(buttonOk);
	frameCont.add(panel5);

	// Sets the enabled states for the preselected first command.
	setDyn();
	addWindowListener(new TSWinEvt());
}
/**
 * Wertet die Buttons des Dialogs aus.
 * Der Button 'Cancel' bewirkt die gleiche Aktion wie die 'WindowClosing'-Methode.
 */
public final void actionPerformed(final ActionEvent event) {
	label9.setText("");
	final String eventCmd = event.getActionCommand();
	// Cancel hands over the list as it stands. put blocks until the receiver takes it from the
	// SynchronousQueue, and an interrupt drops it silently.
	if (eventCmd.equals("Can")) {
		try {
			queue.put(result);
		} catch (InterruptedException Exc) {}
		return;
	}
	// Command buttons are matched by their label text. Names from chgFNme(null) must therefore be
	// unique and must not equal Can, LSel or OK.
	for (int i = 0; i < cmds.length; i++) {
		if (cmds[i].chgFNme(null).equals(eventCmd)) {
			// With bit 1 set, checkBox3 picks a file rather than a directory, so label4 may hold a
			// file. It is reset to the stored routes value before the command changes.
			if (selectedCmd.chkMsk(1)) {
				String routes = AppProp.getProperty(routesKey);
				if (routes == null) { routes = currentDir;}
				label4.setText(routes);
			}
			selectedCmd = cmds[i];
			setDyn();
			return;
		}
	}
	if (eventCmd.equals("LSel")) {
		if (cLg == null) {
			getFile(label1, radioNone, false);
		} else {
			label9.setText(TSLogg.getKey("TSDlg103"));
		}
	} else if (eventCmd.equals("OK")) {
		// None has no action command, so logSel is null for it. The constant-first equals calls
		// allow that, and then no -l argument is added.
		final String logSel = buttonGroup2.getSelection().getActionCommand();

		// A log file given as cLg always wins over the radio choice.
		if (cLg != null) {
			result.add("-l"+cLg);
		} else if ("LSel".equals(logSel)) {
			setFN(label1, "-l", logFileKey);
		} else if ("Log".equals(logSel)) {
			result.add("-l");
		}
		if (checkBox1.isSelected()) {
			setFN(label2,"-@", globalOutFileKey);
		}
		// The option text is stored in AppProp before it is checked, so it is kept even if the
		// split fails.
		String panelResult = textField1.getText();
		AppProp.setProperty(globalOptionKey, panelResult);
		// On a split error the partial list is discarded and nothing is put on the queue, so the
		// dialog stays open for a correction.
		if ((panelResult = split(panelResult)) != null) {
			result.clear();
			label9.setText(panelResult);
			return;
		}
		// The command name follows the global arguments. Everything added after it belongs to the
		// selected command.
		result.add(buttonGroup1.getSelection().getActionCommand()); // Befehlsname

		// Each check box is read only under the same chkMsk bit that setDyn uses to enable it, so
		// a box left ticked while disabled is ignored.
		if (selectedCmd.chkMsk(3)) {
			if (checkBox2.isSelected()) {
				setFN(label3, "-@", localOutFileKey);
			}
		}
		if (selectedCmd.chkMsk(8)) {
			if (checkBox7.isSelected()) {
				setFN(label7, "-b", cvrtBKey);
			}
		}
		panelResult = textField2.getText();
		AppProp.setProperty(localOptionKey, panelResult);
		if ((panelResult = split(panelResult)) != null) {
			result.clear();
			label9.setText(panelResult);
			return;
		}
		if (selectedCmd.chkMsk(7)) {
			if (checkBox5.isSelected()) {
				setFN(label5, "", addDir1Key);
			}
		}
		if (selectedCmd.chkMsk(0)) {
			if (checkBox3.isSelected()) {
				setFN(label4, "", routesKey);
			}
		}
		if (selectedCmd.chkMsk(4)) {
			if (checkBox4.isSelected()) {
				if ((panelResult = split(textField3.getText())) != null) {
					result.clear();
					label9.setText(panelResult);
					return;
				}
			}
		}
		if (selectedCmd.chkMsk(5)) {
			if (checkBox5.isSelected()) {
				setFN(label5, "", addDir1Key);
			}
		}
		if (selectedCmd.chkMsk(6)) {
			if (checkBox6.isSelected()) {
				setFN(label6, "", addDir2Key);
			}
		}
		try {
			queue.put(result);
		} catch (InterruptedException Exc) {}
	} else {
		// Any other action command is reported in the status label.
		label9.setText(TSLogg.getMsg("TSDlg102", eventCmd));
	}
}
/**
 * Liest ein Verzeichnis oder eine Datei ein und stellt evtl. einen Button/ein ToggleButton zurueck
 */
private final void getFile(final JLabel inComp, final JToggleButton togBut, final boolean onlyDir) {
	final File currDir = new File(inComp.getText());
	final JFileChooser fc = new JFileChooser(currDir);
  fc.setDialogTitle(TSLogg.getKey(onlyDir ? "TSDlg022" : "TSDlg021"));
  fc.setDialogType(JFileChooser.CUSTOM_DIALOG);
	fc.setMultiSelectionEnabled(false);

	if (onlyDir) {fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);}
	final int returnVal = fc.showOpenDialog(this);
	// On cancel togBut is clicked: a check box is unticked, and for radioNone the None choice
	// replaces the browse choice. The label keeps its old text.
	if (returnVal != JFileChooser.APPROVE_OPTION) {
		if (togBut == null) { return; }
		togBut.doClick();
		return;
	}
	// Only an approved choice changes the label, always to an absolute path.
	inComp.setText(fc.getSelectedFile().getAbsolutePath());
}
/**
 * Nur Ereignis 'ITEM_STATE_CHANGED' selektiert/verlangt das Lesen eines Verzeichnis oder einer Datei mit (und nur)
 * einer Rueckkehr, die das JLabel analog zum Browsen-Button beeinflusst.
 */
public final void itemStateChanged(final ItemEvent event) {
	label9.setText("");
	// Unticking, including the doClick after a cancelled chooser, fires DESELECTED, and that must
	// not open another chooser.
	if (event.getStateChange() != ItemEvent.SELECTED) {
		return;
	}
	final JCheckBox jCheckBox = (JCheckBox)event.getSource();
	if (jCheckBox == checkBox1) {
		getFile(label2, checkBox1, false);
	} else if (jCheckBox == checkBox2) {
		getFile(label3, checkBox2, false);
	} else if (jCheckBox == checkBox3) {
		// The routes box picks a directory, except under bit 1, where it picks a file.
		getFile(label4, checkBox3, !selectedCmd.chkMsk(1));
	} else if (jCheckBox == checkBox4) {
// Keine Dateiauswahl, der Text steht in textField3
	} else if (jCheckBox == checkBox5) {
		getFile(label5, checkBox5, true);
	} else if (jCheckBox == checkBox6) {
		getFile(label6, checkBox6, true);
	} else if (jCheckBox == checkBox7) {
		getFile(label7, checkBox7, false);
	} else {
		label9.setText(TSLogg.getKey("TSDlg101"));
		return;
	}
}

private final void setDyn() {
	// Enables each optional check box from the chkMsk bits of the selected command; checkBox5
	// serves both bits 5 and 7. This must run after every command change to keep the boxes in step
	// with the OK handling.
	checkBox3.setEnabled(selectedCmd.chkMsk(0));
	checkBox2.setEnabled(selectedCmd.chkMsk(3));
	checkBox4.setEnabled(selectedCmd.chkMsk(4));
	checkBox5.setEnabled(selectedCmd.chkMsk(5) || selectedCmd.chkMsk(7));
	checkBox6.setEnabled(selectedCmd.chkMsk(6));
	checkBox7.setEnabled(selectedCmd.chkMsk(8));
	if (selectedCmd.chkMsk(1)) {
		checkBox3.setText(TSLogg.getKey("TSDlg010"));
	} else {
		checkBox3.setText(TSLogg.getKey("TSDlg006"));
	}
}
private final void setFN(final JLabel inComp, final String Prefix, final String PrpKey) {
	final String selFNme = inComp.getText();
	final File currDir = new File(selFNme);
	// The parent directory is remembered so the next dialog opens there. A root, which has no
	// parent, is remembered itself.
	final File parDir = currDir.getParentFile();
	AppProp.setProperty(PrpKey, (parDir == null ? currDir : parDir).getAbsolutePath());
	// An empty Prefix adds the path as a plain positional argument.
	result.add(Prefix + selFNme);	// Dateinamen nach JLabel
}
/**
 * Zerlegt die Eingabe an Leerzeichen in einzelne Parameter und haengt sie an das Ergebnis an.<br>
 * Text in Anfuehrungszeichen bleibt zusammen, '\"' steht dort fuer ein Anfuehrungszeichen.
 * Liefert bei nicht geschlossenem Anfuehrungszeichen eine Fehlermeldung, sonst null.
 */
private final String split(final String Inp) {
	// Splits at whitespace and appends each token to result in input order. Example: -v "a \"b\"
	// c" x gives -v, a "b" c and x. States: 0 between tokens, 1 in a bare token, 2 in quotes
	// opened inside a bare token, 3 in a token that starts with a quote.
	final StringBuilder buf = new StringBuilder(Inp);
	char ch;
	// iBAc starts at -2 so that iBAc + 1 never matches a real index before the first backslash,
	// even for a quote at index 0.
	int i, iStart = 0, iBAc = -2;
	byte actSt = 0;
	for (i = 0; i < buf.length(); i++) {
		ch = buf.charAt(i);
		switch (actSt) {
		case 0:
			if (Character.isWhitespace(ch)) {
				break;
			}
			iStart = i;
			if (ch == '"') {
				actSt = 3;
			} else {
				actSt = 1;
			}
			break;
		case 1:
			if (ch == '"') {
				actSt = 2;
			}
			if (Character.isWhitespace(ch)) {
				actSt = 0;
				result.add(buf.substring(iStart, i));
				iStart = i;
				break;
			}
			break;
		case 2:
			if (ch == '\\') {
				iBAc = i;
			}
			if (ch == '"') {
				// A quote right after a backslash does not close the quotes, and both characters
				// stay in the token.
				if (iBAc + 1 != i) {
					actSt = 1;
				}
			}
			break;
		case 3:
			if (ch == '\\') {
				iBAc = i;
			}
			if (ch == '"') {
				// For an escaped quote the backslash is removed and i is set back to its index, so
				// the loop's i++ goes on after the kept quote. Resetting iBAc stops the same
				// backslash from escaping a later quote.
				if (iBAc + 1 == i) {
					buf.deleteCharAt(iBAc);
					i = iBAc;
					iBAc = -2;
					break;
				}
				// The closing quote ends the token even without whitespace after it, so "ab"cd
				// gives ab and cd. The surrounding quotes are left out.
				actSt = 0;
				result.add(buf.substring(iStart + 1, i));
			}
			break;
		default:
			break;
		}
	}
	// States 2 and 3 mean an open quote. Tokens already added stay in result, so the caller must
	// clear it. Empty or blank input adds nothing and returns null.
	if (actSt > 1) {
		return TSLogg.getMsg("TSDlg111", buf.substring(iStart));
	} else if (actSt == 1) {
		result.add(buf.substring(iStart));
	}
	return null;
}

	class TSWinEvt extends WindowAdapter {
		protected TSWinEvt() {}

		@Override
		public final void windowClosing(final WindowEvent evt) {
			label6.setText("");
			try {
				queue.put(result);
			} catch (InterruptedException Exc) {}
		}
	}
}
