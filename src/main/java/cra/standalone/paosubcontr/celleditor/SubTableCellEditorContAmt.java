/*
 * Validates and normalises amounts typed into the contribution cells of a subscriber table, and
 * keeps the partner contribution cell in step with them. getTableCellEditorComponent loads the
 * cell's text into one shared text field and records the row and column. getCellEditorValue must
 * come after that call, because it reads that field and uses those coordinates. Which rules apply
 * depends on global flags in FPU and on the text of a label on panelDDODet. A rejected value shows
 * a message, marks the cell through panelSubDet, clears a cell in the shared SubPanel.model and
 * returns null; an accepted value is returned with two decimals and, in equal-contribution mode,
 * is also written to the partner cell.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorContAmt extends AbstractCellEditor implements
		TableCellEditor {

	/**
	 * The same text field serves every edit. Each getTableCellEditorComponent call gives it a new
	 * CutLength(21) document before any text is set.
	 */
	JComponent component = new JTextField();

	/**
	 * Row and column of the cell last passed to getTableCellEditorComponent. getCellEditorValue
	 * reads and writes the model at these coordinates, so they only mean something after that
	 * call.
	 */
	int rowTable = 0;
	int colTable = 0;

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) {

		((JTextField) component).setDocument(new CutLength(21));

		// The new document takes the cell's text, so nothing from the previous edit carries over.
		// A null cell starts empty instead of showing the word null.
		if (value == null)
			((JTextField) component).setText("");
		else
			((JTextField) component).setText(value.toString());

		rowTable = rowIndex;
		colTable = vColIndex;

		return component;
	}

	/**
	 * Checks run in a fixed order: empty text, format, the OSUPS both-zero rule, the vpfT2 zero
	 * rule, the plain-mode pair rules, then normalisation. The first failure returns null. A
	 * success returns a String in most branches, but returns a BigDecimal when the text already
	 * has a point and no formatting branch applied.
	 */
	public Object getCellEditorValue() {

		// In OSUPS mode the contribution columns are shifted by three
		int colPos = 0;
		// colPos moves the contribution pair from columns 4 and 5 to columns 7 and 8. The
		// plain-mode blocks further down run only when OSUPS is off, and they use 4 and 5
		// directly.
		if ((FPU.OSUPSFlag).equalsIgnoreCase("Y")) {
			colPos = 3;
		}
		SubTableModel subTableModel = SubPanel.model;

		// Example: in OSUPS mode, leaving column 8 blank fails the test against 4+3, so column 7
		// is cleared.
		if (((JTextField) component).getText().toString().trim().length() == 0) {
			FPU.getMessage("Contribution Amount cannot be NULL ");

			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);

			// In vpfT2 mode, column 4 clears itself. Otherwise column 4 (7 in OSUPS mode) clears
			// the column to its right, and the other column clears the column to its left.
			if (colTable == 4 + colPos) {

				if ((FPU.vpfT2Flag).equalsIgnoreCase("Y")) {

					subTableModel.setValueAt(null, rowTable, colTable);
				} else {
					subTableModel.setValueAt(null, rowTable, colTable + 1);
				}

			} else {

				subTableModel.setValueAt(null, rowTable, colTable - 1);
			}
			return null;
		}

		// Both branches below apply the same clearing rule as the empty case, because colPos is
		// already 0 when OSUPS is off.
		if (!FPU.fpu.panelSubDet.isCorrectAmt(((JTextField) component)
				.getText().toString().trim())) {
			FPU.getMessage("Contribution amount should be numeric and of two decimal places");

			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			if ((FPU.OSUPSFlag).equalsIgnoreCase("Y")) {

				if (colTable == 4 + colPos) {

					if ((FPU.vpfT2Flag).equalsIgnoreCase("Y")) {

						subTableModel.setValueAt(null, rowTable, colTable);
					} else {
						subTableModel.setValueAt(null, rowTable, colTable + 1);
					}

				} else {

					subTableModel.setValueAt(null, rowTable, colTable - 1);
				}

				return null;

			} else {

				if (colTable == 4) {

					if ((FPU.vpfT2Flag).equalsIgnoreCase("Y")) {

						subTableModel.setValueAt(null, rowTable, colTable);
					} else {
						subTableModel.setValueAt(null, rowTable, colTable + 1);
					}

				} else {

					subTableModel.setValueAt(null, rowTable, colTable - 1);
				}

				return null;
			}
		}

		if ((FPU.OSUPSFlag).equalsIgnoreCase("Y")) {

			Object str = "";
			Object contType = "";
			// Column 11 holds the contribution type. String.valueOf turns a null cell into "null",
			// which is not ARREARS, so such rows are still checked.
			contType = SubPanel.model.getValueAt(rowTable, 11);
			System.out.println("contType:" + contType);

			if (!(String.valueOf(contType).equalsIgnoreCase("ARREARS"))) {

				// str stays "" when the edited column is outside the pair, and that skips the
				// check below.
				if (colTable == 4 + colPos) {

					str = SubPanel.model.getValueAt(rowTable,
							5 + colPos);
				} else if (colTable == 5 + colPos) {
					str = SubPanel.model.getValueAt(rowTable,
							4 + colPos);
				}

				if (!(str == null || str.equals(""))) {
					BigDecimal amt1 = new BigDecimal(((JTextField) component)
							.getText().toString().trim());
					BigDecimal amt2 = new BigDecimal(str.toString());
					BigDecimal amt3 = new BigDecimal("0.00");

					System.out.println("amt1:" + amt1);
					System.out.println("amt2:" + amt2);

					// compareTo matches zero whatever its scale, so "0", "0.0" and "0.00" all
					// count. For example, 0 in column 7 with 0.00 in column 8 is rejected.
					if (((amt1.compareTo(amt3)) == 0)
							&& ((amt2.compareTo(amt3)) == 0)
							&& amt1.compareTo(amt2) == 0) {

						FPU.getMessage("Both Contributions should not be zero.");

						// On rejection the partner cell and columns 4 and 5 are all cleared.
						if (colTable == 4 + colPos) {
							SubPanel.model.setValueAt(null, rowTable,
									colTable + 1);
							SubPanel.model.setValueAt(null, rowTable,
									4);
							SubPanel.model.setValueAt(null, rowTable,
									5);
						} else {

							SubPanel.model.setValueAt(null, rowTable,
									colTable - 1);
							SubPanel.model.setValueAt(null, rowTable,
									4);
							SubPanel.model.setValueAt(null, rowTable,
									5);
						}

						FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);

						return null;
					}
				}
			}

		}

		// In vpfT2 mode any zero amount is rejected on its own, and the edited cell itself is
		// cleared rather than a partner cell.
		if ((FPU.vpfT2Flag).equalsIgnoreCase("Y")) {

			BigDecimal amount1 = new BigDecimal(((JTextField) component)
					.getText().toString().trim());
			BigDecimal amount2 = new BigDecimal("0.00");

			if ((amount1.compareTo(amount2)) == 0) {

				FPU.getMessage("Subscriber Contributions should not be zero.");

				SubPanel.model.setValueAt(null, rowTable, colTable);

				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);

				return null;

			}

		}

		// In plain mode the pair is fixed at columns 4 and 5. str takes the partner's current
		// value, or stays "" for any other column so that every paired check is skipped.
		if ((FPU.vpfT2Flag).equalsIgnoreCase("N")
				&& !(FPU.OSUPSFlag).equalsIgnoreCase("Y")) {
			System.out.println("Contribution amount flag ::"
					+ FPU.fpu.panelDDODet.jLabel_equalAnd14.getText());

			Object str = "";

			if (colTable == 4) {

				str = SubPanel.model.getValueAt(rowTable, 5);
			} else if (colTable == 5) {
				str = SubPanel.model.getValueAt(rowTable, 4);
			}

			BigDecimal amt1 = new BigDecimal(((JTextField) component).getText()
					.toString().trim());

			BigDecimal amt2 = new BigDecimal("0.00");

			if ((FPU.vpfT2Flag).equalsIgnoreCase("N")
					&& !(str == null || str.equals(""))) {
				amt1 = new BigDecimal(((JTextField) component).getText()
						.toString().trim());
				amt2 = new BigDecimal(str.toString());
				BigDecimal amt3 = new BigDecimal("0.00");
				System.out.println("amt1:" + amt1);
				System.out.println("amt2:" + amt2);
				if (((amt1.compareTo(amt3)) == 0)
						&& ((amt2.compareTo(amt3)) == 0)
						&& amt1.compareTo(amt2) == 0) {

					FPU.getMessage("Both Contributions should not be zero.");
					if (colTable == 4) {

						SubPanel.model.setValueAt(null, rowTable,
								colTable + 1);
					} else {
						SubPanel.model.setValueAt(null, rowTable,
								colTable - 1);
					}

					FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);

					return null;
				}
			}

			System.out.println("unequalFlag :" + FPU.unequalFlag);
			// Pair rules apply only when unequalFlag is N. With OSEqual14Flag Y, the label picks
			// "Equal" (both cells the same) or "Equal14" (column 4 is column 5 plus 40%), and any
			// other label text applies no rule. With any other value of OSEqual14Flag, the pair
			// must be equal.
			if ((FPU.unequalFlag).equalsIgnoreCase("N")
					&& (FPU.vpfT2Flag).equalsIgnoreCase("N")) {
				if (("Y").equalsIgnoreCase(FPU.OSEqual14Flag)) {
					if (("Equal")
							.equalsIgnoreCase(FPU.fpu.panelDDODet.jLabel_equalAnd14
									.getText())) {
						if (!(str == null || str.equals(""))) {

							amt1 = new BigDecimal(((JTextField) component)
									.getText().toString().trim());

							amt2 = new BigDecimal(str.toString());

							System.out.println("amt1:" + amt1);

							System.out.println("amt2:" + amt2);

							// compareTo ignores scale, so 100 and 100.00 count as equal here.
							if (amt1.compareTo(amt2) != 0) {

								FPU.getMessage("Both Contributions should be equal.");
								if (colTable == 4) {

									SubPanel.model.setValueAt(null,
											rowTable, colTable + 1);
								} else {
									SubPanel.model.setValueAt(null,
											rowTable, colTable - 1);
								}
								FPU.fpu.panelSubDet.setErrorAt(rowTable,
										colTable);

								return null;

							}

						}
					} else if (("Equal14")
							.equalsIgnoreCase(FPU.fpu.panelDDODet.jLabel_equalAnd14
									.getText())) {

						Object str1="";
						Object str2="";

						double expectedAmt = 0;
						// Only one of str1 and str2 gets the partner's value, depending on which
						// side is being edited.
						if (colTable == 5) {
							str1=SubPanel.model.getValueAt(rowTable, 4);
						}else if(colTable == 4){
							str2=SubPanel.model.getValueAt(rowTable, 5);
						}

						if (!(str1 == null || str1.equals(""))) {
							 DecimalFormat df = new DecimalFormat("###.##");
							// When column 5 is edited, the expected value is column 4 divided by
							// 1.4, formatted to at most two decimals. For example, a column 4 of
							// 140 gives 100, so 100.00 passes and 99.99 is rejected.
							expectedAmt = Double.parseDouble(str1.toString()) / 1.4;
							amt1 = new BigDecimal(((JTextField) component)
									.getText().toString().trim());
							 BigDecimal amt3=new BigDecimal(df.format(expectedAmt));

							if (amt1.compareTo(amt3) != 0) {

									FPU.getMessage("Both Contributions should be  14%.");
									if (colTable == 4) {

										SubPanel.model.setValueAt(null,
												rowTable, colTable + 1);
									} else {
										SubPanel.model.setValueAt(null,
												rowTable, colTable - 1);
									}
									FPU.fpu.panelSubDet.setErrorAt(rowTable,
											colTable);

									return null;

							}

						} else if(!(str2 == null || str2.equals(""))){
								 DecimalFormat df = new DecimalFormat("###.##");

								// When column 4 is edited, the expected value is column 5 plus 40%
								// of it, rounded to two decimals. For example, a column 5 of 100
								// gives 100 + 40 = 140.
								expectedAmt = Double.parseDouble(str2.toString()) * 0.4;
								expectedAmt=Double.parseDouble(str2.toString())+ Double.parseDouble(df.format(expectedAmt));
								amt1 = new BigDecimal(((JTextField) component)
										.getText().toString().trim());

								 BigDecimal amt3=new BigDecimal(df.format(expectedAmt));

								if (amt1.compareTo(amt3)!= 0) {
									FPU.getMessage("Both Contributions should be  14%.");
									if (colTable == 4) {

										SubPanel.model.setValueAt(null,
												rowTable, colTable + 1);
									} else {
										SubPanel.model.setValueAt(null,
												rowTable, colTable - 1);
									}
									FPU.fpu.panelSubDet.setErrorAt(rowTable,
											colTable);

									return null;

								}
							}

					}
				} else {

					if (!(str == null || str.equals(""))) {
						amt1 = new BigDecimal(((JTextField) component).getText()
								.toString().trim());
						amt2 = new BigDecimal(str.toString());
						System.out.println("amt1:" + amt1);
						System.out.println("amt2:" + amt2);
						if ((amt1.compareTo(amt2)) != 0) {

							FPU.getMessage("Both Contributions should be equal.");
							if (colTable == 4) {

								SubPanel.model.setValueAt(null, rowTable,
										colTable + 1);
							} else {
								SubPanel.model.setValueAt(null, rowTable,
										colTable - 1);
							}
							FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);

							return null;

						}

					}
				}
			}

			// setNoErrorAt is called only after every plain-mode check has passed. The OSUPS and
			// vpfT2 paths never reach this call.
			FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
		}

		// A leading point gets a zero in front, and with exactly one digit after the point a
		// trailing zero is added as well. So ".5" becomes "0.50" and ".25" becomes "0.25". In
		// plain equal mode the result is also copied to the partner cell.
		if (((JTextField) component).getText().toString().trim().charAt(0) == '.'
				&& (((JTextField) component).getText().toString().trim().length() == 2)) {
			String amt = "0" + ((JTextField) component).getText().toString().trim()
					+ "0";

			if ((FPU.unequalFlag).equalsIgnoreCase("N")
					&& (FPU.vpfT2Flag).equalsIgnoreCase("N")
					&& !(FPU.OSUPSFlag).equalsIgnoreCase("Y")) {
				if (colTable == 4) {

					SubPanel.model.setValueAt(amt, rowTable, colTable + 1);
				} else {
					SubPanel.model.setValueAt(amt, rowTable, colTable - 1);
				}
				return amt;
			}

			return amt;

		} else if (((JTextField) component).getText().toString().trim().charAt(0) == '.') {
			String amt = "0" + ((JTextField) component).getText().toString().trim();

			if ((FPU.unequalFlag).equalsIgnoreCase("N")
					&& (FPU.vpfT2Flag).equalsIgnoreCase("N")
					&& !(FPU.OSUPSFlag).equalsIgnoreCase("Y")) {
				if (colTable == 4) {

					SubPanel.model.setValueAt(amt, rowTable, colTable + 1);
				} else {
					SubPanel.model.setValueAt(amt, rowTable, colTable - 1);
				}
				return amt;
			}

			return amt;

		}
		else if(!("Equal14").equalsIgnoreCase(FPU.fpu.panelDDODet.jLabel_equalAnd14.getText()) && ("Y").equalsIgnoreCase(FPU.OSEqual14Flag)
				|| ("N").equalsIgnoreCase(FPU.OSEqual14Flag)){

			if(FPU.fpu.panelSubDet.amount != null){
				System.out.println("@@@@@@@@@@amount@@@@@@@@@@"+FPU.fpu.panelSubDet.amount);
				String amt=FPU.fpu.panelSubDet.amount.toString();
				FPU.fpu.panelSubDet.amount=null;

				if((FPU.unequalFlag).equalsIgnoreCase("N") && !(FPU.vpfT2Flag).equalsIgnoreCase("Y")){

					if (colTable == 4 + colPos) {

						SubPanel.model.setValueAt(amt.toString()+"0", rowTable, colTable + 1);
					} else {
						SubPanel.model.setValueAt(amt.toString()+"0", rowTable, colTable - 1);
					}
					FPU.fpu.panelSubDet.amount=null;
					return amt.toString()+"0";
				}
				return amt.toString()+"0";

			}

		}

		// The BigDecimal is built from the untrimmed text, so surrounding spaces throw here and
		// send control to the catch block.
		try {
			BigDecimal amount = new BigDecimal(((JTextField) component)
					.getText().toString());

			System.out.println("amount"+amount);

		String amt=	((JTextField) component)
			.getText().toString();
		System.out.println("amt.length()"+amt.length());

		// Text longer than 21 characters with a point, or 18 without one, falls through to the
		// length error below.
		if(amt.length() <= (amt.contains(".") ? 21 : 18)){

				if ((FPU.unequalFlag).equalsIgnoreCase("N")
						&& (FPU.vpfT2Flag).equalsIgnoreCase("N")
						&& !(FPU.OSUPSFlag).equalsIgnoreCase("Y")) {
					System.out.println("inside");

					// The English locale uses a point as the decimal mark. Two fixed fraction
					// digits plus removing grouping commas turn 1234.5 into "1234.50".
					Locale locale = Locale.ENGLISH;
					NumberFormat nf = NumberFormat.getNumberInstance(locale);
					nf.setMinimumFractionDigits(2);
					nf.setMaximumFractionDigits(2);
					// When OSEqual14Flag is not Y, the pair stays equal because the same formatted
					// value is written to the partner cell.
					if (!("Y").equalsIgnoreCase(FPU.OSEqual14Flag)) {

						if (colTable == 4) {

							SubPanel.model.setValueAt(nf.format(amount)
									.toString().replace(",", ""), rowTable, colTable + 1);
						} else {
							SubPanel.model.setValueAt(nf.format(amount)
									.toString().replace(",", ""), rowTable, colTable - 1);
						}
						return nf.format(amount).toString().replace(",", "");
					} else {
						System.out.println("radio value ["
								+ FPU.fpu.panelDDODet.jLabel_equalAnd14.getText() + "]");
						if (("Equal")
								.equalsIgnoreCase(FPU.fpu.panelDDODet.jLabel_equalAnd14
										.getText())) {

							if (colTable == 4) {

								SubPanel.model.setValueAt(nf.format(amount)
										.toString().replace(",", ""), rowTable,
										colTable + 1);
							} else {
								SubPanel.model.setValueAt(nf.format(amount)
										.toString().replace(",", ""), rowTable,
										colTable - 1);
							}

							return nf.format(amount).toString().replace(",", "");
						} else if (("Equal14")
								.equalsIgnoreCase(FPU.fpu.panelDDODet.jLabel_equalAnd14
										.getText())) {
							// When column 4 is edited, amount/1.4 is written into column 5, so 140
							// gives 100.00. When column 5 is edited, the amount plus 40% of it
							// (rounded to two places) is written into column 4, so 100 gives
							// 140.00. Both cells, including the edited one, are written straight
							// to the model.
							DecimalFormat df = new DecimalFormat("###.##");
							double amt1 = Double.parseDouble((((JTextField) component)
									.getText().toString()));
							System.out.println("line no 408 amt1"+amt1);
							if (colTable == 4) {
								double amt2=amt1/1.4;
								BigDecimal pairedAmt=BigDecimal.valueOf(amt2);

								SubPanel.model.setValueAt(nf.format(amount)
										.toString().replace(",", ""), rowTable,
										colTable);

								SubPanel.model.setValueAt(nf.format(pairedAmt)
										.toString().replace(",", ""), rowTable,
										colTable+1);

								return nf.format(amount).toString().replace(",", "");
							}
							double amt2 = amt1 * 0.4;
							amt2 = amt1 + (Double.parseDouble(df.format(amt2)));

							System.out.println("insid >>>>>>>>>>>>>>>>"+amt2);
							BigDecimal pairedAmt=BigDecimal.valueOf(amt2);

							System.out.println("insid >>>>>>>>>>>>>>>>"+pairedAmt);

							SubPanel.model.setValueAt(nf.format(amount)
									.toString().replace(",", ""), rowTable,
									colTable);

							SubPanel.model.setValueAt(nf.format(pairedAmt)
									.toString().replace(",", ""), rowTable,
									colTable-1);

							return nf.format(amount).toString().replace(",", "");
						}
					}

				}

				// This is reached when no formatting branch returned. A value with a point is
				// returned unchanged as the BigDecimal, so 12.5 stays 12.5. A value without a
				// point gets ".00" appended as a String, so "25" becomes "25.00".
				if (amount.toString().contains(".")) {
					return amount;
				} else {
					return (amount + ".00");
				}
			}

			// A value that is too long returns null. The partner cell is cleared only when
			// unequalFlag is N.
			FPU.fpu.getError("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
			if(!(FPU.unequalFlag).equalsIgnoreCase("N")){
				return null;
			}
			if (colTable == 4) {

				SubPanel.model.setValueAt(null, rowTable, colTable + 1);
			} else {
				SubPanel.model.setValueAt(null, rowTable, colTable - 1);
			}

			return null;

		} catch (Exception e) {

			System.out.println(e.toString());
			// The trimmed text is parsed again, and if that also fails the exception leaves this
			// method. The value is returned in plain toString form without two-decimal padding. It
			// is copied to the partner cell when unequalFlag is N and vpfT2 is not Y.
			BigDecimal amt1 = new BigDecimal(((JTextField) component)
					.getText().toString().trim());
			if ((FPU.unequalFlag).equalsIgnoreCase("N")
					&& !(FPU.vpfT2Flag).equalsIgnoreCase("Y")) {

				if (colTable == 4 + colPos) {

					SubPanel.model.setValueAt(
							amt1.toString(), rowTable, colTable + 1);
				} else {
					SubPanel.model.setValueAt(
							amt1.toString(), rowTable, colTable - 1);
				}

				return amt1.toString();
			}

			return amt1.toString();

		}

	}

	/**
	 * A mouse event starts editing only on a double click or more. Any other event, such as a key
	 * press, starts editing at once, and so does a null event, since instanceof fails for null.
	 */
	public boolean isCellEditable(EventObject evt) {

		if (evt instanceof MouseEvent) {

			if (((MouseEvent) evt).getClickCount() >= 2)
				return true;
			else
				return false;
		}
		return true;
	}

}
