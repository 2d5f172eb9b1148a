/*
 * Builds an FPU from key=value settings and redirects System.out into a buffer so the program's
 * messages can be read back. It works the static SubPanel model and JTable directly. set writes
 * model values without any checks, while type and choose go through the real cell editors so the
 * grid's checks run. fill puts three rows under two reg. nos. for each mode constant, plus the
 * header fields that mode needs.
 */
package cra.standalone.paosubcontr;

import cra.standalone.paosubcontr.panel.SubPanel;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Starts the program's state in a mode and works its grid as a user does, headless.
 */
class TestSupport {

	/**
	 * The tests treat these three PRANs and two TANs as values the grid and writers accept.
	 */
	static final String PRAN1 = "110000000018";
	static final String PRAN2 = "110000000026";
	static final String PRAN3 = "110000000034";
	static final String TAN1 = "DELA12345E";
	static final String TAN2 = "MUMB00007A";
	/**
	 * Each mode is the list of settings that start turns into properties.
	 */
	static final String[] PAO = { "sector=ORGANISED" };
	static final String[] UPS = { "sector=ORGANISED", "OSUPSFlag=Y" };
	static final String[] VOLUNTARY = { "sector=ORGANISED", "vpfT2Flag=Y" };
	static final String[] TTS = { "sector=ORGANISED", "vpfT2Flag=Y", "OSTTSFlag=Y" };
	static final String[] POP = { "sector=UNORGANISED" };
	static final String[] CBO = { "sector=CORPORATE", "unequalFlag=Y", "corpFlag=I" };

	/**
	 * Replaced on each start, so messages returns only the text printed since the latest start.
	 */
	static ByteArrayOutputStream out;

	static FPU start(String... settings) {
		Properties properties = new Properties();
		for (String setting : settings) {
			// The key is the text before the first '=' and the value the text after it.
			properties.setProperty(setting.split("=")[0], setting.split("=")[1]);
		}
		out = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer at once.
		System.setOut(new PrintStream(out, true));
		return new FPU(properties);
	}

	static String messages() {
		return out.toString();
	}

	static Object cell(int row, int col) {
		return SubPanel.model.getValueAt(row, col);
	}

	static void set(int row, Object... values) {
		for (int c = 0; c < values.length; c++) {
			// Values start at column 1, past the row-number column; writing the model directly
			// runs none of the cell checks.
			SubPanel.model.setValueAt(values[c], row, c + 1);
		}
	}

	// types the text into the cell's editor and leaves the cell
	static void type(int row, int col, String text) {
		JTable table = SubPanel.jTableSubDetails;
		table.editCellAt(row, col);
		((JTextField) table.getEditorComponent()).setText(text);
		// Stopping the edit runs the editor's check, as leaving the cell would.
		table.getCellEditor().stopCellEditing();
	}

	// picks the item in the cell's combo
	static void choose(int row, int col, String item) {
		JTable table = SubPanel.jTableSubDetails;
		table.editCellAt(row, col);
		((JComboBox) table.getEditorComponent()).setSelectedItem(item);
		// Selecting an item may already end the edit, so stopCellEditing is called only if editing
		// is still on.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
	}

	static boolean marked(int row, int col) {
		JTable table = SubPanel.jTableSubDetails;
		// The cell is rendered as the table would draw it, and a refused cell has a red
		// background.
		return Color.RED.equals(table.prepareRenderer(table.getCellRenderer(row, col), row, col).getBackground());
	}

	static List<String> lines(File file) throws IOException {
		return Files.readAllLines(file.toPath());
	}

	// the PAO header of a Monthly, Original file for March 2024
	static void paoHeader(FPU fpu) {
		fpu.panelDDODet.jText_AIN.setText("PAO0001");
		fpu.panelDDODet.jText_PAOName.setText("CENTRAL PAO");
		fpu.panelDDODet.jText_FileDate.setText("15032024");
		fpu.panelDDODet.jComboBox_Month.setSelectedItem("March");
		fpu.panelDDODet.jComboBox_Year.setSelectedItem("2024");
	}

	// three rows under two reg. nos. in each mode
	static FPU fill(String[] mode) {
		FPU fpu = start(mode);
		// The mode is compared by reference: any array that is not one of these constants falls
		// through to the CBO branch.
		if (mode == PAO) {
			paoHeader(fpu);
			set(0, TAN1, PRAN1, "RAM", "1000.00", "1000.00", "March", "2024", "REGULAR", "--Select--", null);
			set(1, TAN2, PRAN2, "SITA", "500.00", "500.00", "March", "2024", "REGULAR", "--Select--", null);
			set(2, TAN1, PRAN3, "GITA", "200.00", "200.00", "March", "2024", "REGULAR", "--Select--", "extra");
		} else if (mode == UPS) {
			paoHeader(fpu);
			set(0, TAN1, PRAN1, "RAM", "30000.00", "12000.00", "01032024", "4200.50", "4200.50", "March", "2024", "REGULAR", "--Select--", null);
			set(1, TAN2, PRAN2, "SITA", "10000.00", "5000.00", "01032024", "1500.00", "1500.00", "March", "2024", "REGULAR", "--Select--", null);
			set(2, TAN1, PRAN3, "GITA", "20000.00", "0.00", "01032024", "2000.00", "2000.00", "March", "2024", "REGULAR", "--Select--", null);
		} else if (mode == VOLUNTARY || mode == TTS) {
			paoHeader(fpu);
			String type = mode == TTS ? "TTS" : "Voluntary Contribution";
			set(0, TAN1, PRAN1, "RAM", "500.00", "March", "2024", type, null);
			set(1, TAN2, PRAN2, "SITA", "300.00", "March", "2024", mode == TTS ? type : "Tier-2", "by choice");
			set(2, TAN1, PRAN3, "GITA", "200.00", "March", "2024", type, null);
			if (mode == TTS) {
				set(0, TAN1, PRAN1, "RAM", "500.00", "March", "2024", type, null, "PFM001");
				SubPanel.model.setValueAt("PFM002", 1, 9);
				SubPanel.model.setValueAt("PFM001", 2, 9);
			}
		} else if (mode == POP) {
			// POP and CBO use the POP-SP panel, whose reg. no. and name fields paoHeader does not
			// fill.
			fpu.panelPOPDet.jText_POP_SP_REG_NO.setText("1234564");
			fpu.panelPOPDet.jText_PAOName.setText("POP ONE");
			set(0, "1234564", PRAN1, "RAM", "Tier-1", "100.00", "200.00", "12123456400000001");
			set(1, "7654323", PRAN2, "SITA", "Tier-2", "0.00", "300.00", "12765432300000002");
			set(2, "1234564", PRAN3, "GITA", "Tier-1", null, "50.00", null);
		} else {
			fpu.panelPOPDet.jText_POP_SP_REG_NO.setText("1234564");
			fpu.panelPOPDet.jText_PAOName.setText("CBO ONE");
			set(0, "1234564", PRAN1, "RAM", "100.00", "50.00", "March", "2024", "REGULAR", "--Select--", null, "12123456400000001");
			set(1, "7654323", PRAN2, "SITA", "80.00", "80.00", "February", "2024", "ARREARS", "PAY ARREARS", "Jan pay", null);
			set(2, "1234564", PRAN3, "GITA", "0.00", "70.00", "March", "2024", "REGULAR", "--Select--", null, null);
		}
		return fpu;
	}
}
