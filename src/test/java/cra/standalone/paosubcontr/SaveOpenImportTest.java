/*
 * Round-trips each mode through saveFile and openFile. The check is that the grid, the header
 * fields and the upload lines made from them all come back unchanged. It also feeds
 * caret-separated text files to importFile and checks both loaded cells and the combined error
 * messages. A saved file carries a hash that FpuUtil.chkFileHash checks, so editing its text by
 * hand gets it refused on open.
 */
package cra.standalone.paosubcontr;

import static cra.standalone.paosubcontr.TestSupport.*;
import static org.junit.Assert.*;

import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The work file saved and opened again, and rows imported from a text file.
 */
public class SaveOpenImportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// the cells of the first rows, in the order of their text since the work file keeps the
	// rows of one reg. no. together, and the header's fields
	private List<String> snapshot(FPU fpu) {
		List<String> cells = new ArrayList<String>();
		// Rows 0 to 3 are taken from column 1 on, which leaves out the row-number column; row 3
		// shows that no extra row appears.
		for (int r = 0; r < 4; r++) {
			String row = "";
			for (int c = 1; c < SubPanel.model.getColumnCount(); c++) {
				row += cell(r, c) + "|";
			}
			cells.add(row);
		}
		Collections.sort(cells);
		// panelPOPDet is null only in the modes with the PAO header, so the AIN and PAO name are
		// collected there alone.
		if (fpu.panelPOPDet == null) {
			cells.addAll(Arrays.asList(fpu.panelDDODet.jText_AIN.getText(), fpu.panelDDODet.jText_PAOName.getText()));
		}
		// a voluntary file has no file date, month or year
		if (fpu.panelPOPDet == null && FPU.vpfT2Flag.equals("N")) {
			cells.addAll(Arrays.asList(fpu.panelDDODet.jText_FileDate.getText(), fpu.panelDDODet.jComboBox_Month.getSelectedItem().toString(),
					fpu.panelDDODet.jComboBox_Year.getSelectedItem().toString()));
		} else if (fpu.panelPOPDet != null) {
			cells.addAll(Arrays.asList(fpu.panelPOPDet.jText_POP_SP_REG_NO.getText(), fpu.panelPOPDet.jText_PAOName.getText()));
		}
		return cells;
	}

	// the upload file's lines, less the connection id that changes with the time
	private List<String> created(FPU fpu) throws Exception {
		assertTrue(fpu.validateForCreate());
		File file = folder.newFile();
		fpu.writeFile(file, "C");
		List<String> lines = lines(file);
		// FPU.con differs between writes, so it is removed from the BH line before files made at
		// different times are compared.
		lines.set(1, lines.get(1).replace(FPU.con, ""));
		return lines;
	}

	// a text file of these lines is refused by Import in this mode, with this message
	private void importRefused(String[] mode, String message, String... lines) throws Exception {
		File bad = folder.newFile();
		// Each argument becomes one line of the file, and a refused import must return false and
		// print the whole expected message.
		Files.write(bad.toPath(), Arrays.asList(lines));
		FPU fpu = start(mode);
		assertFalse(fpu.importFile(bad));
		assertTrue(messages().contains(message));
	}

	@Test
	public void savedFileOpensAsItWasInEveryMode() throws Exception {
		// Each mode is filled, saved, started fresh and reopened; TTS is not in this list.
		for (String[] mode : new String[][] { PAO, UPS, VOLUNTARY, POP, CBO }) {
			FPU fpu = fill(mode);
			List<String> cells = snapshot(fpu);
			List<String> upload = created(fpu);
			// The name is built from the settings count and first setting so the files of
			// different modes don't collide, and the returned file is the one actually written.
			File saved = fpu.saveFile(new File(folder.getRoot(), "work" + mode.length + mode[0]));
			assertTrue(saved.getName().endsWith(".fpu"));
			assertTrue(FpuUtil.chkFileHash(saved));

			// A fresh start empties the grid, so the comparison that follows shows only what
			// openFile restored.
			fpu = start(mode);
			assertTrue(fpu.openFile(saved));
			assertEquals(cells, snapshot(fpu));
			// The reopened data must also give the same upload lines, connection id aside.
			assertEquals(upload, created(fpu));
		}
	}

	@Test
	public void changedFileIsRefusedAndTheGridKept() throws Exception {
		FPU fpu = fill(PAO);
		File saved = fpu.saveFile(folder.newFile("work.fpu"));
		String text = new String(Files.readAllBytes(saved.toPath()));
		// Changing one name in the saved text no longer matches its hash.
		Files.write(saved.toPath(), text.replace("SITA", "SITU").getBytes());

		fpu = start(PAO);
		set(0, TAN1, PRAN1);
		assertFalse(fpu.openFile(saved));
		assertTrue(messages().contains("has been changed"));
		// The refused file leaves the row typed before the open in place and adds no rows.
		assertEquals(PRAN1, cell(0, 2));
		assertNull(cell(1, 2));
	}

	@Test
	public void paoImportLoadsValidRowsAndReportsEveryError() throws Exception {
		File good = folder.newFile();
		// Import lines hold a line number, SD, then the cells in grid order; an arrears remark and
		// its text are joined by a dash and split apart on import.
		Files.write(good.toPath(), Arrays.asList(
				"1^SD^" + TAN1 + "^" + PRAN1 + "^RAM^1000.00^1000.00^March^2024^REGULAR^",
				"2^SD^" + TAN2 + "^" + PRAN2 + "^SITA^500.00^500.00^March^2024^ARREARS^PAY ARREARS-late^"));
		FPU fpu = start(PAO);
		assertTrue(fpu.importFile(good));
		assertEquals(TAN2, cell(1, 1));
		assertEquals("500.00", cell(1, 5));
		assertEquals("ARREARS", cell(1, 8));
		assertEquals("PAY ARREARS", cell(1, 9));
		assertEquals("late", cell(1, 10));
		// The first total after import is 1000 + 500 = 1500.00.
		assertEquals("1500.00", fpu.panelDDODet.jText_TotAmt1.getText());

		// Every error of every line is joined with newlines, in line order. A line with only four
		// fields is reported as not having enough data.
		importRefused(PAO, "Invalid PRAN at Line No. 1\nSubcriber name should not contain special characters and digits. at Line No. 1\n"
				+ "Contribution amount should not contain alphabets. at Line No. 2\nLine No. 3 is invalid. Not enough data in the line",
				"1^SD^" + TAN1 + "^110000000019^RAM 2^1000.00^1000.00^March^2024^REGULAR^",
				"2^SD^" + TAN2 + "^" + PRAN2 + "^SITA^abc^xyz^March^2024^REGULAR^",
				"3^SD^" + TAN1 + "^" + PRAN3);
		// A refused import loads none of its lines, good ones included.
		assertNull(cell(0, 2));

		// one bad amount of the two, and a line that stops before its contribution type
		importRefused(PAO, "Contribution amount should not contain alphabets. at Line No. 1\nLine No. 2 is invalid.",
				"1^SD^" + TAN1 + "^" + PRAN1 + "^RAM^1000.00^1x00.00^March^2024^REGULAR^",
				"2^SD^" + TAN2 + "^" + PRAN2 + "^SITA^500.00^500.00^March^2024^");
	}

	@Test
	public void upsImportReportsALetterInBasicOrInOneContribution() throws Exception {
		importRefused(UPS, "Basic Salary should not contain alphabets. at Line No. 1\n"
				+ "Contribution amount should not contain alphabets. at Line No. 2",
				"1^SD^" + TAN1 + "^" + PRAN1 + "^RAM^30a00.00^12000.00^01032024^4200.50^4200.50^March^2024^REGULAR^",
				"2^SD^" + TAN1 + "^" + PRAN2 + "^SITA^30000.00^12000.00^01032024^4200.50^42x0.50^March^2024^REGULAR^");
	}

	@Test
	public void cboImportReportsARegNoWithLetters() throws Exception {
		importRefused(CBO, "Please enter a valid CBO Reg. No.", "1^SD^12345AB^" + PRAN1 + "^RAM^100.00^50.00^^March^2024^REGULAR^");
	}

	@Test
	public void voluntaryWorkFileWithAShortLineIsRefused() throws Exception {
		File saved = folder.newFile("short.fpu");
		Files.write(saved.toPath(), Arrays.asList("1^FH^O^PAO0001^CENTRAL PAO^^^^^^^", "2^SD^" + TAN1 + "^" + PRAN1 + "^RAM"));
		// hashSavedFile makes the hash valid, so the short line, not the hash, is what fails the
		// open.
		FpuUtil.hashSavedFile(saved.getPath());
		FPU fpu = start(VOLUNTARY);
		assertFalse(fpu.openFile(saved));
		assertTrue(messages().contains("Line No. 2 is invalid. Not enough data in the line"));
	}

	@Test
	public void popImportLoadsTierAndUnfreezeRowsAndReportsAShortReceipt() throws Exception {
		File good = folder.newFile();
		Files.write(good.toPath(), Arrays.asList(
				"1^SD^1234564^" + PRAN1 + "^RAM^Tier-1^100.00^200.00^^^^12123456400000001^",
				"2^SD^1234564^" + PRAN2 + "^SITA^Unfreeze T1^0.00^300.00^^^^12123456400000002^",
				"3^SD^1234564^" + PRAN3 + "^GITA^Tier-1^0.00^50.00^^^^^"));
		FPU fpu = start(POP);
		assertTrue(fpu.importFile(good));
		assertEquals("Unfreeze T1", cell(1, 4));
		assertEquals("300.00", cell(1, 6));
		assertEquals("12123456400000002", cell(1, 7));
		assertEquals(PRAN3, cell(2, 2));

		// The short receipt is reported with its line number, and the bad reg. no. by its own
		// message without one.
		importRefused(POP, "Receipt No. should be of 17 digits at Line No. 1\nPlease enter a valid POP-SP Reg. No.",
				"1^SD^1234564^" + PRAN1 + "^RAM^Tier-1^100.00^200.00^^^^1212345640000000^",
				"2^SD^ABCDEFG^" + PRAN2 + "^SITA^Tier-1^100.00^200.00^^^^12123456400000002^");
		// importRefused starts a fresh POP grid, so row 0's type is the empty --Select--.
		assertEquals("--Select--", cell(0, 4));
	}
}
