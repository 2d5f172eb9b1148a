package cra.standalone.paosubcontr;

import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;
import cra.standalone.paosubcontr.util.FpuUtil1;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The program's start and its shared state: the sector and flags read from the settings file,
 * the header and grid panels, and the file actions of the main window's menu.
 */
public class FPU {

	public static FPU fpu;

	public static String user = FPUConstants.ORGANISED_SECTOR;
	public static String vpfT2Flag = "N";
	public static String OSUPSFlag = "N";
	public static String OSTTSFlag = "N";
	public static String OSEqual14Flag = "N";
	public static String unequalFlag = "N";
	public static String corpFlag = "";
	public static String con = "";
	public static String maxFPUVersion = "1.0";

	private static int lineNo = 0;

	// the PAO header, which exists in every mode since the amount editor reads its label
	public PAOPanel panelDDODet;
	// the POP-SP or CBO header, outside the organised sector
	public POPPAOPanel panelPOPDet;
	public SubPanel panelSubDet;

	JFrame frame;
	File lastFolder;

	public FPU(Properties settings) {
		fpu = this;
		user = settings.getProperty("sector", FPUConstants.ORGANISED_SECTOR).trim();
		vpfT2Flag = settings.getProperty("vpfT2Flag", "N").trim();
		OSUPSFlag = settings.getProperty("OSUPSFlag", "N").trim();
		OSTTSFlag = settings.getProperty("OSTTSFlag", "N").trim();
		OSEqual14Flag = settings.getProperty("OSEqual14Flag", "N").trim();
		unequalFlag = settings.getProperty("unequalFlag", "N").trim();
		corpFlag = settings.getProperty("corpFlag", "").trim();
		System.out.println("sector " + user + " vpfT2Flag " + vpfT2Flag + " OSUPSFlag " + OSUPSFlag
				+ " OSTTSFlag " + OSTTSFlag + " OSEqual14Flag " + OSEqual14Flag + " unequalFlag "
				+ unequalFlag + " corpFlag " + corpFlag);

		panelDDODet = new PAOPanel();
		if (OSEqual14Flag.equalsIgnoreCase("Y")) {
			panelDDODet.jLabel_equalAnd14.setText(settings.getProperty("equalAnd14", "Equal").trim());
		}
		if (user.equals(FPUConstants.CORPORATE_SECTOR)) {
			panelPOPDet = new POPPAOPanel("CBO");
		} else if (!user.equals(FPUConstants.ORGANISED_SECTOR)) {
			panelPOPDet = new POPPAOPanel("POP-SP");
		}
		panelSubDet = new SubPanel();
	}

	/**
	 * Starts the program with the settings file named by the first argument, else
	 * fpu.properties in the working folder.
	 */
	public static void main(String[] args) throws IOException {
		final Properties settings = new Properties();
		FileInputStream in = new FileInputStream(args.length > 0 ? args[0] : "fpu.properties");
		settings.load(in);
		in.close();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new FPU(settings).showWindow();
			}
		});
	}

	/**
	 * Prints the message, and shows it in a dialog where there is a display.
	 */
	public static void getMessage(String msg) {
		System.out.println(msg);
		if (!GraphicsEnvironment.isHeadless()) {
			FpuUtil1.getMessageDlg(msg);
		}
	}

	public void getError(String msg) {
		getMessage(msg);
	}

	/**
	 * The number of the next line written; it starts again at 1 for each file.
	 */
	public static int getLineNo() {
		return ++lineNo;
	}

	public void setErrorAt(int row, int col) {
		panelSubDet.setErrorAt(row, col);
	}

	public void setNoErrorAt(int row, int col) {
		panelSubDet.setNoErrorAt(row, col);
	}

	void showWindow() {
		frame = new JFrame("Contribution File Preparation - " + user);
		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);
		fileMenu.add(new AbstractAction("Open") {
			public void actionPerformed(ActionEvent e) {
				File file = chooseFile(true);
				try {
					if (file != null) {
						openFile(file);
					}
				} catch (IOException ex) {
					getMessage("Could not read " + file + ": " + ex.getMessage());
				}
			}
		});
		fileMenu.add(new AbstractAction("Save") {
			public void actionPerformed(ActionEvent e) {
				File file = chooseFile(false);
				try {
					if (file != null) {
						getMessage("File saved at " + saveFile(file).getAbsolutePath());
					}
				} catch (IOException ex) {
					getMessage("Could not write " + file + ": " + ex.getMessage());
				}
			}
		});
		fileMenu.add(new AbstractAction("Import") {
			public void actionPerformed(ActionEvent e) {
				File file = chooseFile(true);
				try {
					if (file != null) {
						importFile(file);
					}
				} catch (IOException ex) {
					getMessage("Could not read " + file + ": " + ex.getMessage());
				}
			}
		});
		fileMenu.add(new AbstractAction("Create File") {
			public void actionPerformed(ActionEvent e) {
				if (!validateForCreate()) {
					return;
				}
				File file = chooseFile(false);
				try {
					if (file != null) {
						writeFile(file, "C");
						getMessage("File created at " + file.getAbsolutePath());
					}
				} catch (IOException ex) {
					getMessage("Could not write " + file + ": " + ex.getMessage());
				}
			}
		});
		fileMenu.addSeparator();
		fileMenu.add(new AbstractAction("Exit") {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});

		Action copyAction = new AbstractAction("Copy") {
			public void actionPerformed(ActionEvent e) {
				FpuUtil.setClipboard(panelSubDet.copyCells());
			}
		};
		Action pasteAction = new AbstractAction("Paste") {
			public void actionPerformed(ActionEvent e) {
				panelSubDet.pasteCells(FpuUtil.getClipboard());
			}
		};
		KeyStroke copyKey = KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK);
		KeyStroke pasteKey = KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK);
		copyAction.putValue(Action.ACCELERATOR_KEY, copyKey);
		pasteAction.putValue(Action.ACCELERATOR_KEY, pasteKey);
		// the grid's own copy and paste keys go through the same actions
		SubPanel.jTableSubDetails.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(copyKey, "fpuCopy");
		SubPanel.jTableSubDetails.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(pasteKey, "fpuPaste");
		SubPanel.jTableSubDetails.getActionMap().put("fpuCopy", copyAction);
		SubPanel.jTableSubDetails.getActionMap().put("fpuPaste", pasteAction);
		JMenu editMenu = new JMenu("Edit");
		editMenu.setMnemonic(KeyEvent.VK_E);
		editMenu.add(copyAction);
		editMenu.add(pasteAction);
		menuBar.add(fileMenu);
		menuBar.add(editMenu);

		frame.setJMenuBar(menuBar);
		frame.getContentPane().add(user.equals(FPUConstants.ORGANISED_SECTOR) ? panelDDODet
				: panelPOPDet, BorderLayout.NORTH);
		frame.getContentPane().add(panelSubDet, BorderLayout.CENTER);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(1200, 650);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	File chooseFile(boolean open) {
		JFileChooser chooser = new JFileChooser(lastFolder);
		int choice = open ? chooser.showOpenDialog(frame) : chooser.showSaveDialog(frame);
		if (choice != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		lastFolder = chooser.getCurrentDirectory();
		return chooser.getSelectedFile();
	}

	/**
	 * Sums the two amounts of each filled row per reg. no. into MapDDOAmt and the totals, and
	 * shows the totals in the header. Returns the filled rows.
	 */
	public int[] fillTotals() {
		int[] filledRows = FpuUtil1.getFilledRows(SubPanel.model);
		panelSubDet.MapDDOAmt.clear();
		panelSubDet.TotCtlAmt1 = new BigDecimal("0.00");
		panelSubDet.TotCtlAmt2 = new BigDecimal("0.00");
		for (int r = 0; r < filledRows.length; r++) {
			if (filledRows[r] == -1) {
				continue;
			}
			Object regNo = SubPanel.model.getValueAt(r, 1);
			String ddo = (regNo == null ? "" : regNo.toString()).trim().toUpperCase();
			BigDecimal amt1 = amountAt(r, panelSubDet.amtCol1);
			BigDecimal amt2 = amountAt(r, panelSubDet.amtCol2);
			panelSubDet.TotCtlAmt1 = panelSubDet.TotCtlAmt1.add(amt1);
			panelSubDet.TotCtlAmt2 = panelSubDet.TotCtlAmt2.add(amt2);
			int count = 1;
			String ddoInfo = (String) panelSubDet.MapDDOAmt.get(ddo);
			if (ddoInfo != null) {
				String[] info = ddoInfo.split("\\^");
				amt1 = amt1.add(new BigDecimal(info[0]));
				amt2 = amt2.add(new BigDecimal(info[1]));
				count += Integer.parseInt(info[2]);
			}
			panelSubDet.MapDDOAmt.put(ddo, amt1 + "^" + amt2 + "^" + count);
		}
		JTextField totAmt1 = panelPOPDet == null ? panelDDODet.jText_TotAmt1 : panelPOPDet.jText_TotAmt1;
		JTextField totAmt2 = panelPOPDet == null ? panelDDODet.jText_TotAmt2 : panelPOPDet.jText_TotAmt2;
		if (panelPOPDet == null && vpfT2Flag.equalsIgnoreCase("Y")) {
			// the one amount column of a voluntary or TTS file is the subscriber's
			totAmt1 = panelDDODet.jText_TotAmt2;
			totAmt2 = panelDDODet.jText_TotAmt1;
		}
		totAmt1.setText(panelSubDet.TotCtlAmt1.toString());
		totAmt2.setText(panelSubDet.TotCtlAmt2.toString());
		return filledRows;
	}

	// with at least two decimals; a blank cell, or no column, counts 0.00
	private BigDecimal amountAt(int row, int col) {
		Object value = col < 0 ? null : SubPanel.model.getValueAt(row, col);
		if (value == null || value.toString().trim().equals("")) {
			return new BigDecimal("0.00");
		}
		return new BigDecimal("0.00").add(new BigDecimal(value.toString().trim()));
	}

	/**
	 * Fills the totals and runs the sector's check with the header's type of file; the check
	 * shows its own message when it refuses.
	 */
	public boolean validateForCreate() {
		int filledNo = FpuUtil1.actualRowsFilled(fillTotals());
		FPUFileWritingUtil fileWriting = new FPUFileWritingUtil();
		if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
			return fileWriting.validateFieldsForCreate(panelSubDet, filledNo, panelDDODet,
					(String) panelDDODet.jComboBox_TypOfFile.getSelectedItem());
		}
		String typFile = (String) panelPOPDet.jComboBox_TypOfFile.getSelectedItem();
		if (user.equals(FPUConstants.CORPORATE_SECTOR)) {
			return fileWriting.validateFieldsForCreateCOR(panelSubDet, filledNo, panelPOPDet, typFile);
		}
		return fileWriting.validateFieldsForCreatePOP(panelSubDet, filledNo, panelPOPDet, typFile);
	}

	/**
	 * Writes the FH, BH and DH/SD lines of the grid: action type "C" for the upload file, "S"
	 * for a work file.
	 */
	public void writeFile(File file, String actiontype) throws IOException {
		int[] filledRows = fillTotals();
		FPUFileWritingUtil fileWriting = new FPUFileWritingUtil();
		FileWriter newFile = new FileWriter(file);
		lineNo = 0;
		try {
			if (user.equals(FPUConstants.ORGANISED_SECTOR)) {
				fileWriting.getFileHeader(actiontype, panelDDODet, newFile);
				fileWriting.getBatchHeader(actiontype, panelDDODet, panelSubDet, newFile);
				if (actiontype.equals("C")) {
					fileWriting.getSubscriberDeatailwhileCreate(panelDDODet, panelSubDet, filledRows, actiontype, newFile);
				} else {
					fileWriting.getSubscriberDeatailwhileSaving(panelDDODet, panelSubDet, filledRows, actiontype, newFile);
				}
			} else if (user.equals(FPUConstants.CORPORATE_SECTOR)) {
				fileWriting.getFileHeaderCOR(actiontype, panelPOPDet, newFile);
				fileWriting.getBatchHeaderPOP(actiontype, panelPOPDet, panelSubDet, newFile);
				if (actiontype.equals("C")) {
					fileWriting.getSubscriberDeatailwhileCreateCOR(panelPOPDet, panelSubDet, filledRows, actiontype, newFile);
				} else {
					fileWriting.getSubscriberDeatailwhileSavingCOR(panelPOPDet, panelSubDet, filledRows, actiontype, newFile);
				}
			} else {
				fileWriting.getFileHeaderPOP(actiontype, panelPOPDet, newFile);
				fileWriting.getBatchHeaderPOP(actiontype, panelPOPDet, panelSubDet, newFile);
				if (actiontype.equals("C")) {
					fileWriting.getSubscriberDeatailwhileCreatePOP(panelPOPDet, panelSubDet, filledRows, actiontype, newFile);
				} else {
					fileWriting.getSubscriberDeatailwhileSavingPOP(panelPOPDet, panelSubDet, filledRows, actiontype, newFile);
				}
			}
		} finally {
			newFile.close();
		}
	}

	/**
	 * Writes the work file, under a name ending in .fpu, and seals it with its hash.
	 */
	public File saveFile(File file) throws IOException {
		if (!file.getName().endsWith(".fpu")) {
			file = new File(file.getPath() + ".fpu");
		}
		writeFile(file, "S");
		FpuUtil.hashSavedFile(file.getPath());
		return file;
	}

	/**
	 * Loads a saved work file into the header and the grid; a file whose hash or, for a
	 * voluntary or TTS file, whose contribution types fail is refused.
	 */
	public boolean openFile(File file) throws IOException {
		if (!FpuUtil.validateHashFromOpenFile(file.getAbsolutePath())) {
			getMessage("The file " + file.getName() + " is not a saved work file or has been changed");
			return false;
		}
		if (vpfT2Flag.equalsIgnoreCase("Y") && !noErrors(FpuUtil.validateFieldsInFPUFile(file.getAbsolutePath()))) {
			return false;
		}
		loadLines(file);
		return true;
	}

	/**
	 * Loads the SD lines of a text file into the grid once validateFieldsInFPFile finds no
	 * error; otherwise shows all its errors and loads nothing.
	 */
	public boolean importFile(File file) throws IOException {
		if (!noErrors(FpuUtil.validateFieldsInFPFile(file.getAbsolutePath()))) {
			return false;
		}
		loadLines(file);
		return true;
	}

	// shows all the errors of a file check in one message
	private boolean noErrors(ArrayList<String> errList) {
		if (errList.size() > 0) {
			getMessage(String.join("\n", errList));
			return false;
		}
		return true;
	}

	// FH and BH lines fill the header, SD lines the grid from its first row, each field back
	// into the cell its saving writer took it from
	private void loadLines(File file) throws IOException {
		panelSubDet.clearRows();
		BufferedReader in = new BufferedReader(new FileReader(file));
		String line;
		int row = 0;
		while ((line = in.readLine()) != null) {
			String[] fields = line.split("\\^");
			String type = fields.length > 1 ? fields[1] : "";
			if (type.equals("FH")) {
				String[] FH = FpuUtil.tokeniseFH(line);
				if (panelPOPDet == null) {
					panelDDODet.jText_AIN.setText(FH[3]);
					panelDDODet.jText_PAOName.setText(FH[4]);
					if (vpfT2Flag.equalsIgnoreCase("N")) {
						panelDDODet.jText_FileDate.setText(FH[6]);
						panelDDODet.jComboBox_Flag.setSelectedItem("A".equals(FH[9]) ? "Combined" : "Monthly");
						panelDDODet.jComboBox_Month.setSelectedItem(FH[10]);
						panelDDODet.jComboBox_Year.setSelectedItem(FH[11]);
					}
				} else {
					panelPOPDet.jText_POP_SP_REG_NO.setText(FH[3]);
					panelPOPDet.jText_PAOName.setText(FH[4]);
				}
			} else if (type.equals("BH")) {
				String[] BH = FpuUtil.tokeniseBH(line);
				String typFile = "C".equals(BH[3]) ? "Correction" : "Original";
				(panelPOPDet == null ? panelDDODet.jComboBox_TypOfFile : panelPOPDet.jComboBox_TypOfFile).setSelectedItem(typFile);
				(panelPOPDet == null ? panelDDODet.jText_PrevRRRNo : panelPOPDet.jText_PrevRRRNo).setText(BH[7]);
			} else if (type.equals("SD") && row < SubPanel.model.getRowCount()) {
				String[] SD = FpuUtil.tokeniseSD(line);
				for (int k = 0; k < panelSubDet.sdColumns.length; k++) {
					int col = panelSubDet.sdColumns[k];
					if (col < 0 || col >= SubPanel.model.getColumnCount() || SD[k] == null || SD[k].equals("")) {
						continue;
					}
					// interned, since the saving writers compare "--Select--" by identity
					String value = SD[k].intern();
					if (col == panelSubDet.arrearRemarkCol) {
						// "arrear remark-remarks", an arrear remark alone, or remarks alone
						int dash = value.indexOf('-');
						if (dash > 0 && Arrays.asList(FPUConstants.strArrearsRemark).contains(value.substring(0, dash))) {
							SubPanel.model.setValueAt(value.substring(0, dash).intern(), row, col);
							SubPanel.model.setValueAt(value.substring(dash + 1), row, col + 1);
						} else if (Arrays.asList(FPUConstants.strArrearsRemark).contains(value)) {
							SubPanel.model.setValueAt(value, row, col);
						} else {
							SubPanel.model.setValueAt(value, row, col + 1);
						}
					} else {
						SubPanel.model.setValueAt(value, row, col);
					}
				}
				row++;
			}
		}
		in.close();
		fillTotals();
	}
}
