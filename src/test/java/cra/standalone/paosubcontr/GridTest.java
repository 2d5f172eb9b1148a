/*
 * Checks the grid's columns in each mode and what the cell editors accept or refuse. TestSupport
 * types into, and chooses from, the real JTable editors, so the grid's own checks run. Refused
 * input leaves the cell null, paints it red and prints a message. Accepted amounts are reformatted
 * to two decimals and may fill their paired cells.
 */
package cra.standalone.paosubcontr;

import static cra.standalone.paosubcontr.TestSupport.*;
import static org.junit.Assert.*;

import cra.standalone.paosubcontr.panel.SubPanel;

import org.junit.Test;

/**
 * The start in each mode and the checks of the cells as they are typed.
 */
public class GridTest {

	@Test
	public void eachModeStartsWithItsHeaderAndColumns() {
		// mode, columns, a column and its name, whether the header is the PAO one
		Object[][] modes = { { PAO, 11, 9, "Arrear Remark", true }, { UPS, 14, 4, "Basic", true },
				{ VOLUNTARY, 9, 8, "Remarks", true }, { TTS, 10, 9, "PFM", true },
				{ POP, 8, 7, "Receipt No.", false },
				{ new String[] { "sector=UNORGANISED_TTS" }, 9, 8, "PFM", false },
				{ CBO, 12, 11, "Receipt No.", false } };
		// Each entry gives the settings, the column count, a column index with its expected name,
		// and whether the PAO header panel is used.
		for (Object[] mode : modes) {
			FPU fpu = start((String[]) mode[0]);
			assertEquals(mode[1], SubPanel.model.getColumnCount());
			assertEquals(mode[3], SubPanel.model.getColumnName((Integer) mode[2]));
			assertEquals(mode[4], fpu.panelPOPDet == null);
			assertEquals(1, cell(0, 0));
			// Column 0 holds row numbers counted from 1, so row 99 shows 100.
			assertEquals(100, cell(99, 0));
		}
		// This runs after the loop, so it tests the last mode started, CBO, whose column 8 starts
		// at --Select--.
		assertEquals("--Select--", cell(5, 8));
	}

	@Test
	public void paoAmountFillsItsPairByTheMode() {
		start(PAO);
		type(0, 4, "1000");
		assertEquals("1000.00", cell(0, 4));
		assertEquals("1000.00", cell(0, 5));

		// With unequalFlag=Y the first amount is no longer copied, so each cell keeps its own
		// value.
		start(PAO[0], "unequalFlag=Y");
		type(0, 4, "1000");
		type(0, 5, "500");
		assertEquals("1000.00", cell(0, 4));
		assertEquals("500.00", cell(0, 5));

		start(PAO[0], "OSEqual14Flag=Y", "equalAnd14=Equal14");
		type(0, 4, "1400");
		// Under Equal14, 1400 typed in column 4 gives 1400 × 10 / 14 = 1000.00 in column 5.
		assertEquals("1000.00", cell(0, 5));
	}

	@Test
	public void paoAmountRefusesLettersAndThreeDecimals() {
		start(PAO);
		type(0, 4, "12a");
		type(1, 5, "1.234");
		// Refused text is not kept: the cell stays null instead of holding what was typed.
		assertNull(cell(0, 4));
		assertNull(cell(1, 5));
		assertTrue(marked(0, 4));
		assertTrue(marked(1, 5));
		assertTrue(messages().contains("Contribution amount should be numeric and of two decimal places"));
	}

	@Test
	public void upsBasicAndDaFillBothContributionsAndSalaryDateIsChecked() {
		start(UPS);
		type(0, 4, "30000");
		type(0, 5, "12000");
		// Each contribution becomes ten percent of basic plus DA: (30000 + 12000) / 10 = 4200.00.
		assertEquals("4200.00", cell(0, 7));
		assertEquals("4200.00", cell(0, 8));
		// 31 February is refused, while 28 February 2025 is kept as typed.
		type(0, 6, "31022025");
		assertNull(cell(0, 6));
		assertTrue(messages().contains("Salary Date  is invalid"));
		type(0, 6, "28022025");
		assertEquals("28022025", cell(0, 6));

		// amounts typed with spaces around them count as typed without
		type(1, 4, " 30000 ");
		type(1, 5, " 12000 ");
		assertEquals("30000.00", cell(1, 4));
		assertEquals("12000.00", cell(1, 5));
		assertEquals("4200.00", cell(1, 8));

		// a contribution with no type chosen yet is taken; one cleared clears its pair alone
		SubPanel.model.setValueAt(null, 0, 11);
		// With column 11 cleared, a typed contribution is kept, and clearing it afterwards empties
		// only its pair in column 8, leaving the salary date.
		type(0, 7, "100");
		assertEquals("100.00", cell(0, 7));
		type(0, 7, "");
		assertNull(cell(0, 8));
		assertEquals("28022025", cell(0, 6));
	}

	@Test
	public void popRegNoTypeAndAmountsAreChecked() {
		start(POP);
		type(0, 1, "1234564");
		type(1, 1, "1234565");
		assertEquals("1234564", cell(0, 1));
		assertNull(cell(1, 1));
		assertTrue(messages().contains("Please enter a valid DDO Reg. No."));

		// Choosing Tier-2 forces the employer amount to 0.00, and a later typed 100 is put back to
		// 0.00 with a message.
		choose(0, 4, "Tier-2");
		assertEquals("0.00", cell(0, 5));
		type(0, 5, "100");
		assertEquals("0.00", cell(0, 5));
		assertTrue(messages().contains("Employer's contribution should be  0.00 for Tier II"));

		type(0, 6, "");
		assertNull(cell(0, 6));
		assertTrue(marked(0, 6));
		assertTrue(messages().contains("Subscriber Cont Amount must not be null"));

		// a row with no type yet, left without choosing one
		SubPanel.model.setValueAt(null, 2, 4);
		// Starting and stopping an edit on a type cell with no value leaves it null, not
		// --Select--.
		SubPanel.jTableSubDetails.editCellAt(2, 4);
		SubPanel.jTableSubDetails.getCellEditor().stopCellEditing();
		assertNull(cell(2, 4));
	}

	@Test
	public void remarksAreNeededForArrearRemarkOthers() {
		start(PAO);
		// Remarks are demanded only for ARREARS with remark OTHERS, and the red mark goes once
		// text is typed.
		choose(0, 8, "ARREARS");
		choose(0, 9, "OTHERS");
		type(0, 10, "");
		assertTrue(marked(0, 10));
		assertTrue(messages().contains("Remarks cannot be empty when Arrear Remark is Others"));
		type(0, 10, "late pay");
		assertFalse(marked(0, 10));
		assertEquals("late pay", cell(0, 10));

		// Row 1 has no contribution type, so any remark is taken without the OTHERS check.
		SubPanel.model.setValueAt(null, 1, 8);
		type(1, 10, "note");
		assertEquals("note", cell(1, 10));
	}
}
