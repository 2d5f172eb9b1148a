/*
 * Drives FPU through validateForCreate and writeFile for each mode that TestSupport.fill sets up,
 * then compares the caret-separated upload lines and the header totals with fixed text. Each test
 * first checks a good file, then breaks one cell or header field. It then checks that
 * validateForCreate returns false and that the expected message appears in the standard output
 * TestSupport captures. The create helper asserts validation before writing, so no file is written
 * from data that failed the check.
 */
package cra.standalone.paosubcontr;

import static cra.standalone.paosubcontr.TestSupport.*;
import static org.junit.Assert.*;

import cra.standalone.paosubcontr.panel.SubPanel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * "Create File": totals, the sector's check and the upload file's lines.
 */
public class CreateFileTest {

	/**
	 * A new folder for each test method, so every created file starts empty and tests do not share
	 * files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Validation has to pass before the write. The written file is then read back line by line for
	 * exact comparison.
	 */
	private List<String> create(FPU fpu) throws Exception {
		assertTrue(fpu.validateForCreate());
		File file = folder.newFile();
		fpu.writeFile(file, "C");
		return lines(file);
	}

	private static void assertBatch(String line, String typ, String numDDO, String rows, String amounts) {
		// The limit of -1 keeps trailing empty fields, so indexes 10 to 13 exist even when the
		// last amount fields are blank.
		String[] BH = line.split("\\^", -1);
		assertEquals("BH", BH[1]);
		assertEquals(typ, BH[3]);
		// The batch date is compared with today's date in ddMMyyyy form, and field 6 with the
		// current FPU.con, so these two fields are checked against live values instead of fixed
		// text.
		assertEquals(new SimpleDateFormat("ddMMyyyy").format(new Date()), BH[5]);
		assertEquals(FPU.con, BH[6]);
		assertEquals(numDDO, BH[8]);
		assertEquals(rows, BH[9]);
		// The four amount fields are joined again with carets, so one expected string such as
		// "1700.00^1700.00^^3400.00" covers all four, including an empty third field.
		assertEquals(amounts, String.join("^", BH[10], BH[11], BH[12], BH[13]));
	}

	@Test
	public void paoRegularFileHasHeadersAndEachDdoWithItsRows() throws Exception {
		FPU fpu = fill(PAO);
		List<String> lines = create(fpu);
		// The three PAO rows hold 1000, 500 and 200 in each contribution, so the first total is
		// 1700.00. The batch line's last amount adds both columns: 1700 + 1700 = 3400.00.
		assertEquals("1700.00", fpu.panelDDODet.jText_TotAmt1.getText());
		assertEquals("1^FH^P^PAO0001^1^15032024^M^03^2024^^^", lines.get(0));
		assertBatch(lines.get(1), "R", "2", "3", "1700.00^1700.00^^3400.00");
		// TAN1's two rows (1000 and 200) are grouped under one DH line with count 2 and sums
		// 1200.00, even though TAN2's row sits between them in the grid.
		assertEquals("3^DH^1^1^DELA12345E^2^1200.00^1200.00^^", lines.get(2));
		assertEquals("4^SD^1^1^1^" + PRAN1 + "^1000.00^1000.00^^2000.00^C^03^2024^^", lines.get(3));
		assertEquals("5^SD^1^1^2^" + PRAN3 + "^200.00^200.00^^400.00^C^03^2024^extra^", lines.get(4));
		assertEquals("6^DH^1^2^MUMB00007A^1^500.00^500.00^^", lines.get(5));
		assertEquals("7^SD^1^2^1^" + PRAN2 + "^500.00^500.00^^1000.00^C^03^2024^^", lines.get(6));
		assertEquals(7, lines.size());

		// Only the year part of this file date is not digits, and that is the part reported.
		fpu.panelDDODet.jText_FileDate.setText("1503abcd");
		assertFalse(fpu.validateForCreate());
		assertTrue(messages().contains("Salary Date Year is invalid"));
	}

	@Test
	public void correctionFileNeedsAValidTransactionId() throws Exception {
		FPU fpu = fill(PAO);
		fpu.panelDDODet.jComboBox_TypOfFile.setSelectedItem("Correction");
		assertFalse(fpu.validateForCreate());
		assertTrue(messages().contains("Transaction ID is mandatory for Correction File"));
		// The two IDs differ only in their last digit: the first is refused as invalid, and the
		// second is accepted and written to field 7 of the BH line with file type C in field 3.
		fpu.panelDDODet.jText_PrevRRRNo.setText("1234567890127");
		assertFalse(fpu.validateForCreate());
		assertTrue(messages().contains("Transaction ID Invalid"));

		fpu.panelDDODet.jText_PrevRRRNo.setText("1234567890128");
		List<String> lines = create(fpu);
		assertEquals("1234567890128", lines.get(1).split("\\^")[7]);
		assertEquals("C", lines.get(1).split("\\^")[3]);
	}

	@Test
	public void upsContributionsMustBeTenPercentOfBasicAndDaWithinARupee() throws Exception {
		FPU fpu = fill(UPS);
		List<String> lines = create(fpu);
		assertTrue(lines.get(0).startsWith("1^FH^PD^PAO0001^"));
		// In UPS mode the SD line carries basic, DA and salary date before the two contributions;
		// 4200.50 + 4200.50 gives the 8401.00 total.
		assertEquals("4^SD^1^1^1^" + PRAN1 + "^30000.00^12000.00^01032024^4200.50^4200.50^^8401.00^C^03^2024^^", lines.get(3));

		set(0, TAN1, PRAN1, "RAM", "30000.00", "12000.00", "01032024", "4250.00", "4250.00");
		// Ten percent of 30000 + 12000 is 4200, and 4250.00 is 50 above it, so the row is refused
		// even though both contributions are equal.
		assertFalse(fpu.validateForCreate());
		assertTrue(messages().contains("Both Contributions should be equal with difference +/- Re.1 at line1"));
	}

	@Test
	public void voluntaryFileCodesItsTypes() throws Exception {
		FPU fpu = fill(VOLUNTARY);
		List<String> lines = create(fpu);
		// Voluntary rows carry no employer amount, so the first total is 0.00 and the second is
		// 500 + 300 + 200 = 1000.00.
		assertEquals("0.00", fpu.panelDDODet.jText_TotAmt1.getText());
		assertEquals("1000.00", fpu.panelDDODet.jText_TotAmt2.getText());
		// A voluntary FH line leaves the file date, month and year fields empty.
		assertEquals("1^FH^PV^PAO0001^1^^^^^^^", lines.get(0));
		assertBatch(lines.get(1), "R", "2", "3", "0.00^1000.00^^1000.00");
		assertEquals("3^DH^1^1^DELA12345E^2^0.00^700.00^^", lines.get(2));
		assertEquals("4^SD^1^1^1^" + PRAN1 + "^0.00^500.00^^500.00^V^03^2024^^", lines.get(3));
		// The Tier-2 row is coded T, where the voluntary rows are coded V, and its remark goes
		// into the last field.
		assertEquals("7^SD^1^2^1^" + PRAN2 + "^0.00^300.00^^300.00^T^03^2024^by choice^", lines.get(6));
	}

	@Test
	public void ttsFileWritesTypeSAndThePfm() throws Exception {
		FPU fpu = fill(TTS);
		List<String> lines = create(fpu);
		assertTrue(lines.get(0).startsWith("1^FH^PT^"));
		// TTS rows are coded S, and the PFM fills the field that other modes leave blank.
		assertEquals("4^SD^1^1^1^" + PRAN1 + "^0.00^500.00^PFM001^500.00^S^03^2024^^", lines.get(3));

		set(0, TAN1, PRAN1, "RAM", "500.00", "March", "2024", "TTS", null, null);
		// Row 0 is set again without its PFM, and the failure is reported with the line counted
		// from 1.
		assertFalse(fpu.validateForCreate());
		assertTrue(messages().contains("PFM Missing at Line 1"));
	}

	@Test
	public void popFileCodesTiersAndChecksTheReceipt() throws Exception {
		FPU fpu = fill(POP);
		List<String> lines = create(fpu);
		// A POP file puts the POP-SP reg. no. where the AIN would go and writes no month or year.
		assertEquals("1^FH^U^1234564^1^^^^^^^", lines.get(0));
		assertBatch(lines.get(1), "R", "2", "3", "100.00^550.00^^650.00");
		assertEquals("3^DH^1^1^1234564^2^100.00^250.00^^", lines.get(2));
		// Tier-1 rows are coded U and carry their receipt in the field before last.
		assertEquals("4^SD^1^1^1^" + PRAN1 + "^100.00^200.00^^300.00^U^^^12123456400000001^", lines.get(3));
		// GITA's null employer amount is written as 0.00, and its missing receipt leaves that
		// field empty.
		assertEquals("5^SD^1^1^2^" + PRAN3 + "^0.00^50.00^^50.00^U^^^^", lines.get(4));
		assertEquals("7^SD^1^2^1^" + PRAN2 + "^0.00^300.00^^300.00^T^^^12765432300000002^", lines.get(6));

		set(0, "1234564", PRAN1, "RAM", "Tier-1", "100.00", "200.00", "12765432300000001");
		assertFalse(fpu.validateForCreate());
		assertTrue(messages().contains("Invalid Receipt No. at Line 1"));
		SubPanel.model.setValueAt("1212", 0, 7);
		assertFalse(fpu.validateForCreate());
	}

	@Test
	public void cboFileWritesRegularAndArrearsRowsWithReceipts() throws Exception {
		FPU fpu = fill(CBO);
		List<String> lines = create(fpu);
		// A CBO file is flagged Z in FH. The arrears row below is coded A with its own month 02,
		// and its remark and free text are joined with a dash.
		assertEquals("1^FH^Z^1234564^1^^^^^^^", lines.get(0));
		assertBatch(lines.get(1), "R", "2", "3", "180.00^200.00^^380.00");
		assertEquals("4^SD^1^1^1^" + PRAN1 + "^100.00^50.00^12123456400000001^150.00^C^03^2024^^", lines.get(3));
		assertEquals("7^SD^1^2^1^" + PRAN2 + "^80.00^80.00^^160.00^A^02^2024^PAY ARREARS-Jan pay^", lines.get(6));

		set(1, "7654323", PRAN2, "SITA", "80.00", "80.00", "February", "2024", "ARREARS", "--Select--");
		// An ARREARS row whose remark is left at --Select-- is refused; this message has no space
		// before the line number.
		assertFalse(fpu.validateForCreate());
		assertTrue(messages().contains("Please select ArrearRemark at Line2"));
	}

	@Test
	public void aRowWithoutRegNoIsReportedAndNothingWritten() throws Exception {
		// start without fill leaves the grid empty apart from what set puts in row 0. The missing
		// reg. no. is reported with the kind of number that the sector uses.
		FPU fpu = start(PAO);
		paoHeader(fpu);
		set(0, null, PRAN1);
		assertFalse(fpu.validateForCreate());
		assertTrue(messages().contains("DDO Reg. No. Missing at Line 1"));

		fpu = start(POP);
		set(0, null, PRAN1);
		assertFalse(fpu.validateForCreate());
		assertTrue(messages().contains("POP-SP Reg. No. Missing at Line 1"));
	}
}
