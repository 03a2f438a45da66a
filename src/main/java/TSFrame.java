/*
 * Builds a Swing dialog in which the user picks one of 24 commands plus optional log, output,
 * option and directory settings, and turns the choices into an argument list for a waiting caller.
 * The constructor fills each field from the shared AppProp properties, falling back to the working
 * directory or empty text. setDyn then enables the optional check boxes from the chkMsk bits of
 * the selected command. Checking a box opens a chooser through getFile, and OK assembles the list
 * with setFN and split, writing chosen paths and option texts back to AppProp. OK, Cancel and
 * closing the window each hand the one result list to the caller through the SynchronousQueue.
 */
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

	/**
	 * Hand-off to the caller; put blocks the calling thread (here the Swing event thread) until
	 * the other side takes the list.
	 */
	private SynchronousQueue<ArrayList<String>> queue;
	/**
	 * Built up in order by setFN and split during OK; cleared when split reports an error, so a
	 * failed OK leaves nothing half-built behind.
	 */
	private ArrayList<String> result;
	private ButtonGroup cmdGroup, logGroup;
	private JRadioButton radioNone;
	private JCheckBox globalOutBox, localOutBox, routesBox, addTextBox, addDir1Box, addDir2Box, cvrtBBox;
	private JLabel logLabel, globalOutLabel, localOutLabel, routesLabel, addDir1Label, addDir2Label, cvrtBLabel, statusLabel;
	private JTextField globalOptionField, localOptionField, addTextField;
	/**
	 * Drives both setDyn (which boxes are enabled) and the OK handling (which arguments are
	 * emitted); it starts as cmds[0] to match the preselected first radio button.
	 */
	private TSTemp selectedCmd;
	/**
	 * path is scratch space for the property lookups in the constructor; currentDir is the
	 * fallback whenever a property is missing.
	 */
	private String currentDir, path;

protected TSFrame() {
}
/**
 * Erstellt den Container fuer die Dialog-Komponenten.
 * Ueber 'Queue' wird die Ergebnis-Liste an den Aufrufer uebergeben.
 */
protected TSFrame(final SynchronousQueue<ArrayList<String>> Queue) {
	// AppProp must already be set before this constructor runs, since its getProperty is called
	// below without a null check.
	super(TSLogg.getKey("TSDlg000"));
	currentDir = System.getProperty("user.dir");
	queue = Queue;
	result = new ArrayList<String>();
// Das Look&Feel waehlen. Ein Fehler wird nur ausgegeben.
	try {
		// If this fails, the exception is only printed and the current look and feel stays in use.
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
	// Dbg 4 or 5 gives DebugGraphics.LOG_OPTION (1); above 5 gives FLASH_OPTION (2) with two quick
	// flashes. At 3 or below the panels get no debug graphics.
	int dbgOpt = (TSUtilDlg.Dbg == 4 || TSUtilDlg.Dbg == 5) ? 1 : 0;
	if (TSUtilDlg.Dbg > 5) {
		dbgOpt = 2;
		DebugGraphics.setFlashCount(2);
		DebugGraphics.setFlashTime(30);
	}
	final Container frameCont = getContentPane();
	frameCont.setLayout(new BoxLayout(frameCont, BoxLayout.Y_AXIS));

	selectedCmd = cmds[0];
	final JPanel panel0 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel0.setDebugGraphicsOptions(dbgOpt);
		// currentManager returns the shared repaint manager, so this turns off double buffering
		// for the whole user interface, not only for panel0.
		RepaintManager.currentManager(panel0).setDoubleBufferingEnabled(false);
	}
	// Three rows of eight hold exactly the 24 entries of cmds, in array order.
	panel0.setLayout(new GridLayout(3, 8));
// Group the radio buttons.
	cmdGroup = new ButtonGroup();

	for (int cmdNr = 0; cmdNr < cmds.length; cmdNr++) {
		// The label from chgFNme(null) is also the action command, and actionPerformed finds the
		// command by comparing against this same text. Only index 0 starts selected, matching
		// selectedCmd.
		final JRadioButton radioCmd = new JRadioButton(cmds[cmdNr].chgFNme(null), cmdNr == 0);
		radioCmd.setActionCommand(radioCmd.getText());
		radioCmd.addActionListener(this);
		panel0.add(radioCmd);
// Add the buttons to the button group.
		cmdGroup.add(radioCmd);
	}
	frameCont.add(panel0);

	final JPanel panel1 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel1.setDebugGraphicsOptions(dbgOpt);
		RepaintManager.currentManager(panel1).setDoubleBufferingEnabled(false);
	}
	panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
	panel1.setBorder(BorderFactory.createEtchedBorder());
	final JPanel panel10 = new JPanel();
	panel10.add(new JLabel(TSLogg.getKey("TSDlg001")));
	path = AppProp.getProperty(globalOptionKey);
	if (path == null) { path = "";}
	globalOptionField = new JTextField(path, 50);
	panel10.add(globalOptionField);
	panel1.add(panel10);
	final JPanel panel11 = new JPanel();
	panel11.add(new JLabel(TSLogg.getKey("TSDlg002")));
// Group the radio buttons.
	logGroup = new ButtonGroup();
	// radioNone gets no action command, so the group reports null for it and OK adds no log
	// argument. getFile also selects it when the log file chooser is cancelled.
	radioNone = new JRadioButton("None", false);
	panel11.add(radioNone);
	logGroup.add(radioNone);
	// The default log choice is preselected unless cLg is set, in which case the browse choice is
	// selected and logLabel shows that file.
	final JRadioButton radioLog = new JRadioButton("\"TSUtil.log\"", cLg == null);
	radioLog.setActionCommand("Log");
	panel11.add(radioLog);
	logGroup.add(radioLog);
	final JRadioButton radioLogBrws = new JRadioButton(TSLogg.getKey("TSDlg003"), cLg != null);
	radioLogBrws.setActionCommand("LSel");
	radioLogBrws.addActionListener(this);
	panel11.add(radioLogBrws);
	logGroup.add(radioLogBrws);
	// The label shows cLg when it is set, otherwise the stored log path, otherwise the working
	// directory.
	path = AppProp.getProperty(logFileKey);
	if (path == null) {path = currentDir;}
	if (cLg != null) {path = cLg;}
	logLabel = new JLabel(path);
	logLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	logLabel.setPreferredSize(new Dimension(236, 24));
	panel11.add(logLabel);
	panel1.add(panel11);
	final JPanel panel12 = new JPanel();
	globalOutBox = new JCheckBox(TSLogg.getKey("TSDlg004"), false);
	globalOutBox.addItemListener(this);
	panel12.add(globalOutBox);
	path = AppProp.getProperty(globalOutFileKey);
	if (path == null) { path = currentDir; }
	globalOutLabel = new JLabel(path);
	globalOutLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	globalOutLabel.setPreferredSize(new Dimension(400, 24));
	panel12.add(globalOutLabel);
	panel1.add(panel12);
	frameCont.add(panel1);

	final JPanel panel2 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel2.setDebugGraphicsOptions(dbgOpt);
		RepaintManager.currentManager(panel2).setDoubleBufferingEnabled(false);
	}
	panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
	panel2.setBorder(BorderFactory.createEtchedBorder());
	final JPanel panel20 = new JPanel();
	panel20.add(new JLabel(TSLogg.getKey("TSDlg005")));
	path = AppProp.getProperty(localOptionKey);
	if (path == null) {path = "";}
	localOptionField = new JTextField(path, 50);
	panel20.add(localOptionField);
	panel2.add(panel20);
	final JPanel panel21 = new JPanel();
	localOutBox = new JCheckBox(TSLogg.getKey("TSDlg004"), false);
	localOutBox.addItemListener(this);
	panel21.add(localOutBox);

	path = AppProp.getProperty(localOutFileKey);
	if (path == null) {path = currentDir;}
	localOutLabel = new JLabel(path);
	localOutLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	localOutLabel.setPreferredSize(new Dimension(398, 24));
	panel21.add(localOutLabel);
	panel2.add(panel21);
	final JPanel panel22 = new JPanel();
	cvrtBBox = new JCheckBox(TSLogg.getKey("TSDlg011"), false);
	cvrtBBox.addItemListener(this);
	panel22.add(cvrtBBox);
	path = AppProp.getProperty(cvrtBKey);
	if (path == null) {path = currentDir;}
	cvrtBLabel = new JLabel(path);
	cvrtBLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	cvrtBLabel.setPreferredSize(new Dimension(382, 24));
	panel22.add(cvrtBLabel);
	panel2.add(panel22);
	frameCont.add(panel2);

	final JPanel panel3 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel3.setDebugGraphicsOptions(dbgOpt);
		RepaintManager.currentManager(panel3).setDoubleBufferingEnabled(false);
	}
	// The text stays empty here; setDyn sets it to TSDlg010 or TSDlg006 depending on bit 1 of the
	// selected command.
	routesBox = new JCheckBox("", false);
	routesBox.addItemListener(this);
	panel3.add(routesBox);
	path = AppProp.getProperty(routesKey);
	if (path == null) { path = currentDir;}
	routesLabel = new JLabel(path);
	routesLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	routesLabel.setPreferredSize(new Dimension(390, 24));
	panel3.add(routesLabel);
	frameCont.add(panel3);

	final JPanel panel4 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel4.setDebugGraphicsOptions(dbgOpt);
		RepaintManager.currentManager(panel4).setDoubleBufferingEnabled(false);
	}
	panel4.setLayout(new BoxLayout(panel4, BoxLayout.Y_AXIS));
	panel4.setBorder(BorderFactory.createEtchedBorder());
	final JPanel panel40 = new JPanel();
	addTextBox = new JCheckBox(TSLogg.getKey("TSDlg007"), false);
	addTextBox.addItemListener(this);
	panel40.add(addTextBox);
	// Unlike the option fields, this field is neither prefilled from AppProp nor saved back to it.
	addTextField = new JTextField(46);
	panel40.add(addTextField);
	panel4.add(panel40);
	final JPanel panel41 = new JPanel();
	addDir1Box = new JCheckBox(TSLogg.getKey("TSDlg008"), false);
	addDir1Box.addItemListener(this);
	panel41.add(addDir1Box);
	path = AppProp.getProperty(addDir1Key);
	if (path == null) { path = currentDir; }
	addDir1Label = new JLabel(path);
	addDir1Label.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	addDir1Label.setPreferredSize(new Dimension(402, 24));
	panel41.add(addDir1Label);
	panel4.add(panel41);
	final JPanel panel42 = new JPanel();
	addDir2Box = new JCheckBox(TSLogg.getKey("TSDlg009"), false);
	addDir2Box.addItemListener(this);
	panel42.add(addDir2Box);
	path = AppProp.getProperty(addDir2Key);
	if (path == null) { path = currentDir;}
	addDir2Label = new JLabel(path);
	addDir2Label.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	addDir2Label.setPreferredSize(new Dimension(402, 24));
	panel42.add(addDir2Label);
	panel4.add(panel42);
	frameCont.add(panel4);

	final JPanel panel5 = new JPanel();
	if (TSUtilDlg.Dbg > 3) {
		panel5.setDebugGraphicsOptions(dbgOpt);
		RepaintManager.currentManager(panel5).setDoubleBufferingEnabled(false);
	}
	statusLabel = new JLabel("");
	statusLabel.setBorder(BorderFactory.createLoweredBevelBorder());
	statusLabel.setPreferredSize(new Dimension(360, 24));
	panel5.add(statusLabel);
	final JButton buttonCan = new JButton(TSLogg.getKey("TSDlg023"));
	buttonCan.setActionCommand("Can");
	buttonCan.addActionListener(this);
	panel5.add(buttonCan);
	// No action command is set, so the button reports its text "OK", which is the string
	// actionPerformed tests for.
	final JButton buttonOk = new JButton("OK");
	buttonOk.addActionListener(this);
	panel5.add(buttonOk);
	frameCont.add(panel5);

	// Must come after every check box exists, because setDyn dereferences them all; it sets the
	// initial enabled state for cmds[0].
	setDyn();
	addWindowListener(new TSWinEvt());
}
/**
 * Wertet die Buttons des Dialogs aus.
 * Der Button 'Cancel' bewirkt die gleiche Aktion wie die 'WindowClosing'-Methode.
 */
public final void actionPerformed(final ActionEvent event) {
	// Events are matched in this order: Cancel, then a command name, then the log browse button,
	// then OK, and anything else shows TSDlg102.
	statusLabel.setText("");
	final String eventCmd = event.getActionCommand();
	if (eventCmd.equals("Can")) {
		try {
			// Cancel hands over the list as it stands, which may be empty.
			queue.put(result);
		} catch (InterruptedException Exc) {}
		return;
	}
	// Selecting a command radio button only switches selectedCmd and refreshes the boxes; no
	// arguments are built here.
	for (int i = 0; i < cmds.length; i++) {
		if (cmds[i].chgFNme(null).equals(eventCmd)) {
			// With bit 1 set, routesBox picks a file rather than a directory, so routesLabel may hold a
			// file. It is reset to the stored routes value before the command changes.
			if (selectedCmd.chkMsk(1)) {
				String routes = AppProp.getProperty(routesKey);
				if (routes == null) { routes = currentDir;}
				routesLabel.setText(routes);
			}
			selectedCmd = cmds[i];
			setDyn();
			return;
		}
	}
	// When cLg came from the command line, the log file cannot be changed, so a message replaces
	// the chooser.
	if (eventCmd.equals("LSel")) {
		if (cLg == null) {
			getFile(logLabel, radioNone, false);
		} else {
			statusLabel.setText(TSLogg.getKey("TSDlg103"));
		}
	} else if (eventCmd.equals("OK")) {
		// Arguments are appended in this order: log, global output, global options, command name,
		// then the command-specific entries. Example: "Log" selected, no boxes, global text "-v",
		// command ichk gives ["-l", "-v", "ichk"].
		final String logSel = logGroup.getSelection().getActionCommand();

		// A log file fixed through cLg takes precedence over whichever log radio button is
		// selected.
		if (cLg != null) {
			result.add("-l"+cLg);
		} else if ("LSel".equals(logSel)) {
			setFN(logLabel, "-l", logFileKey);
		} else if ("Log".equals(logSel)) {
			result.add("-l");
		}
		if (globalOutBox.isSelected()) {
			setFN(globalOutLabel,"-@", globalOutFileKey);
		}
		String panelResult = globalOptionField.getText();
		// The text is stored even when split rejects it, so the next dialog shows the faulty input
		// for correction.
		AppProp.setProperty(globalOptionKey, panelResult);
		// On an unclosed quote, the message goes to the status line and the partial list is
		// cleared. Nothing is handed over, so the user can fix the input and press OK again.
		if ((panelResult = split(panelResult)) != null) {
			result.clear();
			statusLabel.setText(panelResult);
			return;
		}
		// The command name follows the global option tokens and precedes all command-specific
		// arguments.
		result.add(cmdGroup.getSelection().getActionCommand()); // Befehlsname

		if (selectedCmd.chkMsk(3)) {
			if (localOutBox.isSelected()) {
				setFN(localOutLabel, "-@", localOutFileKey);
			}
		}
		if (selectedCmd.chkMsk(8)) {
			if (cvrtBBox.isSelected()) {
				setFN(cvrtBLabel, "-b", cvrtBKey);
			}
		}
		panelResult = localOptionField.getText();
		AppProp.setProperty(localOptionKey, panelResult);
		if ((panelResult = split(panelResult)) != null) {
			result.clear();
			statusLabel.setText(panelResult);
			return;
		}
		// The addDir1 entry is emitted at this point when bit 7 is set, before the routes path;
		// for bit 5 it comes after the extra text below.
		if (selectedCmd.chkMsk(7)) {
			if (addDir1Box.isSelected()) {
				setFN(addDir1Label, "", addDir1Key);
			}
		}
		if (selectedCmd.chkMsk(0)) {
			if (routesBox.isSelected()) {
				setFN(routesLabel, "", routesKey);
			}
		}
		if (selectedCmd.chkMsk(4)) {
			if (addTextBox.isSelected()) {
				if ((panelResult = split(addTextField.getText())) != null) {
					result.clear();
					statusLabel.setText(panelResult);
					return;
				}
			}
		}
		if (selectedCmd.chkMsk(5)) {
			if (addDir1Box.isSelected()) {
				setFN(addDir1Label, "", addDir1Key);
			}
		}
		if (selectedCmd.chkMsk(6)) {
			if (addDir2Box.isSelected()) {
				setFN(addDir2Label, "", addDir2Key);
			}
		}
		// Reached only when every split succeeded; the same list object is passed to the caller.
		try {
			queue.put(result);
		} catch (InterruptedException Exc) {}
	} else {
		statusLabel.setText(TSLogg.getMsg("TSDlg102", eventCmd));
	}
}
/**
 * Liest ein Verzeichnis oder eine Datei ein und stellt evtl. einen Button/ein ToggleButton zurueck
 */
private final void getFile(final JLabel inComp, final JToggleButton togBut, final boolean onlyDir) {
	// The chooser opens at the path currently shown in the label, so a stored file or directory is
	// the starting point.
	final File currDir = new File(inComp.getText());
	final JFileChooser fc = new JFileChooser(currDir);
  fc.setDialogTitle(TSLogg.getKey(onlyDir ? "TSDlg022" : "TSDlg021"));
  fc.setDialogType(JFileChooser.CUSTOM_DIALOG);
	fc.setMultiSelectionEnabled(false);

	if (onlyDir) {fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);}
	final int returnVal = fc.showOpenDialog(this);
	// A cancelled chooser undoes the click that opened it. doClick unchecks a check box, and the
	// resulting DESELECTED event is ignored by itemStateChanged, so no second chooser opens. For
	// the log row it selects radioNone.
	if (returnVal != JFileChooser.APPROVE_OPTION) {
		if (togBut == null) { return; }
		togBut.doClick();
		return;
	}
	// Only an approved choice replaces the label text; setFN later reads the path back from the
	// label.
	inComp.setText(fc.getSelectedFile().getAbsolutePath());
}
/**
 * Nur Ereignis 'ITEM_STATE_CHANGED' selektiert/verlangt das Lesen eines Verzeichnis oder einer Datei mit (und nur)
 * einer Rueckkehr, die das JLabel analog zum Browsen-Button beeinflusst.
 */
public final void itemStateChanged(final ItemEvent event) {
	statusLabel.setText("");
	// Unchecking a box keeps its label text; only checking opens a chooser.
	if (event.getStateChange() != ItemEvent.SELECTED) {
		return;
	}
	// The cast holds because only check boxes register this listener in the constructor.
	final JCheckBox jCheckBox = (JCheckBox)event.getSource();
	if (jCheckBox == globalOutBox) {
		getFile(globalOutLabel, globalOutBox, false);
	} else if (jCheckBox == localOutBox) {
		getFile(localOutLabel, localOutBox, false);
	} else if (jCheckBox == routesBox) {
		// With bit 1 of the selected command set, routes names a file; otherwise only directories
		// can be picked.
		getFile(routesLabel, routesBox, !selectedCmd.chkMsk(1));
	} else if (jCheckBox == addTextBox) {
// Keine Dateiauswahl, der Text steht in addTextField
	} else if (jCheckBox == addDir1Box) {
		getFile(addDir1Label, addDir1Box, true);
	} else if (jCheckBox == addDir2Box) {
		getFile(addDir2Label, addDir2Box, true);
	} else if (jCheckBox == cvrtBBox) {
		getFile(cvrtBLabel, cvrtBBox, false);
	} else {
		statusLabel.setText(TSLogg.getKey("TSDlg101"));
		return;
	}
}

private final void setDyn() {
	// Enables each optional check box from the chkMsk bits of the selected command; addDir1Box
	// serves both bits 5 and 7. This must run after every command change to keep the boxes in step
	// with the OK handling.
	routesBox.setEnabled(selectedCmd.chkMsk(0));
	localOutBox.setEnabled(selectedCmd.chkMsk(3));
	addTextBox.setEnabled(selectedCmd.chkMsk(4));
	addDir1Box.setEnabled(selectedCmd.chkMsk(5) || selectedCmd.chkMsk(7));
	addDir2Box.setEnabled(selectedCmd.chkMsk(6));
	cvrtBBox.setEnabled(selectedCmd.chkMsk(8));
	if (selectedCmd.chkMsk(1)) {
		routesBox.setText(TSLogg.getKey("TSDlg010"));
	} else {
		routesBox.setText(TSLogg.getKey("TSDlg006"));
	}
}
/**
 * Example: label "/data/run.log" with prefix "-l" appends "-l/data/run.log" and stores "/data"
 * under the key.
 */
private final void setFN(final JLabel inComp, final String Prefix, final String PrpKey) {
	final String selFNme = inComp.getText();
	final File currDir = new File(selFNme);
	// The parent directory is remembered so the next dialog opens there. A root, which has no
	// parent, is remembered itself.
	final File parDir = currDir.getParentFile();
	AppProp.setProperty(PrpKey, (parDir == null ? currDir : parDir).getAbsolutePath());
	result.add(Prefix + selFNme);	// Dateinamen nach JLabel
}
/**
 * Zerlegt die Eingabe an Leerzeichen in einzelne Parameter und haengt sie an das Ergebnis an.<br>
 * Text in Anfuehrungszeichen bleibt zusammen, '\"' steht dort fuer ein Anfuehrungszeichen.
 * Liefert bei nicht geschlossenem Anfuehrungszeichen eine Fehlermeldung, sonst null.
 */
private final String split(final String Inp) {
	// Works on a copy of the input with four states: 0 between tokens, 1 in an unquoted token, 2
	// inside quotes within an unquoted token, and 3 in a token that starts with a quote. Each
	// finished token is appended to result. Empty or all-blank input adds nothing and returns
	// null.
	final StringBuilder buf = new StringBuilder(Inp);
	char ch;
	// iBAc starts at -2 so that iBAc + 1 cannot equal any index before a backslash has been seen;
	// this keeps a quote at index 0 or 1 from counting as escaped.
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
			// A quote inside an unquoted token switches to state 2, where whitespace no longer
			// ends the token and the quotes stay in it. Example: k="a b" yields the single token
			// k="a b".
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
				// Inside such quotes, a quote right after a backslash does not close them, and the
				// backslash is kept.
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
				// An escaped quote inside a leading-quote token loses its backslash. For input
				// "a\"b", the backslash at index 2 is deleted, i becomes 2 so the moved quote is
				// skipped, and the closing quote at index 4 yields the token a"b.
				if (iBAc + 1 == i) {
					buf.deleteCharAt(iBAc);
					i = iBAc;
					iBAc = -2;
					break;
				}
				// The closing quote ends the token without its quotes, and the next character may
				// start a new token even without whitespace: "a"b gives a and b.
				actSt = 0;
				result.add(buf.substring(iStart + 1, i));
			}
			break;
		default:
			break;
		}
	}
	// Ending inside quotes (state 2 or 3) returns TSDlg111 with the unfinished text; a token still
	// open in state 1 is simply appended.
	if (actSt > 1) {
		return TSLogg.getMsg("TSDlg111", buf.substring(iStart));
	} else if (actSt == 1) {
		result.add(buf.substring(iStart));
	}
	return null;
}

	/**
	 * Closing the window hands over the list just as Cancel does, so the caller waiting on the
	 * queue is released.
	 */
	class TSWinEvt extends WindowAdapter {
		protected TSWinEvt() {}

		@Override
		public final void windowClosing(final WindowEvent evt) {
			// The addDir2 label is emptied before the list is handed over.
			addDir2Label.setText("");
			try {
				queue.put(result);
			} catch (InterruptedException Exc) {}
		}
	}
}
