package cra.standalone.paosubcontr.panel;

import com.cra.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.celleditor.SubCellPasteValidations;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContAmt;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContBasic;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContDearnessAllow;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorContributionType;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorPOPSPId;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorRem;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorSalaryDate;
import cra.standalone.paosubcontr.celleditor.SubTableCellEditorSubsContAmtPOP;
import cra.standalone.paosubcontr.celleditor.SubTableModel;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

/**
 * The grid of subscriber contributions. Its columns follow the sector and flags of FPU, as the
 * validators and writers read them.
 */
public class SubPanel extends JPanel {

	static final int ROWS = 100;

	public static SubTableModel model;
	public static JTable jTableSubDetails;

	// an amount left for the amount editor to take once; nothing sets it at present
	public String amount = null;
	// reg. no. (trimmed, upper case) -> "amt1^amt2^count", in the order the numbers appear
	public Map MapDDOAmt = new LinkedHashMap();
	public BigDecimal TotCtlAmt1 = new BigDecimal("0.00");
	public BigDecimal TotCtlAmt2 = new BigDecimal("0.00");

	// the grid column of each field of a saved SD line, -1 where it has none
	public int[] sdColumns;
	// the arrear remark column, whose SD field also holds the remarks of the next column
	public int arrearRemarkCol = -1;
	// the columns of the two amounts summed per reg. no., -1 for none
	public int amtCol1 = 4, amtCol2 = 5;

	Object[] emptyRow;
	HashSet<String> errorCells = new HashSet<String>();

	public SubPanel() {
		String[] columns;
		boolean tts = FPU.OSTTSFlag.equalsIgnoreCase("Y");
		if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)
				&& FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
			columns = new String[] { "Sr. No.", "DDO Reg. No.", "PRAN", "Subscriber Name",
					"Subscriber Contribution", "Month", "Year", "Contribution Type", "Remarks",
					"PFM" };
			setUp(tts ? columns : Arrays.copyOf(columns, 9));
			setEditor(4, new SubTableCellEditorContAmt());
			setCombo(5, FPUConstants.strPayMonth);
			setCombo(6, FPUConstants.strPayYear);
			setCombo(7, tts ? FPUConstants.strContributionTypeTTS : FPUConstants.vpfT2ContrType);
			setEditor(8, new SubTableCellEditorRem());
			sdColumns = new int[] { -1, -1, 1, 2, 3, -1, 4, 5, 6, 7, 8, 9 };
			amtCol2 = -1;
		} else if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)
				&& FPU.OSUPSFlag.equalsIgnoreCase("Y")) {
			setUp(new String[] { "Sr. No.", "DDO Reg. No.", "PRAN", "Subscriber Name", "Basic",
					"DA", "Salary Date", "Govt. Contribution", "Subscriber Contribution",
					"Month", "Year", "Contribution Type", "Arrear Remark", "Remarks" });
			setEditor(4, new SubTableCellEditorContBasic());
			setEditor(5, new SubTableCellEditorContDearnessAllow());
			setEditor(6, new SubTableCellEditorSalaryDate());
			setEditor(7, new SubTableCellEditorContAmt());
			setEditor(8, new SubTableCellEditorContAmt());
			setCombo(9, FPUConstants.strPayMonth);
			setCombo(10, FPUConstants.strPayYear);
			setCombo(11, FPUConstants.strContType);
			setCombo(12, FPUConstants.strArrearsRemark);
			sdColumns = new int[] { -1, -1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
			arrearRemarkCol = 12;
			amtCol1 = 7;
			amtCol2 = 8;
		} else if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
			setUp(new String[] { "Sr. No.", "DDO Reg. No.", "PRAN", "Subscriber Name",
					"Govt. Contribution", "Subscriber Contribution", "Month", "Year",
					"Contribution Type", "Arrear Remark", "Remarks" });
			setEditor(4, new SubTableCellEditorContAmt());
			setEditor(5, new SubTableCellEditorContAmt());
			setCombo(6, FPUConstants.strPayMonth);
			setCombo(7, FPUConstants.strPayYear);
			setCombo(8, FPUConstants.strContType);
			setCombo(9, FPUConstants.strArrearsRemark);
			setEditor(10, new SubTableCellEditorRem());
			sdColumns = new int[] { -1, -1, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
			arrearRemarkCol = 9;
		} else if (FPU.user.equals(FPUConstants.CORPORATE_SECTOR)) {
			String[] columns12 = { "Sr. No.", "CBO Reg. No.", "PRAN", "Subscriber Name",
					"Employer Contribution", "Subscriber Contribution", "Month", "Year",
					"Contribution Type", "Arrear Remark", "Remarks", "Receipt No." };
			setUp(FPU.corpFlag.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG) ? columns12
					: Arrays.copyOf(columns12, 11));
			setEditor(1, new SubTableCellEditorPOPSPId());
			setEditor(4, new SubTableCellEditorContAmt());
			setEditor(5, new SubTableCellEditorContAmt());
			setCombo(6, FPUConstants.strPayMonth);
			setCombo(7, FPUConstants.strPayYear);
			setCombo(8, FPUConstants.strCorpContType);
			setCombo(9, FPUConstants.strArrearsRemark);
			setEditor(10, new SubTableCellEditorRem());
			sdColumns = new int[] { -1, -1, 1, 2, 3, 4, 5, 11, 6, 7, 8, 9 };
			arrearRemarkCol = 9;
		} else {
			tts = FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR);
			columns = new String[] { "Sr. No.", "POP-SP Reg. No.", "PRAN", "Subscriber Name",
					"Contribution Type", "Employer Contribution", "Subscriber Contribution",
					"Receipt No.", "PFM" };
			setUp(tts ? columns : Arrays.copyOf(columns, 8));
			setEditor(1, new SubTableCellEditorPOPSPId());
			if (tts) {
				setCombo(4, FPUConstants.strContributionTypeTTS);
			} else {
				setEditor(4, new SubTableCellEditorContributionType());
				emptyRow[4] = FPUConstants.strContributionType[0];
			}
			setEditor(5, new SubTableCellEditorSubsContAmtPOP());
			setEditor(6, new SubTableCellEditorSubsContAmtPOP());
			sdColumns = new int[] { -1, -1, 1, 2, 3, 4, 5, 6, -1, 8, -1, 7 };
			amtCol1 = 5;
			amtCol2 = 6;
		}
		clearRows();

		setLayout(new BorderLayout());
		add(new JScrollPane(jTableSubDetails), BorderLayout.CENTER);
	}

	private void setUp(String[] columns) {
		model = new SubTableModel(columns, ROWS);
		emptyRow = new Object[columns.length];
		jTableSubDetails = new JTable(model);
		jTableSubDetails.setCellSelectionEnabled(true);
		jTableSubDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTableSubDetails.getTableHeader().setReorderingAllowed(false);
		jTableSubDetails.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		jTableSubDetails.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value,
					boolean isSelected, boolean hasFocus, int row, int column) {
				super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				if (errorCells.contains(row + "," + column)) {
					setBackground(Color.RED);
				} else {
					setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
				}
				return this;
			}
		});
		for (int c = 0; c < columns.length; c++) {
			jTableSubDetails.getColumnModel().getColumn(c).setPreferredWidth(c == 0 ? 50 : 130);
		}
	}

	private void setEditor(int col, TableCellEditor editor) {
		jTableSubDetails.getColumnModel().getColumn(col).setCellEditor(editor);
	}

	private void setCombo(int col, String[] items) {
		setEditor(col, new DefaultCellEditor(new JComboBox(items)));
		emptyRow[col] = items[0];
	}

	/**
	 * Empties every row: column 0 numbers it and the combo columns show "--Select--".
	 */
	public void clearRows() {
		for (int r = 0; r < model.getRowCount(); r++) {
			model.setValueAt(Integer.valueOf(r + 1), r, 0);
			for (int c = 1; c < emptyRow.length; c++) {
				model.setValueAt(emptyRow[c], r, c);
			}
		}
		errorCells.clear();
		jTableSubDetails.repaint();
	}

	public void setErrorAt(int row, int col) {
		errorCells.add(row + "," + col);
		jTableSubDetails.repaint();
	}

	public void setNoErrorAt(int row, int col) {
		errorCells.remove(row + "," + col);
		jTableSubDetails.repaint();
	}

	public void setFocus() {
		jTableSubDetails.requestFocus();
	}

	/**
	 * Digits with at most two decimals; ".5" and ".55" pass too.
	 */
	public boolean isCorrectAmt(String amt) {
		return amt.matches("[0-9]+(\\.[0-9]{1,2})?|\\.[0-9]{1,2}");
	}

	/**
	 * True for a valid PRAN: 12 digits whose last is their mod-11 check digit.
	 */
	public boolean checkPRAN(String pran) {
		return pran.length() == 12 && NCRMod11Algorithm.isValidNumber(pran);
	}

	/**
	 * True for an INVALID DDO TAN. A valid one is a code of TBAF_TAN_RCC, a letter or digit,
	 * five digits and the check letter 'A' + (those five digits mod 7).
	 */
	public boolean checkTan(String tan) {
		tan = tan.trim().toUpperCase();
		if (!tan.matches("[A-Z]{3}[A-Z0-9][0-9]{5}[A-Z]")
				|| !Arrays.asList(FPUConstants.TBAF_TAN_RCC).contains(tan.substring(0, 3))) {
			return true;
		}
		return tan.charAt(9) != (char) ('A' + Integer.parseInt(tan.substring(4, 9)) % 7);
	}

	/**
	 * The selected cells as text: a tab between cells and a line break between rows.
	 */
	public String copyCells() {
		StringBuffer text = new StringBuffer();
		int[] rows = jTableSubDetails.getSelectedRows();
		int[] cols = jTableSubDetails.getSelectedColumns();
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < cols.length; j++) {
				Object value = model.getValueAt(rows[i], cols[j]);
				text.append(j > 0 ? "\t" : "").append(value == null ? "" : value.toString());
			}
			text.append("\n");
		}
		return text.toString();
	}

	/**
	 * Puts tab and line separated text into the grid from the selected cell on. Each value is
	 * set only when the paste check of its column passes; what falls outside the grid, and
	 * the row numbers, are left as they are.
	 */
	public void pasteCells(String text) {
		int startRow = jTableSubDetails.getSelectedRow();
		int startCol = jTableSubDetails.getSelectedColumn();
		if (text == null || startRow < 0 || startCol < 0) {
			return;
		}
		if (jTableSubDetails.isEditing()) {
			jTableSubDetails.getCellEditor().cancelCellEditing();
		}
		String[] lines = text.split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			String[] cells = lines[i].split("\t", -1);
			for (int j = 0; j < cells.length; j++) {
				int row = startRow + i;
				int col = startCol + j;
				if (row < model.getRowCount() && col < model.getColumnCount()
						&& model.isCellEditable(row, col)
						&& SubCellPasteValidations.Validate_Field(cells[j].trim(), row, col)) {
					model.setValueAt(cells[j].trim(), row, col);
				}
			}
		}
	}
}
