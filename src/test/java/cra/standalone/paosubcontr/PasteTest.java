/*
 * Pastes tab- and newline-separated text from the selected cell with pasteCells, and copies the
 * selection with copyCells. Each pasted value is checked for its column. A refused value leaves
 * that cell null, or --Select-- in a combo column, and prints a message with its row and column
 * counted from 1. The other cells of the same paste still go in.
 */
package cra.standalone.paosubcontr;

import static cra.standalone.paosubcontr.TestSupport.*;
import static org.junit.Assert.*;

import cra.standalone.paosubcontr.panel.SubPanel;

import org.junit.Test;

/**
 * Copy and paste in the grid, each pasted cell checked for its column.
 */
public class PasteTest {

	private void paste(FPU fpu, int row, int col, String text) {
		// pasteCells starts at the table's selected cell, so the selection is set first.
		SubPanel.jTableSubDetails.changeSelection(row, col, false, false);
		fpu.panelSubDet.pasteCells(text);
	}

	@Test
	public void paoRegNosPransAndNamesArePastedAndBadOnesRefused() {
		FPU fpu = start(PAO);
		paste(fpu, 0, 1, TAN1 + "\t" + PRAN1 + "\tRAM\r\n" + TAN2 + "\t" + PRAN2 + "\tSITA\r\n");
		assertEquals(TAN1, cell(0, 1));
		assertEquals(PRAN1, cell(0, 2));
		assertEquals("RAM", cell(0, 3));
		assertEquals(TAN2, cell(1, 1));
		assertEquals(PRAN2, cell(1, 2));
		assertEquals("SITA", cell(1, 3));

		// A seven-digit reg. no. and a 13-digit PRAN are refused in PAO mode, while the name in
		// the same line is still taken.
		paste(fpu, 2, 1, "1234564\t" + PRAN1 + "0\tGITA");
		assertNull(cell(2, 1));
		assertNull(cell(2, 2));
		assertEquals("GITA", cell(2, 3));
		assertTrue(messages().contains("Invalid DDO Reg. No. at row : 3 and col : 1"));
		assertTrue(messages().contains("Invalid PRAN at row : 3 and col : 2"));
	}

	@Test
	public void paoAmountPastedMustEqualItsPairAndOthersNeedsRemarks() {
		FPU fpu = start(PAO);
		set(0, TAN1, PRAN1, "RAM", "1000.00");
		// A pasted second contribution must equal the first already in the row, or it is refused.
		paste(fpu, 0, 5, "500");
		assertNull(cell(0, 5));
		assertTrue(messages().contains("Both Contributions should be equal. at row : 1 and col : 5"));
		paste(fpu, 0, 5, "1000.00");
		assertEquals("1000.00", cell(0, 5));

		set(1, TAN1, PRAN2, "SITA", "1000.00", "1000.00", "March", "2024", "ARREARS", "OTHERS", "late pay");
		// Pasting empty text over the remarks of an ARREARS/OTHERS row keeps the existing remark.
		paste(fpu, 1, 10, "");
		assertEquals("late pay", cell(1, 10));
	}

	@Test
	public void upsBasicAndDaPastedFillBothContributions() {
		FPU fpu = start(UPS);
		paste(fpu, 0, 4, "30000\t12000");
		// Pasted basic and DA keep their text as given, but both contributions are still computed
		// as (30000 + 12000) / 10.
		assertEquals("30000", cell(0, 4));
		assertEquals("12000", cell(0, 5));
		assertEquals("4200.00", cell(0, 7));
		assertEquals("4200.00", cell(0, 8));
	}

	@Test
	public void popRegNoTypeAndReceiptAreChecked() {
		FPU fpu = start(POP);
		paste(fpu, 0, 1, "1234564\n1234565");
		assertEquals("1234564", cell(0, 1));
		assertNull(cell(1, 1));
		paste(fpu, 0, 4, "Tier-1\nTier 9");
		assertEquals("Tier-1", cell(0, 4));
		// A refused combo value sets the cell back to --Select--, not null.
		assertEquals("--Select--", cell(1, 4));
		assertTrue(messages().contains("Invalid Contribution Type at row : 2 and col : 4"));

		paste(fpu, 0, 7, "12123456400000001\n1212345640000000");
		assertEquals("12123456400000001", cell(0, 7));
		assertNull(cell(1, 7));
		assertTrue(messages().contains("Invalid Receipt No. at row : 2 and col : 7"));
	}

	@Test
	public void copiedCellsAreTabSeparatedAndPasteBackAlike() {
		FPU fpu = start(PAO);
		set(0, TAN1, PRAN1, "RAM");
		set(1, TAN2, PRAN2, "SITA");
		SubPanel.jTableSubDetails.changeSelection(0, 2, false, false);
		// Extending the selection from (0, 2) to (1, 3) makes a two-by-two block, copied row by
		// row with a trailing newline.
		SubPanel.jTableSubDetails.changeSelection(1, 3, false, true);
		String copied = fpu.panelSubDet.copyCells();
		assertEquals(PRAN1 + "\tRAM\n" + PRAN2 + "\tSITA\n", copied);

		// the second row would fall below the grid and is left out
		paste(fpu, 99, 2, copied);
		// Row 99 is the last row, so only the first copied line is pasted.
		assertEquals(PRAN1, cell(99, 2));
		assertEquals("RAM", cell(99, 3));
	}
}
