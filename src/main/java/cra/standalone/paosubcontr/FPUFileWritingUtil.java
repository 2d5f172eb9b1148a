/*
 * Checks the rows of the shared table SubPanel.model and the header fields of a PAOPanel or
 * POPPAOPanel, then writes the same data to a FileWriter as lines of caret-terminated fields. Each
 * validator walks rows 0 to filledNo-1 and stops at the first rule that fails: it marks the cell
 * with setErrorAt, passes a message to FPU.getMessage and returns false, so true means every row
 * passed. The writers emit FH, BH and DH records, and each DH is followed by SD records for the
 * rows whose column 1 matches that DDO key of panelSubDet.MapDDOAmt. Columns and fields depend on
 * static FPU flags, which must be set before these methods run, and every record passes through
 * getCaretLine.
 */
package cra.standalone.paosubcontr;

import com.cra.common.util.encrypt.LuhnsAlgorithm;

import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.POPPAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;
import cra.standalone.paosubcontr.util.FpuUtil1;

import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * No fields are declared, so an instance carries nothing between calls. All shared state lives in
 * the static SubPanel.model, the static FPU flags and totals, and the panels passed in.
 */
public class FPUFileWritingUtil {

	/**
	 * Rows are checked in table order and, within a row, field by field, so the message names the
	 * first empty or wrong cell found. Columns 1 and 2 are always required; the rest depends on
	 * FPU.vpfT2Flag. N means government and subscriber contribution columns plus month, year, type
	 * and remarks. Y means one subscriber contribution at column 4, the type at 7 and, with
	 * OSTTSFlag Y, a PFM number at 9. With filledNo 0 the loop never runs and the method returns
	 * true.
	 */
	public boolean validateFieldsForCreate(SubPanel panelSubDet,
			int filledNo, PAOPanel panelPAODet, String typFile) {
		// Column shift for the UPS layout: 0 normally, 3 when FPU.OSUPSFlag is Y, because that
		// layout puts basic, dearness and salary date in columns 4 to 6. With colPos 3 the
		// government contribution moves from column 4 to 7, the contribution type from 8 to 11 and
		// the remarks from 10 to 13.
		int colPos = 0;
		System.out.println("Inside validateFieldsForCreate");
		// Set before every failure return. Each failure also returns at once, so the !flag test in
		// the loop header never ends the loop by itself.
		boolean flag = false;
		// Keys of REGULAR rows already seen in this call; a second REGULAR row with the same key
		// fails as a repeat.
		HashSet<String> hs = new HashSet<String>();
		String con = null;
		for (int z = 0; (z < filledNo) && !flag; z++) {

			if ((SubPanel.model.getValueAt(z, 1) == null)
					|| SubPanel.model.getValueAt(z, 1).toString().equalsIgnoreCase("")) {
				panelSubDet.setErrorAt(z, 1);
				FPU.getMessage("DDO Reg. No. Missing at Line " + (z + 1));
				panelSubDet.setErrorAt(z, 1);
				flag = true;
				return false;
			} else if ((SubPanel.model.getValueAt(z, 2) == null)
					|| SubPanel.model.getValueAt(z, 2).toString().equalsIgnoreCase("")) {
				panelSubDet.setErrorAt(z, 2);
				FPU.getMessage("PRAN Missing at Line " + (z + 1));
				panelSubDet.setErrorAt(z, 1);
				flag = true;
				return false;
			}

			// The flag is static and not changed here, so the offset has the same value on every
			// row even though it is assigned inside the loop.
			if (FPU.OSUPSFlag.equalsIgnoreCase("Y")) {

				colPos = 3;

			}

			// The N branch demands, in this order, cells 4, 5 and 6, then 4+colPos and 5+colPos,
			// then a contribution type at 8+colPos other than the --Select-- placeholder. When
			// colPos is 0 the first three tests read the same cells as the contribution and month
			// tests, so an empty column 4 is reported as Basic Amount Missing.
			if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {

				if ((SubPanel.model.getValueAt(z, 4) == null) || SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {
					panelSubDet.setErrorAt(z, 4);
					FPU.getMessage("Basic Amount Missing at Line " + (z + 1));
					panelSubDet.setErrorAt(z, 4);
					flag = true;
					return false;
				} else if (SubPanel.model.getValueAt(z, 5) == null || SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
					panelSubDet.setErrorAt(z, 5);
					FPU.getMessage("Dearness Amount Missing at Line " + (z + 1));
					panelSubDet.setErrorAt(z, 5);
					flag = true;
					return false;
				}
				else if (SubPanel.model.getValueAt(z, 6) == null || SubPanel.model.getValueAt(z, 6).toString().trim().equals("")) {
					panelSubDet.setErrorAt(z, 6);
					FPU.getMessage("Salary Date Missing at Line " + (z + 1));
					panelSubDet.setErrorAt(z, 6);
					flag = true;
					return false;
				} else if (SubPanel.model.getValueAt(z, (4 + colPos)) == null || SubPanel.model.getValueAt(z, (4 + colPos)).toString()
						.trim().equals("")) {
					panelSubDet.setErrorAt(z, (4 + colPos));
					FPU.getMessage("Government Contribution Missing at Line " + (z + 1));
					panelSubDet.setErrorAt(z, (4 + colPos));
					flag = true;
					return false;
				} else if (SubPanel.model.getValueAt(z, (5 + colPos)) == null || SubPanel.model.getValueAt(z, (5 + colPos)).toString()
						.trim().equals("")) {
					panelSubDet.setErrorAt(z, (5 + colPos));
					FPU.getMessage("Subscriber Contribution Missing at Line " + (z + 1));
					panelSubDet.setErrorAt(z, (5 + colPos));
					flag = true;
					return false;
				} else if (SubPanel.model.getValueAt(z, (8 + colPos)).toString().trim().equals("--Select--")
						|| SubPanel.model.getValueAt(z, (8 + colPos)).toString().trim().equals("")) {
					panelSubDet.setErrorAt(z, (8 + colPos));
					FPU.getMessage("Select valid Contribution Type at Line " + (z + 1));
					panelSubDet.setErrorAt(z, (8 + colPos));
					flag = true;
					return false;
				}

			} else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
				// With vpfT2Flag Y the row has a single contribution in column 4 and the type in
				// column 7. A PFM number in column 9 is required only when FPU.OSTTSFlag is Y.
				// Apart from the transaction ID test at the end of the loop, every later rule sits
				// under vpfT2Flag N, so no month, year or amount rules apply to this layout.
				if ((SubPanel.model.getValueAt(z, 4) == null) || SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {
					panelSubDet.setErrorAt(z, 4);
					FPU.getMessage("Subscriber Contribution Missing at Line " + (z + 1));
					panelSubDet.setErrorAt(z, 4);
					flag = true;
					return false;
				}
				else if (SubPanel.model.getValueAt(z, 7).toString().trim().equals("--Select--")
						|| SubPanel.model.getValueAt(z, 7).toString().trim().equals(""))
				{
					panelSubDet.setErrorAt(z, 7);
					FPU.getMessage("Select valid Contribution Type at Line " + (z + 1));
					panelSubDet.setErrorAt(z, 7);
					flag = true;
					return false;
				} else if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {
					if (SubPanel.model.getValueAt(z, 9) == null
							|| SubPanel.model.getValueAt(z, 9).toString().trim().equals("")) {
						panelSubDet.setErrorAt(z, 9);
						FPU.getMessage("PFM Missing at Line " + (z + 1));
						panelSubDet.setErrorAt(z, 9);
						flag = true;
						return false;
					}
				}
			}

			if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {

				// REGULAR rows get the UPS amount rules (only when OSUPSFlag is Y), then the month
				// and year rules, then the rule that no arrear remark is chosen.
				if ((SubPanel.model.getValueAt(z, (8 + colPos)).toString().trim().equals("REGULAR"))) {
					// UPS sector: contributions must match 10% of basic + DA

					if (FPU.OSUPSFlag.equalsIgnoreCase("Y")) {

						Object amtObjBasic = SubPanel.model.getValueAt(z, 4);

						Object amtObjDA = SubPanel.model.getValueAt(z, 5);

						// The expected contribution is 10% of basic plus dearness, rounded half up
						// to two decimals. Basic 25000.00 and dearness 12345.67 give 37345.67 x
						// 0.1 = 3734.567, which becomes 3734.57. Both cells must hold plain
						// decimal text, or new BigDecimal throws NumberFormatException.
						BigDecimal basicAmtUps = new BigDecimal(amtObjBasic
								.toString());

						BigDecimal dearnessAllowanceAmtUps = new BigDecimal(
								amtObjDA.toString());

						BigDecimal totalAmt = new BigDecimal("0.00");

						BigDecimal amtPercentage = new BigDecimal("0.1");

						totalAmt = basicAmtUps
								.add(dearnessAllowanceAmtUps);

						totalAmt = totalAmt.multiply(amtPercentage);

						System.out.println("totalAmt:"
								+ totalAmt.toString());

						totalAmt = totalAmt.setScale(2,
								RoundingMode.HALF_UP);

						Object amtObj1 = SubPanel.model.getValueAt(z, 4
								+ colPos);
						Object amtObj2 = SubPanel.model.getValueAt(z, 5
								+ colPos);
						BigDecimal amt3 = new BigDecimal("0.00");

						System.out.println("amt1:" + amtObj1.toString());
						System.out.println("amt2:" + amtObj2.toString());

						// With colPos 3 these are the government and subscriber contributions from
						// columns 7 and 8; both must hold decimal text for BigDecimal.
						BigDecimal amt1 = new BigDecimal(amtObj1.toString());
						BigDecimal amt2 = new BigDecimal(amtObj2.toString());

						System.out.println("compare amt1-amt2::"
								+ amt1.compareTo(amt3));
						// A row fails here only when both contributions are zero. A single zero
						// with a non-zero partner goes on to the next checks.
						if ((amt1.compareTo(amt3)) == 0
								&& (amt2.compareTo(amt3)) == 0
								&& (amt1.compareTo(amt2)) == 0) {
							FPU
									.getMessage("Contribution amount should not be zero.at line"
											+ (z + 1));
							panelSubDet.setErrorAt(z, 4 + colPos);
							panelSubDet.setFocus();
							flag = true;
							return false;
						}

						Double amt1Ups = amt1.doubleValue();
						Double amt2Ups = amt2.doubleValue();
						Double totalAmtUps = totalAmt.doubleValue();
						// The government contribution may differ from the computed 10% by at most
						// 1 either way. With an expected 3734.57, an entry of 3734.00 (difference
						// 0.57) passes and 3736.00 (difference 1.43) fails.
						Double difference = Math.abs(amt1Ups.doubleValue()
								- totalAmtUps.doubleValue());
						System.out.println("difference:" + difference);
						if (!(difference >= 0.0)
								|| !(difference <= 1)) {
							panelSubDet.setErrorAt(z, 4 + colPos);
							panelSubDet.setFocus();
							FPU
									.getMessage("Both Contributions should be equal with difference +/- Re.1 at line"
											+ (z + 1));
							flag = true;

							return false;
						}

						// Double.equals compares the two double values, so the subscriber
						// contribution must equal the government one exactly after conversion:
						// 100.5 and 100.50 pass, while 100.50 and 100.51 fail. Together with the
						// check above, both contributions must be the same amount and lie within 1
						// of the computed 10%.
						if (!(amt1Ups.equals(amt2Ups))) {
							panelSubDet.setErrorAt(z, 4 + colPos);
							panelSubDet.setFocus();
							FPU
									.getMessage("Both Contributions should be equal with difference +/- Re.1 at line"
											+ (z + 1));
							flag = true;
							return false;
						}

					}

					// For REGULAR rows month and year must be real selections. An empty cell or
					// the --Select-- placeholder fails, and the month is checked first.
					if ((SubPanel.model.getValueAt(z, (6 + colPos)).toString().trim().equals("--Select--"))
							|| (SubPanel.model.getValueAt(z, (6 + colPos)).toString().trim().equals(""))) {
						panelSubDet.setErrorAt(z, (6 + colPos));
						FPU.getMessage("Please enter Month at line " + (z + 1));
						panelSubDet.setErrorAt(z, (6 + colPos));
						flag = true;
						return false;
					}

					else if ((SubPanel.model.getValueAt(z, (7 + colPos)).toString().trim().equals("--Select--"))
							|| (SubPanel.model.getValueAt(z, (7 + colPos)).toString().trim().equals(""))) {
						panelSubDet.setErrorAt(z, (7 + colPos));
						FPU.getMessage("Please enter Year at line " + (z + 1));
						panelSubDet.setErrorAt(z, (7 + colPos));
						flag = true;
						return false;
					}

					// A REGULAR row must carry no arrear remark: null, empty or --Select-- in
					// column 9+colPos passes, and any chosen remark fails.
					if (SubPanel.model.getValueAt(z, (9 + colPos)) != null) {
						boolean fieldvalu = "--Select--"
								.equalsIgnoreCase(String.valueOf(SubPanel.model
										.getValueAt(z, (9 + colPos))
										.toString().trim()));
						boolean fieldvalu1 = ""
								.equalsIgnoreCase(String.valueOf(SubPanel.model
										.getValueAt(z, (9 + colPos))
										.toString().trim()));

						if (!fieldvalu && !fieldvalu1) {
							panelSubDet.setErrorAt(z, (9 + colPos));
							panelSubDet.setFocus();
							FPU
									.getMessage("Arrear Remark should be null at line "
											+ (z + 1));
							flag = true;
							return false;
						}
					}
				}

				// MISCELLANEOUS rows follow the same no-remark rule as REGULAR but need no month
				// or year.
				if ((SubPanel.model.getValueAt(z, (8 + colPos)).toString().trim().equals("MISCELLANEOUS"))) {

					if (SubPanel.model.getValueAt(z, (9 + colPos)) != null) {
						boolean fieldvalu = "--Select--"
								.equalsIgnoreCase(String.valueOf(SubPanel.model
										.getValueAt(z, (9 + colPos))
										.toString().trim()));
						boolean fieldvalu1 = ""
								.equalsIgnoreCase(String.valueOf(SubPanel.model
										.getValueAt(z, (9 + colPos)).toString().trim()));
						if (!fieldvalu && !fieldvalu1) {
							panelSubDet.setErrorAt(z, (9 + colPos));
							panelSubDet.setFocus();
							FPU
									.getMessage("Arrear Remark should be null at line "
											+ (z + 1));
							flag = true;
							return false;
						}
					}
				}

				// ARREARS rows need a month and a year, then a chosen arrear remark. The remark
				// OTHERS also needs free text in column 10+colPos.
				if ((SubPanel.model.getValueAt(z, (8 + colPos)).toString()
						.trim().equals("ARREARS"))) {
					if ((SubPanel.model.getValueAt(z, (6 + colPos)).toString()
							.trim().equals("--Select--"))
							|| (SubPanel.model.getValueAt(z, (6 + colPos))
									.toString().trim().equals(""))) {
						panelSubDet.setErrorAt(z, (6 + colPos));
						FPU.getMessage("Please enter Month at line " + (z + 1));
						panelSubDet.setErrorAt(z, (6 + colPos));
						flag = true;
						return false;
					} else if ((SubPanel.model.getValueAt(z, (7 + colPos))
							.toString().trim().equals("--Select--"))
							|| (SubPanel.model.getValueAt(z, (7 + colPos))
									.toString().trim().equals(""))) {
						panelSubDet.setErrorAt(z, (7 + colPos));
						FPU.getMessage("Please enter Year at line " + (z + 1));
						panelSubDet.setErrorAt(z, (7 + colPos));
						flag = true;
						return false;
					}
					if (SubPanel.model.getValueAt(z, (9 + colPos)).toString()
							.trim().equals("OTHERS")) {
						if ((SubPanel.model.getValueAt(z, (10 + colPos)) == null)
								|| (SubPanel.model.getValueAt(z, (10 + colPos))
										.toString().trim().equals(""))) {
							panelSubDet.setErrorAt(z, (10 + colPos));
							panelSubDet.setFocus();
							FPU.getMessage("Please enter Remarks at Line"
									+ (z + 1));
							flag = true;
							return false;
						}
					}

					if (SubPanel.model.getValueAt(z, (9 + colPos)).toString()
							.trim().equals("--Select--")
							|| SubPanel.model.getValueAt(z, (9 + colPos))
									.toString().trim().equals("")) {
						panelSubDet.setErrorAt(z, (9 + colPos));
						panelSubDet.setFocus();
						FPU.getMessage("Please select ArrearRemark at Line"
								+ (z + 1));
						flag = true;
						return false;
					}
				}

				// The header totals TotAmt1 and TotAmt2 are parsed and added, and the text of the
				// sum may have at most 21 characters: 18 integer digits, the point and 2 decimals.
				// So 123456789012345678.00 passes while 1234567890123456789.00 fails. Both fields
				// must hold decimal text, since new BigDecimal throws NumberFormatException on
				// empty or non-numeric input. The test reads header fields only, so it gives the
				// same result on every row.
				BigDecimal amount1 = new BigDecimal(panelPAODet.jText_TotAmt1
						.getText().toString().trim());
				BigDecimal amount2 = new BigDecimal(panelPAODet.jText_TotAmt2
						.getText().toString().trim());
				BigDecimal sum = amount1.add(amount2);

				if (!(sum.toString().length() <= 21)) {
					FPU
							.getMessage("Sum total of Government’s Contribution amount and Subscriber’s mandatory contribution amount should not exceed 20 digits(including 2 digits after decimal point)");
					return false;
				}

				if ((SubPanel.model.getValueAt(z, (8 + colPos)).toString()
						.trim().equals("ARREARS"))) {
					if ((SubPanel.model.getValueAt(z, (9 + colPos)) == null)
							|| (SubPanel.model.getValueAt(z, (9 + colPos))
									.toString().trim().equals(""))
							|| (SubPanel.model.getValueAt(z, (9 + colPos))
									.toString().trim().equals("--Select--"))) {
						panelSubDet.setErrorAt(z, 9 + colPos);
						panelSubDet.setFocus();
						FPU.getMessage("Please enter Remarks at Line"
								+ (z + 1));
						flag = true;
						return false;
					}
				}

				// The duplicate key joins PRAN, month, year and type with no separator. Column 1
				// is not part of this key, so two REGULAR rows for the same PRAN and period
				// collide even when their DDO numbers differ.
				if ((SubPanel.model.getValueAt(z, (8 + colPos)).toString()
						.trim().equals("REGULAR"))) {
					con = SubPanel.model.getValueAt(z, (2))
							.toString().trim()
							+ SubPanel.model.getValueAt(z, (6 + colPos))
									.toString().trim()
							+ SubPanel.model.getValueAt(z, (7 + colPos))
									.toString().trim()
							+ SubPanel.model.getValueAt(z, (8 + colPos))
									.toString().trim();

					// hs is created before the loop. A key that is already present fails this row;
					// otherwise it is added for the rows after it.
					if (hs == null) {
						hs.add(con);
					}

					else if (hs != null && hs.contains(con)) {
						String s = "DDO Reg. No.,PRAN,Month,Year and Contribution are repeated at line"
								+ (z + 1);
						FPU.getMessage(s);
						flag = true;
						return false;
					} else
						hs.add(con);
				}

				// An empty file date skips this block. Otherwise characters 0-1 are read as the
				// day and 2-3 as the month through Integer.parseInt, which throws
				// NumberFormatException on non-digits. The text must also be at least eight
				// characters long, or substring throws StringIndexOutOfBoundsException.
				if (!panelPAODet.jText_FileDate.getText().equals("")) {
					String fileCreationDate = panelPAODet.jText_FileDate
							.getText();
					// Validate date
					String day = fileCreationDate.substring(0, 2);
					System.out.println("day :" + day + "Inte day :"
							+ Integer.parseInt(day));
					String month = fileCreationDate.substring(2, 4);
					// the date must also carry a four-digit year part
					fileCreationDate.substring(4, 8);

					// The month is range-checked before the day, so text with both parts wrong
					// reports the month. The day test allows 1 to 31 whatever the month.
					if ((Integer.parseInt(month) < 1)
							|| (Integer.parseInt(month) > 12)) {
						FPU.getMessage("Salary Date Month is invalid");
						flag = true;
						return false;
					}
					if ((Integer.parseInt(day) < 1)
							|| (Integer.parseInt(day) > 31)) {
						FPU.getMessage("Salary Date Day is invalid");
						flag = true;
						return false;
					} else {

						// SimpleDateFormat is lenient by default. A day past the end of its month
						// that passed the 1-31 test, such as day 31 in a 30-day month, therefore
						// rolls into the next month instead of failing. A ParseException, raised
						// when the text cannot be read as a date, is reported as an invalid year.
						SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

						Date dateFromFile = new Date();

						Date sysDate = new Date();

						try {
							dateFromFile = sdf.parse(fileCreationDate);

							// sysDate is the current instant while the parsed date is midnight at
							// the start of its day, so today's date passes and tomorrow's fails.
							if ((dateFromFile.compareTo(sysDate)) > 0) {
								FPU.getMessage("Salary Date cannot be future date");
								flag = true;
								return false;
							}

						} catch (ParseException pe) {
							System.out.println("Parse Exception while Parsing date: "
									+ pe.toString());
							FPU.getMessage("Salary Date Year is invalid");
							flag = true;
							return false;
						}
					}
				}

				// In a Monthly file every row's type must equal FPUConstants.strContType[1],
				// compared exactly and case-sensitively.
				if (panelPAODet.jComboBox_Flag.getSelectedItem().equals(
						"Monthly")) {
					String contriType = SubPanel.model.getValueAt(z, (8 + colPos)).toString();
					if (!contriType.equals(FPUConstants.strContType[1])) {
						FPU
								.getMessage("Contribution Type should be REGULAR for Monthly file at line"
										+ (z + 1));
						flag = true;
						return false;
					}
				}

				// rowMonth and rowYear are compared with String.equals against the selected items
				// of the combo boxes, so cell and item must hold the same text. A selected item
				// that is not a String never matches.
				if (panelPAODet.jComboBox_Flag.getSelectedItem().equals(
						"Monthly")) {
					String rowMonth = SubPanel.model.getValueAt(z, (6 + colPos)).toString();
					String rowYear = SubPanel.model.getValueAt(z, (7 + colPos)).toString();
					if (!rowMonth.equals(panelPAODet.jComboBox_Month
							.getSelectedItem())
							|| !rowYear.equals(panelPAODet.jComboBox_Year
									.getSelectedItem())) {
						FPU.getMessage("Month/Year mentioned at line " + (z + 1)
								+ " is not same as Month/Year specified in Header");
						flag = true;
						return false;
					}
				}

				// When the header year is the current year, the header month may not lie ahead of
				// the current month. Selected index minus one is compared with the zero-based
				// Calendar.MONTH: when Calendar.MONTH is 2, index 3 passes and index 4 fails.
				// Other years are not checked here.
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);

				if ((panelPAODet.jComboBox_Year.getSelectedItem() != null)
						&& (panelPAODet.jComboBox_Month.getSelectedItem() != null)) {
					if ((panelPAODet.jComboBox_Year.getSelectedItem()
							.equals(String.valueOf(year)))) {
						int month = cal.get(Calendar.MONTH);
						if ((panelPAODet.jComboBox_Month.getSelectedIndex() - 1) > month) {
							FPU
									.getMessage("Month Specified in Header cannot be future month");
							flag = true;
							return false;
						}
					}
				}

			}

			// Transaction ID validation for correction files
			boolean val_tran_id = LuhnsAlgorithm.isValidNumber(panelPAODet.jText_PrevRRRNo.getText().toString().trim());
			// For a Correction file the previous transaction ID must be exactly 13 characters and
			// pass LuhnsAlgorithm.isValidNumber, and an empty field gets its own message. Either
			// failure clears the field. The length test uses the untrimmed text, so a valid ID
			// with surrounding spaces fails. Because the check sits inside the row loop, it is
			// skipped entirely when filledNo is 0.
			if (typFile.equals("Correction")) {
				if (panelPAODet.jText_PrevRRRNo.getText().toString().length() != 13 || !val_tran_id) {
					if (panelPAODet.jText_PrevRRRNo.getText().toString().length() == 0) {

						FPU
								.getMessage("Transaction ID is mandatory for Correction File");
						panelPAODet.jText_PrevRRRNo.setText(null);
						flag = true;
						return false;

					} else {
						FPU.getMessage("Transaction ID Invalid");
						panelPAODet.jText_PrevRRRNo.setText(null);
						flag = true;
						return false;
					}
				}
			}

		}
		// Reached only when every row passed every rule.
		return true;
	}

	/**
	 * The COR layout has fixed columns: 1 CBO reg. no., 2 PRAN, 4 and 5 the two contributions, 6
	 * month, 7 year, 8 type, 9 arrear remark, 10 remarks and 11 receipt number. Each row needs at
	 * least one contribution present. After that come the per-type rules, the transaction ID and
	 * total-length tests, the receipt rules for Unfreeze types under the indirect corporate flag,
	 * and the REGULAR duplicate test.
	 */
	public boolean validateFieldsForCreateCOR(SubPanel panelSubDet,
			int filledNo, POPPAOPanel panelPAODet, String typFile) {
		boolean flag = false;
		HashSet<String> hs = new HashSet<String>();
		String con = null;
		for (int z = 0; (z < filledNo) && !flag; z++) {

			if ((SubPanel.model.getValueAt(z, 1) == null)
					|| SubPanel.model.getValueAt(z, 1).toString().equalsIgnoreCase("")) {
				// filledNo is overwritten only to build the one-based line number for the message;
				// the method returns immediately after.
				filledNo = z + 1;
				FPU.getMessage("CBO Reg. No. Missing at Line " + filledNo);
				panelSubDet.setErrorAt(z, 1);
				flag = true;
				return false;

			} else if ((SubPanel.model.getValueAt(z, 2) == null)
					|| SubPanel.model.getValueAt(z, 2).toString().equalsIgnoreCase("")) {
				filledNo = z + 1;
				panelSubDet.setErrorAt(z, 2);
				FPU.getMessage("PRAN Missing at Line " + filledNo);
				panelSubDet.setErrorAt(z, 1);
				flag = true;
				return false;
			}

			// Each amount cell that is present is tested against its partner. Both present and
			// both zero fails, and one present and zero with the other empty fails as invalid. So
			// column 4 = 0.00 with column 5 = 0 gives the both-zero message, and 0.00 with column
			// 5 empty gives Invalid Contributions.
			if ((SubPanel.model.getValueAt(z, 4) != null) && !SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {
				BigDecimal amount3 = new BigDecimal("0.00");
				BigDecimal amount1 = new BigDecimal(SubPanel.model.getValueAt(
						z, 4).toString());
				if ((SubPanel.model.getValueAt(z, 5) != null)
						&& !SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
					BigDecimal amount2 = new BigDecimal(SubPanel.model
							.getValueAt(z, 5).toString());
					if ((amount1.compareTo(amount3) == 0)
							&& (amount2.compareTo(amount3) == 0)) {
						FPU
								.getMessage("Both Employer Contribution and Subscribers Contribution can not be 0 at line"
										+ (z + 1));
						flag = true;
						return false;
					}
				} else {
					BigDecimal amount2 = new BigDecimal("0.00");
					if ((amount1.compareTo(amount3) == 0)
							&& (amount2.compareTo(amount3) == 0)) {
						FPU.getMessage("Invalid Contributions at line" + (z + 1));
						flag = true;
						return false;
					}
				}
			}

			// The previous block with the columns swapped, so a zero in column 5 with column 4
			// empty is caught as well. When both are present, this repeats the same both-zero
			// test.
			if ((SubPanel.model.getValueAt(z, 5) != null) && !SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
				BigDecimal amount3 = new BigDecimal("0.00");
				BigDecimal amount1 = new BigDecimal(SubPanel.model.getValueAt(
						z, 5).toString());
				if ((SubPanel.model.getValueAt(z, 4) != null)
						&& !SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {
					BigDecimal amount2 = new BigDecimal(SubPanel.model
							.getValueAt(z, 4).toString());
					if ((amount1.compareTo(amount3) == 0)
							&& (amount2.compareTo(amount3) == 0)) {
						FPU
								.getMessage("Both Employer Contribution and Subscribers Contribution can not be 0 at line"
										+ (z + 1));
						flag = true;
						return false;
					}
				} else {
					BigDecimal amount2 = new BigDecimal("0.00");
					if ((amount1.compareTo(amount3) == 0)
							&& (amount2.compareTo(amount3) == 0)) {
						FPU.getMessage("Invalid Contributions at line" + (z + 1));
						flag = true;
						return false;
					}
				}
			}

			// All remaining rules run only when at least one contribution cell is filled. A row
			// with both cells empty goes to the else branch at the end and fails.
			if (((SubPanel.model.getValueAt(z, 4) != null) && !SubPanel.model.getValueAt(z, 4).toString().trim().equals(""))
					|| ((SubPanel.model.getValueAt(z, 5) != null) && !SubPanel.model.getValueAt(z, 5).toString().trim()
							.equals(""))) {
				if (SubPanel.model.getValueAt(z, 8).toString().trim()
						.equals("--Select--")
						|| SubPanel.model.getValueAt(z, 8).toString().trim()
								.equals("")) {
					panelSubDet.setErrorAt(z, 8);
					FPU.getMessage("Select valid Contribution Type at Line "
							+ (z + 1));
					panelSubDet.setErrorAt(z, 8);
					flag = true;
					return false;
				}

				// For REGULAR rows column 9 must be null or --Select--. Unlike the MISCELLANEOUS
				// rule below, an empty string here fails as well.
				if ((SubPanel.model.getValueAt(z, 8)).toString().trim().equals(
						"REGULAR")) {
					if ((SubPanel.model.getValueAt(z, 6)).toString().trim()
							.equals("--Select--")
							|| (SubPanel.model.getValueAt(z, 6)).toString()
									.trim().equals("")) {
						panelSubDet.setErrorAt(z, 6);
						FPU.getMessage("Please enter Month at line " + (z + 1));
						panelSubDet.setErrorAt(z, 6);
						flag = true;
						return false;
					} else if ((SubPanel.model.getValueAt(z, 7)).toString()
							.trim().equals("--Select--")
							|| (SubPanel.model.getValueAt(z, 7)).toString()
									.trim().equals("")) {
						panelSubDet.setErrorAt(z, 7);
						FPU.getMessage("Please enter Year at line " + (z + 1));
						panelSubDet.setErrorAt(z, 7);
						flag = true;
						return false;
					}
					if (SubPanel.model.getValueAt(z, 9) != null) {
						boolean fieldvalu = "--Select--"
								.equalsIgnoreCase(String.valueOf(SubPanel.model
										.getValueAt(z, 9).toString().trim()));
						if (!fieldvalu) {
							panelSubDet.setErrorAt(z, 9);
							panelSubDet.setFocus();
							FPU
									.getMessage("Arrear Remark should be null at line "
											+ (z + 1));
							flag = true;
							return false;
						}
					}
				}

				// MISCELLANEOUS, Unfreeze T1 and Unfreeze T2, in any letter case, need no chosen
				// arrear remark but do need free text in the remarks column 10.
				if (((SubPanel.model.getValueAt(z, 8)).toString().trim()
						.equalsIgnoreCase("MISCELLANEOUS"))
						|| ((SubPanel.model.getValueAt(z, 8)).toString().trim()
								.equalsIgnoreCase("Unfreeze T1"))
						|| ((SubPanel.model.getValueAt(z, 8)).toString().trim()
								.equalsIgnoreCase("Unfreeze T2"))) {
					if (SubPanel.model.getValueAt(z, 9) != null) {
						boolean fieldvalu = "--Select--".equalsIgnoreCase(String
								.valueOf(SubPanel.model.getValueAt(z, 9)
										.toString().trim()));
						boolean fieldvalu1 = "".equalsIgnoreCase(String
								.valueOf(SubPanel.model.getValueAt(z, 9)
										.toString().trim()));

						if (!fieldvalu && !fieldvalu1) {
							panelSubDet.setErrorAt(z, 9);
							panelSubDet.setFocus();
							FPU
									.getMessage("Arrear Remark should be null at line "
											+ (z + 1));
							flag = true;
							return false;
						}
					}
					if ((SubPanel.model.getValueAt(z, 10) == null)
							|| (SubPanel.model.getValueAt(z, 10).toString()
									.trim().equals(""))) {
						panelSubDet.setErrorAt(z, 10);
						panelSubDet.setFocus();
						FPU.getMessage("Please enter Remarks at Line"
								+ (z + 1));
						flag = true;
						return false;
					}
				}

				// ARREARS rows need a chosen remark in column 9, and the remark OTHERS needs text
				// in column 10 as well.
				if ((SubPanel.model.getValueAt(z, 8)).toString().trim()
						.equals("ARREARS")) {
					if (SubPanel.model.getValueAt(z, 9).toString().trim()
							.equalsIgnoreCase("OTHERS")
							&& (SubPanel.model.getValueAt(z, 10) == null
									|| SubPanel.model.getValueAt(z, 10)
											.toString().trim().equals(""))) {
						panelSubDet.setErrorAt(z, 10);
						panelSubDet.setFocus();
						FPU.getMessage("Please enter Remarks at Line"
								+ (z + 1));
						flag = true;
						return false;
					} else if (SubPanel.model.getValueAt(z, 9).toString()
							.trim().equalsIgnoreCase("--Select--")
							|| SubPanel.model.getValueAt(z, 9).toString().trim()
									.equals("")) {
						panelSubDet.setErrorAt(z, 9);
						panelSubDet.setFocus();
						FPU.getMessage("Please select ArrearRemark at Line"
								+ (z + 1));
						flag = true;
						return false;
					}
				}

				// For UPS Voluntary Contribution and Tier-2 rows with both amounts filled, the
				// employer amount in column 4 must be zero; the two OR-ed cases reduce to column 4
				// being non-zero. So 0.00 with 500.00 passes and 10.00 with 0.00 fails. With
				// column 5 empty no check is made here.
				if ((((SubPanel.model.getValueAt(z, 8)).toString().trim()
						.equalsIgnoreCase("UPS Voluntary Contribution")) || ((SubPanel.model
						.getValueAt(z, 8)).toString().trim()
						.equalsIgnoreCase("Tier-2")))) {
					if ((SubPanel.model.getValueAt(z, 4) != null)
							&& !SubPanel.model.getValueAt(z, 4).toString()
									.trim().equals("")) {

						BigDecimal amount3 = new BigDecimal("0.00");
						BigDecimal amount1 = new BigDecimal(SubPanel.model
								.getValueAt(z, 4).toString());
						if ((SubPanel.model.getValueAt(z, 5) != null)
								&& !SubPanel.model.getValueAt(z, 5).toString()
										.trim().equals("")) {
							BigDecimal amount2 = new BigDecimal(
									SubPanel.model.getValueAt(z, 5).toString());
							if (((amount1.compareTo(amount3) != 0) && (amount2
									.compareTo(amount3) != 0))
									|| ((amount1.compareTo(amount3) != 0) && (amount2
											.compareTo(amount3) == 0))) {
								FPU
										.getMessage("Employer Contribution should be 0 at line"
												+ (z + 1));
								flag = true;
								return false;
							}
						}
					}
				}

				boolean val_tran_id = LuhnsAlgorithm
						.isValidNumber(panelPAODet.jText_PrevRRRNo.getText()
								.toString().trim());
				if (typFile.equals("Correction")) {
					if (panelPAODet.jText_PrevRRRNo.getText().toString()
							.length() != 13
							|| !val_tran_id) {
						if (panelPAODet.jText_PrevRRRNo.getText().toString()
								.length() == 0) {

							FPU
									.getMessage("Transaction ID is mandatory for Correction File");
							panelPAODet.jText_PrevRRRNo.setText(null);
							flag = true;
							return false;

						} else {
							FPU.getMessage("Transaction ID Invalid");
							panelPAODet.jText_PrevRRRNo.setText(null);
							flag = true;
							return false;
						}
					}

				}

				// The same 21-character limit on the sum of the header totals as in
				// validateFieldsForCreate, read from the POPPAOPanel fields.
				BigDecimal amount1 = new BigDecimal(panelPAODet.jText_TotAmt1
						.getText().toString().trim());
				BigDecimal amount2 = new BigDecimal(panelPAODet.jText_TotAmt2
						.getText().toString().trim());
				BigDecimal sum = amount1.add(amount2);
				if (!(sum.toString().length() <= 21)) {
					FPU
							.getMessage("Sum total of Government’s Contribution amount and Subscriber’s mandatory contribution amount should not exceed 20 digits(including 2 digits after decimal point)");
					return false;
				}

				// Every non-REGULAR row needs column 9 filled. The earlier rule for MISCELLANEOUS
				// and Unfreeze rows rejects any chosen remark, so for those types only the
				// --Select-- text satisfies both rules.
				if (!((SubPanel.model.getValueAt(z, 8)).toString().trim()
						.equals("REGULAR"))
						&& ((SubPanel.model.getValueAt(z, 9) == null)
								|| (SubPanel.model.getValueAt(z, 9).toString()
										.trim().equals("")))) {
					panelSubDet.setErrorAt(z, 9);
					panelSubDet.setFocus();
					FPU.getMessage("Please enter Remarks at Line" + (z + 1));
					flag = true;
					return false;
				}

				System.out.println("beforeeeeeeee");

				// For Unfreeze T1 under the indirect corporate flag, a receipt number in column
				// 11, given with a non-empty column 1, must be 17 characters long and start with
				// 12. Its characters 2 to 8 must also be accepted by FpuUtil.validateAIN. For
				// example, a 17-character receipt starting 12 has its next seven characters passed
				// to validateAIN, and the characters after those are not examined.
				if (((SubPanel.model.getValueAt(z, 8)).toString().trim()
						.equalsIgnoreCase("Unfreeze T1"))) {
					if (FPU.corpFlag
							.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG)) {
						if (SubPanel.model.getValueAt(z, 11) != null
								&& !SubPanel.model.getValueAt(z, 11).toString()
										.equalsIgnoreCase("")
										&& !SubPanel.model.getValueAt(z, 1)
												.toString().equalsIgnoreCase(""))

						{
							System.out.println("for pop/popsp :::"
									+ panelPAODet.jText_POP_SP_REG_NO
											.getText());
							String popspRegNo = null;
							popspRegNo = panelPAODet.jText_POP_SP_REG_NO
									.getText().toString().trim();
							System.out
									.println("popspRegNo:: " + popspRegNo);
							String AckId = (SubPanel.model.getValueAt(z, 11).toString()
									.trim());
							if (!(SubPanel.model.getValueAt(z, 11)
									.toString().trim().equals(""))
									&& (SubPanel.model.getValueAt(z, 11)
											.toString().length() != 17)) {
								panelSubDet.setErrorAt(z, 11);
								FPU.getMessage("Invalid Receipt No. at Line "
										+ (z + 1));
								panelSubDet.setErrorAt(z, 11);
								flag = true;
								return false;
							} else if (!(SubPanel.model.getValueAt(z, 11)
									.toString().trim().equals(""))) {
								String ack1 = AckId.substring(0, 2);
								String ack2 = AckId.substring(2, 9);
								System.out.println("reg no::" + ack2);

								if (!(ack1.equals("12"))) {
									panelSubDet.setErrorAt(z, 11);
									FPU.getMessage("Invalid Receipt No. at Line "
											+ (z + 1));
									panelSubDet.setErrorAt(z, 11);
									flag = true;
									return false;
								} else {
									if (!FpuUtil.validateAIN(ack2)) {
										panelSubDet.setErrorAt(z, 11);
										FPU.getMessage("Invalid Receipt No. at Line "
												+ (z + 1));
										panelSubDet.setErrorAt(z, 11);
										flag = true;
										return false;
									}

								}

							}

						}
					}
				}
				// Unfreeze T2 under the indirect corporate flag needs column 4 to be exactly the
				// text 0.00, so 0 or 0.0 fail too. On failure the cell is reset to 0.00 before
				// returning, so the next run passes this test. The receipt rules that follow are
				// the same as for Unfreeze T1.
				if (((SubPanel.model.getValueAt(z, 8)).toString().trim()
						.equalsIgnoreCase("Unfreeze T2"))) {
					if (FPU.corpFlag
							.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG)) {
						if (!("0.00".equals(SubPanel.model.getValueAt(z, 4)
								.toString().trim()))) {
							panelSubDet.setErrorAt(z, 4);
							FPU.getMessage("Employer Contribution should be 0.00 at Line "
									+ (z + 1));
							SubPanel.model.setValueAt("0.00", z, 4);
							panelSubDet.setErrorAt(z, 4);
							flag = true;
							return false;
						}
						if (SubPanel.model.getValueAt(z, 11) != null
								&& !SubPanel.model.getValueAt(z, 11).toString()
										.equalsIgnoreCase("")

										&& !SubPanel.model.getValueAt(z, 1)
												.toString().equalsIgnoreCase(""))

						{
							System.out.println("for pop/popsp :::"
									+ panelPAODet.jText_POP_SP_REG_NO
											.getText());
							String popspRegNo = null;
							popspRegNo = panelPAODet.jText_POP_SP_REG_NO
									.getText().toString().trim();
							System.out
									.println("popspRegNo:: " + popspRegNo);
							String AckId = (SubPanel.model.getValueAt(z, 11).toString()
									.trim());
							if (!(SubPanel.model.getValueAt(z, 11)
									.toString().trim().equals(""))
									&& (SubPanel.model.getValueAt(z, 11)
											.toString().length() != 17)) {
								panelSubDet.setErrorAt(z, 11);
								FPU.getMessage("Invalid Receipt No. at Line "
										+ (z + 1));
								panelSubDet.setErrorAt(z, 11);
								flag = true;
								return false;
							} else if (!(SubPanel.model.getValueAt(z, 11)
									.toString().trim().equals(""))) {
								String ack1 = AckId.substring(0, 2);
								String ack2 = AckId.substring(2, 9);
								System.out.println("reg no::" + ack2);

								if (!(ack1.equals("12"))) {
									panelSubDet.setErrorAt(z, 11);
									FPU.getMessage("Invalid Receipt No. at Line "
											+ (z + 1));
									panelSubDet.setErrorAt(z, 11);
									flag = true;
									return false;
								} else {
									if (!FpuUtil.validateAIN(ack2)) {
										panelSubDet.setErrorAt(z, 11);
										FPU.getMessage("Invalid Receipt No. at Line "
												+ (z + 1));
										panelSubDet.setErrorAt(z, 11);
										flag = true;
										return false;
									}

								}

							}

						}
					}
				}

				// The duplicate key here also includes the CBO reg. no., so the same PRAN, month,
				// year and type under two different CBO numbers is allowed.
				if ((SubPanel.model.getValueAt(z, 8)).toString().trim()
						.equals("REGULAR")) {
					con = SubPanel.model.getValueAt(z, 1).toString().trim()
							+ SubPanel.model.getValueAt(z, 2).toString().trim()
							+ SubPanel.model.getValueAt(z, 6).toString().trim()
							+ SubPanel.model.getValueAt(z, 7).toString().trim()
							+ SubPanel.model.getValueAt(z, 8).toString().trim();

					if (hs == null) {
						hs.add(con);
					}

					else if (hs != null && hs.contains(con)) {
						String s = "CBO Reg. No.,PRAN,Month,Year and Contribution are repeated at line"
								+ (z + 1);
						FPU.getMessage(s);
						flag = true;
						return false;
					} else
						hs.add(con);
				}

			} else {
				// Reached when columns 4 and 5 are both null or blank.
				FPU
						.getMessage("Both Employer Contribution and Subscribers Contribution can not be NULL at line"
								+ (z + 1));
				flag = true;
				return false;
			}

		}
		return true;
	}

	/**
	 * Runs two passes over the same rows. The first pass records, for each contribution type, the
	 * PRANs that use it. In the second pass a regular row can then be rejected because an unfreeze
	 * row for its PRAN appears anywhere in the file, before or after it. Columns here are 1 POP-SP
	 * reg. no., 2 PRAN, 4 type, 5 employer amount, 6 subscriber amount, 7 receipt number and 8 PFM
	 * number.
	 */
	public boolean validateFieldsForCreatePOP(SubPanel panelSubDet,
			int filledNo, POPPAOPanel panelPOPDet, String typFile) {
		// Each map is keyed by trimmed PRAN, with its one-based line number as the value. Later
		// checks only call containsKey on these maps.
		Map<String, String> listOfPransUT1 = new HashMap<String, String>();
		Map<String, String> listOfPransT1 = new HashMap<String, String>();
		Map<String, String> listOfPransT2 = new HashMap<String, String>();
		Map<String, String> listOfPransUT2 = new HashMap<String, String>();
		Map<String, String> listOfPransUM1 = new HashMap<String, String>();
		Map<String, String> listOfPransUM2 = new HashMap<String, String>();
		Map<String, String> listOfPransVPF = new HashMap<String, String>();
		boolean flag = false;
		HashSet<String> hs = new HashSet<String>();
		HashSet<String> unFrz = new HashSet<String>();
		String con = null;
		String vldtUnfrz = null;
		// Collect the PRANs of each contribution type with their line numbers
		for (int z = 0; (z < filledNo) && !flag; z++) {
			// Index 3 of FPUConstants.strContributionType fills listOfPransUT1, 4 fills UT2, 5
			// UM1, 6 UM2, 1 T1, 2 T2, and 7 or 8 VPF. The type text is trimmed and compared
			// without regard to case.
			if (SubPanel.model.getValueAt(z, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[3])) {
				int pos = z + 1;
				String ut1_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();
				if (listOfPransUT1 == null) {

					if (ut1_Pran != null)
						listOfPransUT1.put(ut1_Pran, Integer.toString(pos));
				} else if (listOfPransUT1 != null
						&& !listOfPransUT1.containsKey(ut1_Pran)
						&& ut1_Pran != null) {
					listOfPransUT1.put(ut1_Pran, Integer.toString(pos));
				}
			}

			// For this map put is called every time, so a PRAN seen on several lines keeps its
			// last line number. The other maps keep the first one because of their containsKey
			// test.
			if (SubPanel.model.getValueAt(z, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[4])) {
				String ut2_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();
				int pos = z + 1;
				if (ut2_Pran != null) {
					listOfPransUT2.put(ut2_Pran, Integer.toString(pos));
				}
			}

			if (SubPanel.model.getValueAt(z, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[5])) {
				String um_Pran = SubPanel.model.getValueAt(z, 2).toString()
						.trim();
				int pos = z + 1;
				if (listOfPransUM1 == null) {

					if (um_Pran != null)
						listOfPransUM1.put(um_Pran, Integer.toString(pos));
				} else if (listOfPransUM1 != null
						&& !listOfPransUM1.containsKey(um_Pran)
						&& um_Pran != null) {
					listOfPransUM1.put(um_Pran, Integer.toString(pos));
				}
			}

			if (SubPanel.model.getValueAt(z, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[6])) {
				String um_Pran = SubPanel.model.getValueAt(z, 2).toString()
						.trim();
				int pos = z + 1;
				if (listOfPransUM2 == null) {

					if (um_Pran != null)
						listOfPransUM2.put(um_Pran, Integer.toString(pos));
				} else if (listOfPransUM2 != null
						&& !listOfPransUM2.containsKey(um_Pran)
						&& um_Pran != null) {
					listOfPransUM2.put(um_Pran, Integer.toString(pos));
				}
			}
			if (SubPanel.model.getValueAt(z, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[1])) {
				String t1_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();

				int pos = z + 1;
				if (listOfPransT1 == null) {

					if (t1_Pran != null)
						listOfPransT1.put(t1_Pran, Integer.toString(pos));
				} else if (listOfPransT1 != null
						&& !listOfPransT1.containsKey(t1_Pran) && t1_Pran != null) {
					listOfPransT1.put(t1_Pran, Integer.toString(pos));
				}
			}

			if (SubPanel.model.getValueAt(z, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[2])) {
				String t2_Pran = SubPanel.model.getValueAt(z, 2).toString().trim();

				int pos = z + 1;
				if (listOfPransT2 == null) {

					if (t2_Pran != null)
						listOfPransT2.put(t2_Pran, Integer.toString(pos));
				} else if (listOfPransT2 != null
						&& !listOfPransT2.containsKey(t2_Pran) && t2_Pran != null) {
					listOfPransT2.put(t2_Pran, Integer.toString(pos));
				}
			}

			if (SubPanel.model.getValueAt(z, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[7])) {
				String vpf_Pran = SubPanel.model.getValueAt(z, 2).toString()
						.trim();
				int pos = z + 1;
				if (listOfPransVPF == null) {

					if (vpf_Pran != null)
						listOfPransVPF.put(vpf_Pran, Integer.toString(pos));
				} else if (listOfPransVPF != null
						&& !listOfPransVPF.containsKey(vpf_Pran)
						&& vpf_Pran != null) {
					listOfPransVPF.put(vpf_Pran, Integer.toString(pos));
				}
			}

			else if (SubPanel.model.getValueAt(z, 4).toString().trim()
					.equalsIgnoreCase(FPUConstants.strContributionType[8])) {

				String vpf_Pran = SubPanel.model.getValueAt(z, 2).toString()
						.trim();
				int pos = z + 1;
				if (listOfPransVPF == null) {

					if (vpf_Pran != null)
						listOfPransVPF.put(vpf_Pran, Integer.toString(pos));
				} else if (listOfPransVPF != null
						&& !listOfPransVPF.containsKey(vpf_Pran)
						&& vpf_Pran != null) {
					listOfPransVPF.put(vpf_Pran, Integer.toString(pos));
				}
			}

		}
		// Second pass: the per-row field rules, then the duplicate tests, then the cross-type PRAN
		// rules that use the maps built above.
		for (int z = 0; (z < filledNo) && !flag; z++) {

			if ((SubPanel.model.getValueAt(z, 1) == null)
					|| SubPanel.model.getValueAt(z, 1).toString().equalsIgnoreCase("")) {
				filledNo = z + 1;
				panelSubDet.setErrorAt(z, 1);
				FPU.getMessage("POP-SP Reg. No. Missing at Line " + filledNo);
				panelSubDet.setErrorAt(z, 1);
				flag = true;
				return false;

			} else if ((SubPanel.model.getValueAt(z, 2) == null)
					|| SubPanel.model.getValueAt(z, 2).toString().equalsIgnoreCase("")) {
				filledNo = z + 1;
				panelSubDet.setErrorAt(z, 2);
				FPU.getMessage("PRAN Missing at Line " + filledNo);
				panelSubDet.setErrorAt(z, 1);
				flag = true;
				return false;
			}

			// A missing type fails before any amount rule, since the amount rules below depend on
			// the type.
			if ((SubPanel.model.getValueAt(z, 4) == null)
					|| SubPanel.model.getValueAt(z, 4).toString().trim().equals(
							"--Select--")
					|| SubPanel.model.getValueAt(z, 4).toString().trim().equals("")) {

				panelSubDet.setErrorAt(z, 4);
				FPU.getMessage("Contribution Type is missing at line "
						+ (z + 1));
				panelSubDet.setErrorAt(z, 4);
				flag = true;
				return false;

			} else {

				// These six blocks share one rule: an empty employer amount in column 5 fails when
				// the type equals entry 2, 3, 4, 5, 6, 7 or 8 of FPUConstants.strContributionType.
				// They compare with Object.equals, which is exact and case-sensitive, unlike the
				// trimmed equalsIgnoreCase tests elsewhere in this method.
				if ((SubPanel.model.getValueAt(z, 5) == null)
						|| SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
					if (SubPanel.model.getValueAt(z, 4).equals(
							FPUConstants.strContributionType[2])) {
						panelSubDet.setErrorAt(z, 5);
						FPU
								.getMessage("Employer Contribution should be 0.00 at Line "
										+ (z + 1));
						panelSubDet.setErrorAt(z, 5);
						flag = true;
						return false;
					}
				}
				if ((SubPanel.model.getValueAt(z, 5) == null)
						|| SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
					if (SubPanel.model.getValueAt(z, 4).equals(
							FPUConstants.strContributionType[3])) {
						panelSubDet.setErrorAt(z, 5);
						FPU
								.getMessage("Employer Contribution should be 0.00 at Line"
										+ (z + 1));
						panelSubDet.setErrorAt(z, 5);
						flag = true;
						return false;
					}
				}
				if ((SubPanel.model.getValueAt(z, 5) == null)
						|| SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
					if (SubPanel.model.getValueAt(z, 4).equals(
							FPUConstants.strContributionType[4])) {
						panelSubDet.setErrorAt(z, 5);
						FPU
								.getMessage("Employer Contribution should be 0.00 at Line "
										+ (z + 1));
						panelSubDet.setErrorAt(z, 5);
						flag = true;
						return false;
					}
				}
				if ((SubPanel.model.getValueAt(z, 5) == null)
						|| SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
					if (SubPanel.model.getValueAt(z, 4).equals(
							FPUConstants.strContributionType[5])) {
						panelSubDet.setErrorAt(z, 5);
						FPU
								.getMessage("Employer Contribution should be 0.00 at Line "
										+ (z + 1));
						panelSubDet.setErrorAt(z, 5);
						flag = true;
						return false;
					}
				}
				if ((SubPanel.model.getValueAt(z, 5) == null)
						|| SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
					if (SubPanel.model.getValueAt(z, 4).equals(
							FPUConstants.strContributionType[6])) {
						panelSubDet.setErrorAt(z, 5);
						FPU
								.getMessage("Employer Contribution should be 0.00 at Line "
										+ (z + 1));
						panelSubDet.setErrorAt(z, 5);
						flag = true;
						return false;
					}
				}
				if ((SubPanel.model.getValueAt(z, 5) == null)
						|| SubPanel.model.getValueAt(z, 5).toString().trim().equals("")) {
					if (SubPanel.model.getValueAt(z, 4).equals(
							FPUConstants.strContributionType[7])
							|| SubPanel.model.getValueAt(z, 4).equals(
									FPUConstants.strContributionType[8])) {
						panelSubDet.setErrorAt(z, 5);
						FPU
								.getMessage("Employer Contribution should be 0.00 at Line "
										+ (z + 1));
						panelSubDet.setErrorAt(z, 5);
						flag = true;
						return false;
					}
				}

				// The subscriber amount in column 6 is required for every type, and all later row
				// rules sit inside this else.
				if ((SubPanel.model.getValueAt(z, 6) == null)
						|| SubPanel.model.getValueAt(z, 6).toString().trim().equals(
								"")) {

					panelSubDet.setErrorAt(z, 6);
					FPU.getMessage("Subscriber Contribution Missing at Line "
							+ (z + 1));
					panelSubDet.setErrorAt(z, 6);
					flag = true;
					return false;
				} else {
					// The PFM number in column 8 is required only when FPU.user equals
					// UNORGANISED_TTS_SECTOR.
					if (FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {

						if ((SubPanel.model.getValueAt(z, 8) == null)
								|| SubPanel.model.getValueAt(z, 8).toString()
										.trim().equals("")) {
							panelSubDet.setErrorAt(z, 8);
							FPU.getMessage("PFM No. missing at Line "
									+ (z + 1));
							panelSubDet.setErrorAt(z, 8);
							flag = true;
							return false;
						}
					}

					// The same Correction-file transaction ID rule as in validateFieldsForCreate,
					// read from the POPPAOPanel field and repeated on each row.
					boolean val_tran_id = LuhnsAlgorithm
							.isValidNumber(panelPOPDet.jText_PrevRRRNo
									.getText().toString().trim());
					if (typFile.equals("Correction")) {
						if (panelPOPDet.jText_PrevRRRNo.getText().toString()
								.length() != 13
								|| !val_tran_id) {
							if (panelPOPDet.jText_PrevRRRNo.getText()
									.toString().length() == 0) {

								FPU
										.getMessage("Transaction ID is mandatory for Correction File");
								panelPOPDet.jText_PrevRRRNo.setText(null);
								flag = true;
								return false;

							} else {
								FPU.getMessage("Transaction ID Invalid");
								panelPOPDet.jText_PrevRRRNo.setText(null);
								flag = true;
								return false;
							}
						}

					}

					// The same 21-character limit on the sum of the header totals; both fields
					// must hold decimal text for new BigDecimal.
					BigDecimal amount1 = new BigDecimal(panelPOPDet.jText_TotAmt1
							.getText().toString().trim());
					BigDecimal amount2 = new BigDecimal(panelPOPDet.jText_TotAmt2
							.getText().toString().trim());
					BigDecimal sum = amount1.add(amount2);
					if (!(sum.toString().length() <= 21)) {
						FPU
								.getMessage("Sum total of Employer’s Contribution amount and Subscriber’s mandatory contribution amount should not exceed 20 digits(including 2 digits after decimal point)");
						return false;
					}
					// When given, a receipt number must start with 12, and its characters 2 to 8
					// must equal the POP-SP reg. no. in cell 1. For reg. no. 1234567 the receipt
					// must start 121234567; shorter text fails these tests.
					if ((SubPanel.model.getValueAt(z, 7) != null)
							&& !SubPanel.model.getValueAt(z, 7).toString()
									.equalsIgnoreCase("")) {
						String AckId = (SubPanel.model.getValueAt(z, 7).toString()
								.trim());
						// popSPId is the trimmed column 1, so characters 2 to 8 of the receipt
						// must match it exactly, including letter case.
						String popSPId = (SubPanel.model.getValueAt(z, 1)
								.toString().trim());
						String ack1 = AckId.substring(0, Math.min(2, AckId.length()));
						String ack2 = AckId.substring(Math.min(2, AckId.length()), Math.min(9, AckId.length()));
						if (!(ack1.equals("12"))) {
							panelSubDet.setErrorAt(z, 7);
							FPU.getMessage("Invalid Receipt No. at Line "
									+ (z + 1));
							panelSubDet.setErrorAt(z, 7);
							flag = true;
							return false;
						} else if (!(ack2.equals(popSPId))) {
							panelSubDet.setErrorAt(z, 7);
							FPU.getMessage("Invalid Receipt No. at Line "
									+ (z + 1));
							panelSubDet.setErrorAt(z, 7);
							flag = true;
							return false;
						}
					}
					// Rows whose type is not entry 3, 4, 5 or 6 count as duplicates only when
					// PRAN, type and receipt number all repeat. Rows of those types without a
					// receipt are not tracked at all. Rows of types 3 to 6 are tracked by PRAN and
					// type joined without a separator, so only one such row per PRAN and type is
					// allowed, with or without a receipt.
					if (!(SubPanel.model.getValueAt(z, 4).toString().trim()
							.equalsIgnoreCase(
									FPUConstants.strContributionType[3])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[4])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[5]) || SubPanel.model
							.getValueAt(z, 4).toString().trim()
							.equalsIgnoreCase(
									FPUConstants.strContributionType[6]))) {
						if ((SubPanel.model.getValueAt(z, 7) != null)
								&& !SubPanel.model.getValueAt(z, 7).toString()
										.equalsIgnoreCase("")) {
							con = SubPanel.model.getValueAt(z, 2).toString().trim()
									+ SubPanel.model.getValueAt(z, 4).toString()
											.trim()
									+ SubPanel.model.getValueAt(z, 7).toString()
											.trim();

							if (hs == null) {
								hs.add(con);
							}

							else if (hs != null && hs.contains(con)) {
								String s = "PRAN, Contribution Type and Receipt No. are repeated at line"
										+ (z + 1);
								FPU.getMessage(s);
								flag = true;
								return false;
							} else
								hs.add(con);
						}
					} else {
						vldtUnfrz = SubPanel.model.getValueAt(z, 2).toString().trim()
								+ SubPanel.model.getValueAt(z, 4).toString().trim();
						if (unFrz == null) {
							if (vldtUnfrz != null) {
								unFrz.add(vldtUnfrz);

							}
						} else {

							if (unFrz != null && unFrz.contains(vldtUnfrz)) {
								String s = "Unfreeze PRAN and Contribution Type are repeated at line"
										+ (z + 1);
								FPU.getMessage(s);
								flag = true;
								return false;
							} else if (vldtUnfrz != null) {
								unFrz.add(vldtUnfrz);
							}
						}

					}

					// Regular contributions are not allowed for a PRAN that has
					// an unfreeze contribution in the same file

					if (SubPanel.model.getValueAt(z, 4).toString().trim()
							.equalsIgnoreCase(
									FPUConstants.strContributionType[1])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[2])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[7])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[8])) {

						// Types 1, 2, 7 and 8 are refused for a PRAN that appears in
						// listOfPransUT1.
						String cell_Pran = SubPanel.model.getValueAt(z, 2).toString()
								.trim();
						if (listOfPransUT1.containsKey(cell_Pran)) {
							String s = "Regular "
									+ SubPanel.model.getValueAt(z, 4)
											.toString().trim()
									+ " contribution for the PRAN at line no :"
									+ (z + 1)
									+ " is not allowed as Unfreeze Tier 1 contribution for the same PRAN exists in the file.";
							FPU.getMessage(s);
							flag = true;

							return false;
						}
					}

					// Types 2, 7 and 8 are refused for a PRAN in listOfPransUT2; this map does not
					// block type 1.
					if (SubPanel.model.getValueAt(z, 4).toString().trim()
							.equalsIgnoreCase(
									FPUConstants.strContributionType[2])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[7])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[8])) {

						String cell_Pran = SubPanel.model.getValueAt(z, 2).toString()
								.trim();
						if (listOfPransUT2.containsKey(cell_Pran)) {
							String s = "Regular "
									+ SubPanel.model.getValueAt(z, 4)
											.toString().trim()
									+ " contribution for the PRAN at line no :"
									+ (z + 1)
									+ " is not allowed as Unfreeze Tier 2 contribution for the same PRAN exists in the file.";
							FPU.getMessage(s);
							flag = true;
							return false;
						}
					}

					// Every type except 5 is refused for a PRAN in listOfPransUM1. Leaving out
					// type 5 keeps a type-5 row from matching its own entry; repeated type-5 rows
					// for one PRAN are caught by the unFrz set instead.
					if (SubPanel.model.getValueAt(z, 4).toString().trim()
							.equalsIgnoreCase(
									FPUConstants.strContributionType[1])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[2])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[3])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[4])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[6])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[7])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[8])) {

						String cell_Pran = SubPanel.model.getValueAt(z, 2).toString()
								.trim();
						if (listOfPransUM1.containsKey(cell_Pran)) {
							String s = SubPanel.model.getValueAt(z, 4)
									.toString().trim()
									+ " contribution for the PRAN at line no :"
									+ (z + 1)
									+ " is not allowed as Unfreeze Monthly 1 contribution for the same PRAN exists in the file.";
							FPU.getMessage(s);
							flag = true;
							return false;
						}
					}
					// In the same way, every type except 6 is refused for a PRAN in
					// listOfPransUM2, so one PRAN cannot carry both type 5 and type 6 rows.
					if (SubPanel.model.getValueAt(z, 4).toString().trim()
							.equalsIgnoreCase(
									FPUConstants.strContributionType[2])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[3])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[4])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[5])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[7])
							|| SubPanel.model.getValueAt(z, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[8])

					) {

						String cell_Pran = SubPanel.model.getValueAt(z, 2).toString()
								.trim();
						if (listOfPransUM2.containsKey(cell_Pran)) {
							String s = SubPanel.model.getValueAt(z, 4)
									.toString().trim()
									+ " contribution for the PRAN at line no :"
									+ (z + 1)
									+ " is not allowed as Unfreeze Monthly 2 contribution for the same PRAN exists in the file.";
							FPU.getMessage(s);
							flag = true;
							return false;
						}
					}
				}
			}

		}
		// All rows passed. With filledNo 0 nothing is checked, including the transaction ID.
		return true;
	}

	/**
	 * Writes one FH line for the PAO layout. After the line number come FH, a layout code and the
	 * AIN, then the PAO name only when actiontype is S, then a constant 1, then a set of fields
	 * that depends on vpfT2Flag. With actiontype S those fields carry the version and sector flag;
	 * otherwise they carry the file flag, month code and year. The same position therefore holds
	 * different data depending on actiontype.
	 */
	public void getFileHeader(String actiontype, PAOPanel panelPAODet,
			FileWriter newFile) throws IOException {

		Vector<String> gVectorFH = new Vector<String>();
		String gFH = null;
		int getLineNum = 0;

		// The line number comes from FPU.getLineNo(), which is called once for every record
		// written. The order in which these methods are called therefore sets the number each
		// record gets.
		getLineNum = FPU.getLineNo();
		gVectorFH.addElement(String.valueOf(getLineNum));
		gVectorFH.addElement("FH");

		// Layout code: P by default, PD when OSUPSFlag is Y, PT when vpfT2Flag and OSTTSFlag are
		// both Y, and PV when only vpfT2Flag is Y. If vpfT2Flag is neither Y nor N, in any case,
		// no code is written and every later field moves one place left.
		if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
			if (FPU.OSUPSFlag.equalsIgnoreCase("Y")) {
				gVectorFH.addElement("PD");
			} else {
				gVectorFH.addElement("P");
			}
		} else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {

			if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {

				gVectorFH.addElement("PT");
			}

			else {

				gVectorFH.addElement("PV");
			}

		}
		gVectorFH.addElement(panelPAODet.jText_AIN.getText());

		if (actiontype.equals("S")) {
			gVectorFH.addElement(panelPAODet.jText_PAOName.getText());
		}

		gVectorFH.addElement("1");

		if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
			gVectorFH.addElement(panelPAODet.jText_FileDate.getText());
			if (actiontype.equals("S")) {
				gVectorFH.addElement(FPU.maxFPUVersion);
			} else {
				// For any actiontype other than S this position holds the file flag; for S the
				// flag comes two places later, after the version and the sector flag.
				String flagFile = (String) panelPAODet.jComboBox_Flag
						.getSelectedItem();

				if (flagFile.equalsIgnoreCase("Monthly")) {
					gVectorFH.addElement("M");
				}
				if (flagFile.equals("Combined")) {
					gVectorFH.addElement("A");
				}
			}

			if (actiontype.equals("S")) {
				gVectorFH.addElement(FPUConstants.FPU_ORGANIZED_SECTOR_FLAG);
			} else {
				if (!(panelPAODet.jComboBox_Month.getSelectedItem().toString()
						.equals("--Select--"))) {
					// FpuUtil.getMonthCode turns the selected month text into the code that is
					// written.
					String strMonth = (panelPAODet.jComboBox_Month
							.getSelectedItem().toString()).trim();
					gVectorFH.addElement(FpuUtil.getMonthCode(strMonth));
				} else
					gVectorFH.addElement("");

			}

			if (actiontype.equals("S")) {
				String flagFile = (String) panelPAODet.jComboBox_Flag
						.getSelectedItem();
				if (flagFile.equalsIgnoreCase("Monthly")) {
					gVectorFH.addElement("M");
				}
				if (flagFile.equals("Combined")) {
					gVectorFH.addElement("A");
				}
			} else {
				if (!(panelPAODet.jComboBox_Year.getSelectedItem().toString()
						.equals("--Select--"))) {
					gVectorFH.addElement(panelPAODet.jComboBox_Year
							.getSelectedItem().toString());
				} else
					gVectorFH.addElement("");
			}

			// Only actiontype S writes the header month text and year here. For other action types
			// both fields are blank, since their month code and year were already written earlier
			// in the line.
			if (actiontype.equals("S")) {
				gVectorFH.addElement(panelPAODet.jComboBox_Month
						.getSelectedItem().toString());
			} else {
				gVectorFH.addElement("");
			}

			if (actiontype.equals("S")) {
				gVectorFH.addElement(panelPAODet.jComboBox_Year
						.getSelectedItem().toString());
			} else {
				gVectorFH.addElement("");
			}
		} else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {

			gVectorFH.addElement(""); // Salary date

			if (actiontype.equals("S")) {

				gVectorFH.addElement(FPU.maxFPUVersion);
			} else {
				gVectorFH.addElement("");

			}

			// With vpfT2Flag Y the sector flag is FPU_ORGANIZED_TTS_SECTOR_FLAG when OSTTSFlag is
			// Y and FPU_ORGANIZED_SECTOR_FLAG otherwise. It is blank unless actiontype is S.
			if (actiontype.equals("S")) {
				if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {

					gVectorFH
							.addElement(FPUConstants.FPU_ORGANIZED_TTS_SECTOR_FLAG);
				}

				else {

					gVectorFH
							.addElement(FPUConstants.FPU_ORGANIZED_SECTOR_FLAG);
				}
			}

			else {
				gVectorFH.addElement("");
			}

			gVectorFH.addElement(""); // Reserved

			gVectorFH.addElement(""); // Reserved

			gVectorFH.addElement(""); // Reserved

		}

		// getCaretLine empties gVectorFH while building the text, and one newline ends the record.
		gFH = getCaretLine(gVectorFH);
		newFile.write(gFH);
		newFile.write("\n");

	}

	/**
	 * Writes one BH line. Its fields are: line number, BH, 1, R for Original or C for Correction,
	 * the AIN, today's date as ddMMyyyy, a connection ID, the previous transaction ID, the DDO
	 * count, the filled-row count and four amount fields. The amounts come from
	 * FPU.fpu.panelSubDet, not from the panelSubDet argument, which supplies only MapDDOAmt.
	 */
	public void getBatchHeader(String actiontype, PAOPanel panelPAODet,
			SubPanel panelSubDet, FileWriter newFile) throws IOException {

		int getLineNum = FPU.getLineNo();

		Vector<String> gVectorBH = new Vector<String>();
		String gBH = null;

		gVectorBH.addElement(String.valueOf(getLineNum));
		gVectorBH.addElement("BH");
		gVectorBH.addElement("1");

		String typFile = (String) panelPAODet.jComboBox_TypOfFile
				.getSelectedItem();

		// An unrecognised file type adds no field, which moves the AIN and every later field one
		// place left.
		if (typFile.equals("Original")) {
			gVectorBH.addElement("R");
		}

		if (typFile.equals("Correction")) {
			gVectorBH.addElement("C");
		}

		gVectorBH.addElement(panelPAODet.jText_AIN.getText());

		// The Calendar and the formatter both use the default time zone, so the date written is
		// the local date of the machine running this code.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());

		String date = "ddMMyyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(date);
		sdf.setTimeZone(TimeZone.getDefault());

		gVectorBH.addElement(sdf.format(cal.getTime())); // DateOfFileCreation

		// For actiontype C a connection ID is built as the AIN followed by the current time in
		// milliseconds and kept in FPU.con, where later readers see the value written here. Other
		// action types leave the field empty and FPU.con unchanged.
		if (actiontype.equals("C")) {
			long time = System.currentTimeMillis();
			String AIN = panelPAODet.jText_AIN.getText();
			FPU.con = AIN + time;

			gVectorBH.addElement(FPU.con.toString()); // Connection Id
		} else
			gVectorBH.addElement("");

		// Only Original files leave the previous transaction ID blank; every other type, including
		// an unrecognised one, writes the text of the field.
		if (typFile.equals("Original")) {
			gVectorBH.addElement("");
		} else {
			String trans_id = panelPAODet.jText_PrevRRRNo.getText();
			gVectorBH.addElement(String.valueOf(trans_id));
		}

		// The DDO count is the number of keys in MapDDOAmt, which is also the number of DH lines
		// the detail writers produce from it.
		gVectorBH.addElement(panelSubDet.MapDDOAmt.size() + ""); // NumDDO

		// The row count is FpuUtil1.actualRowsFilled applied to the array returned by
		// FpuUtil1.getFilledRows(SubPanel.model).
		int[] filledRws = FpuUtil1.getFilledRows(SubPanel.model);

		int filledNo = FpuUtil1.actualRowsFilled(filledRws);

		gVectorBH.addElement(String.valueOf(filledNo));

		// With vpfT2Flag N the fields are TotCtlAmt1, TotCtlAmt2, a blank, then their exact
		// BigDecimal sum: 1200.00 and 1300.50 give 2500.50.
		if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
			gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt1.toString());
			gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt2.toString());
			gVectorBH.addElement("");

			BigDecimal bg = new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt1
					.toString());
			BigDecimal bg1 = new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt2
					.toString());
			BigDecimal amt = bg1.add(bg);

			gVectorBH.addElement(String.valueOf(amt));

		} else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
			gVectorBH.addElement("0.00"); // TotAmt1
			// in case of VPF / Tier-II the total goes in the second amount
			gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt1.toString());
			gVectorBH.addElement("");

			// Because the first amount is fixed at 0.00, the total field equals TotCtlAmt1 alone.
			gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt1.toString());
		}

		gBH = getCaretLine(gVectorBH);
		newFile.write(gBH);
		newFile.write("\n");

	}

	/**
	 * Writes the DH and SD lines for every DDO key in panelSubDet.MapDDOAmt, in the map's
	 * iteration order. Each key's value must be text of the form Amt1^Amt2^count, and the key
	 * itself goes into the DH line. After each DH line every filled row is scanned. Rows whose
	 * column 1, trimmed and upper-cased, equals the trimmed key follow as SD lines, so a key
	 * holding lower-case letters matches no row. An empty map writes nothing.
	 */
	public void getSubscriberDeatailwhileCreate(PAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {

		// Left raw because the DDO key is added as an Object; getCaretLine turns each element into
		// text by string concatenation.
		Vector gVectorDH = new Vector();
		Vector<String> gVectorSD = new Vector<String>();

		Set keySet = panelSubDet.MapDDOAmt.keySet();

		Iterator iter = keySet.iterator();
		// ddoCnt numbers the DH groups from 1 and is repeated in each SD line of its group, while
		// srNo restarts at 1 for each group.
		int ddoCnt = 0, k;

		Object objDDO = null;
		String strDDOInfo = "";

		if (keySet.size() != 0) {
			while (iter.hasNext()) {
				k = 0;
				int getLineNum;

				k++;

				getLineNum = FPU.getLineNo();

				gVectorDH.addElement(String.valueOf(getLineNum));

				gVectorDH.addElement("DH");

				gVectorDH.addElement("1");

				gVectorDH.addElement(++ddoCnt + "");

				objDDO = iter.next();

				gVectorDH.addElement(objDDO);

				strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);
				StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

				System.out.println("valTok :" + valTok.countTokens());

				// StringTokenizer skips empty tokens, so a value such as 100.00^^3 yields two
				// tokens and takes the blank branch, which writes four empty fields instead of the
				// count and amounts.
				if (valTok.countTokens() == 3) {
					String Amt1 = valTok.nextToken();
					System.out.println("Amt1 :" + Amt1);

					String Amt2 = valTok.nextToken();
					System.out.println("Amt2 :" + Amt2);

					String subCnt = valTok.nextToken();

					System.out.println("subCnt :" + subCnt);

					gVectorDH.addElement(subCnt);

					System.out.println("FPU.vpfT2Flag :" + FPU.vpfT2Flag);

					// With vpfT2Flag Y the DDO line shows 0.00 first and the sum of both stored
					// amounts second: 0.00 and 750.00 give 750.00.
					if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
						gVectorDH.addElement(Amt1);
						gVectorDH.addElement(Amt2);
					} else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
						gVectorDH.addElement("0.00");

						BigDecimal Amt3 = new BigDecimal(Amt1);
						BigDecimal Amt4 = new BigDecimal(Amt2);
						BigDecimal sum = Amt3.add(Amt4);

						gVectorDH.addElement(sum.toString());
					}

					gVectorDH.addElement("");

				} else {

					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
				}

				// gVectorDH is reused for the next key, which works because getCaretLine has
				// emptied it.
				String gDH = getCaretLine(gVectorDH);
				newFile.write(gDH);
				newFile.write("\n");

				int srNo = 0;

				// i indexes both filledrowNo and the table rows, and a negative entry in
				// filledrowNo skips row i.
				for (int i = 0; i < filledrowNo.length; i++) {
					if (filledrowNo[i] >= 0) {
						if ((SubPanel.model.getValueAt(i, 1) != null)
								&& objDDO
										.toString()
										.trim()
										.equals(
												SubPanel.model.getValueAt(i, 1)
														.toString().trim()
														.toUpperCase())) {

							// Each SD line takes a fresh line number, so numbering runs on across
							// DH and SD lines in file order.
							getLineNum = FPU.getLineNo();

							gVectorSD.addElement(String.valueOf(getLineNum));
							gVectorSD.addElement("SD");
							gVectorSD.addElement("1");

							gVectorSD.addElement(ddoCnt + "");

							gVectorSD.addElement(++srNo + "");

							if (SubPanel.model.getValueAt(i, 2) != null) {
								String strPRAN = SubPanel.model.getValueAt(i, 2)
										.toString().trim().toUpperCase();
								gVectorSD.addElement(strPRAN);
							} else
								gVectorSD.addElement("");

							// Only for actiontype S does the subscriber name from column 3 go into
							// the line, upper-cased.
							if (actiontype.trim().equals("S")) {
								String strSubName = SubPanel.model.getValueAt(i, 3) == null ? null
										: SubPanel.model.getValueAt(i, 3).toString().trim().toUpperCase();
								if (!(strSubName == null)) {
									gVectorSD.addElement(strSubName);
								} else {
									gVectorSD.addElement("");
								}
							}

							// Three layouts follow: vpfT2Flag N with OSUPSFlag N, vpfT2Flag Y, and
							// vpfT2Flag N with OSUPSFlag Y. A row matching none of them writes
							// only the leading fields.
							if (FPU.vpfT2Flag.equalsIgnoreCase("N")
									&& FPU.OSUPSFlag.equalsIgnoreCase("N")) {

								if (SubPanel.model.getValueAt(i, 4) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 4).toString().trim());
								} else {
									gVectorSD.addElement("");

								}

								if (SubPanel.model.getValueAt(i, 5) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 5).toString().trim());
								} else {
									gVectorSD.addElement("");

								}

								gVectorSD.addElement("");

								// The total field is the exact sum of columns 4 and 5: 1500.00 and
								// 1500.00 give 3000.00.
								BigDecimal bg1 = new BigDecimal(
										SubPanel.model.getValueAt(i, 4)
												.toString().trim());
								BigDecimal bg2 = new BigDecimal(
										SubPanel.model.getValueAt(i, 5)
												.toString().trim());

								BigDecimal amt1 = bg2.add(bg1);

								gVectorSD.addElement(String.valueOf(amt1));

								// REGULAR writes C and ARREARS writes A. Any other non-null type
								// writes no field, so the later fields shift one place left.
								if (SubPanel.model.getValueAt(i, 8) != null) {
									if ((SubPanel.model.getValueAt(i, 8)
											.toString().trim())
											.equals("REGULAR")) {
										gVectorSD.addElement("C");
									} else if ((SubPanel.model.getValueAt(
											i, 8).toString().trim())
											.equals("ARREARS")) {
										gVectorSD.addElement("A");
									}

								} else
									gVectorSD.addElement("");

								// FpuUtil.getMonthCode converts the month text, and the --Select--
								// placeholder writes an empty field.
								if (!SubPanel.model.getValueAt(i, 6).equals(
										"--Select--")) {
									String strMonth = SubPanel.model.getValueAt(
											i, 6)
											.toString().trim();
									gVectorSD.addElement(FpuUtil
											.getMonthCode(strMonth));

								} else {
									gVectorSD.addElement("");
								}

								if (!SubPanel.model.getValueAt(i, 7).equals(
										"--Select--")) {

									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 7).toString().trim());

								} else {
									gVectorSD.addElement("");
								}

								// A chosen arrear remark is joined to the remarks text with a
								// hyphen, so OTHERS and late posting give OTHERS-late posting.
								// With no remark chosen, only the remarks text is written.
								if (SubPanel.model.getValueAt(i, 9) != null
										&& !(SubPanel.model.getValueAt(i, 9)
												.equals("--Select--"))) {
									if (SubPanel.model.getValueAt(i, 10) != null
											&& SubPanel.model.getValueAt(i, 10)
													.toString().trim()
													.length() > 0) {
										gVectorSD.addElement((SubPanel.model
												.getValueAt(i, 9).toString()
												.trim())
												+ "-"
												+ SubPanel.model.getValueAt(i,
														10).toString().trim());
									} else {
										gVectorSD.addElement(SubPanel.model
												.getValueAt(i, 9).toString()
												.trim());
									}
								} else {
									if (SubPanel.model.getValueAt(i, 10) != null) {
										gVectorSD.addElement(SubPanel.model
												.getValueAt(i, 10).toString()
												.trim());
									} else {
										gVectorSD.addElement("");
									}
								}
							} else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
								// The vpfT2Flag Y layout writes 0.00 as the first amount and
								// column 4 as the second. Next comes the PFM number from column 9,
								// only when OSTTSFlag is Y, and then column 4 again as the total.
								gVectorSD.addElement("0.00");

								if (SubPanel.model.getValueAt(i, 4) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 4).toString().trim());
								} else {
									gVectorSD.addElement("");

								}

								if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {
									if (SubPanel.model.getValueAt(i, 9) != null) {
										gVectorSD
												.addElement(SubPanel.model
														.getValueAt(i, 9)
														.toString().trim());
									} else {
										gVectorSD.addElement("");

									}
								} else
									gVectorSD.addElement("");

								gVectorSD.addElement(SubPanel.model.getValueAt(
										i, 4).toString().trim());
								// Type code: with OSTTSFlag Y only TTS gives S; otherwise
								// Voluntary Contribution gives V and Tier-2 gives T. Unmatched
								// text writes no field, while a null cell writes an empty one.
								if (SubPanel.model.getValueAt(i, 7) != null) {

									if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {

										if ((SubPanel.model.getValueAt(i, 7)
												.toString().trim())
												.equalsIgnoreCase("TTS")) {
											gVectorSD.addElement("S");

										}

									} else {

										if ((SubPanel.model.getValueAt(i, 7)
												.toString().trim())
												.equalsIgnoreCase("Voluntary Contribution")) {
											gVectorSD.addElement("V");

										} else if ((SubPanel.model.getValueAt(
												i, 7).toString().trim())
												.equalsIgnoreCase("Tier-2")) {
											gVectorSD.addElement("T");

										}

									}

								} else {
									gVectorSD.addElement("");

								}

								// In this layout the month and year sit in columns 5 and 6, and
								// column 8 is written last.
								if (!SubPanel.model.getValueAt(i, 5).equals(
										"--Select--")) {
									String strMonth = SubPanel.model.getValueAt(
											i, 5)
											.toString().trim();
									gVectorSD.addElement(FpuUtil
											.getMonthCode(strMonth));

								} else {
									gVectorSD.addElement("");
								}

								if (!SubPanel.model.getValueAt(i, 6).equals(
										"--Select--")) {

									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 6).toString().trim());

								} else {
									gVectorSD.addElement("");
								}

								if (SubPanel.model.getValueAt(i, 8) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 8).toString().trim());
								} else {
									gVectorSD.addElement("");

								}

							}

							else if (FPU.vpfT2Flag.equalsIgnoreCase("N")
									&& FPU.OSUPSFlag.equalsIgnoreCase("Y")) {

								// The UPS layout writes basic, dearness and salary date from
								// columns 4 to 6, then the two contributions from columns 7 and 8
								// and their sum. Type, month, year and remarks are read three
								// columns further right than in the first layout.
								int colPos;
								colPos = 3;

								if (SubPanel.model.getValueAt(i, 4) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 4).toString().trim());
								} else {
									gVectorSD.addElement("");

								}

								if (SubPanel.model.getValueAt(i, 5) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 5).toString().trim());
								} else {
									gVectorSD.addElement("");

								}

								if (SubPanel.model.getValueAt(i, 6) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 6).toString().trim());
								} else {
									gVectorSD.addElement("");

								}

								if (SubPanel.model.getValueAt(i, 4 + colPos) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 4 + colPos)
											.toString().trim());
								} else {
									gVectorSD.addElement("");

								}

								if (SubPanel.model.getValueAt(i, 5 + colPos) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 5 + colPos)
											.toString().trim());
								} else {
									gVectorSD.addElement("");

								}

								gVectorSD.addElement("");

								BigDecimal bg1 = new BigDecimal(
										SubPanel.model.getValueAt(i, 4 + colPos)
												.toString().trim());
								BigDecimal bg2 = new BigDecimal(
										SubPanel.model.getValueAt(i, 5 + colPos)
												.toString().trim());

								BigDecimal amt1 = bg2.add(bg1);

								gVectorSD.addElement(String.valueOf(amt1));

								if (SubPanel.model.getValueAt(i, 8 + colPos) != null) {
									if ((SubPanel.model.getValueAt(i,
											8 + colPos).toString().trim())
											.equals("REGULAR")) {
										gVectorSD.addElement("C");
									} else if ((SubPanel.model.getValueAt(i,
											8 + colPos).toString().trim())
											.equals("ARREARS")) {
										gVectorSD.addElement("A");
									}

								} else
									gVectorSD.addElement("");

								if (!SubPanel.model.getValueAt(i, 6 + colPos)
										.equals("--Select--")) {
									String strMonth = SubPanel.model.getValueAt(
											i, 6 + colPos).toString().trim();
									gVectorSD.addElement(FpuUtil
											.getMonthCode(strMonth));

								} else {
									gVectorSD.addElement("");
								}

								if (!SubPanel.model.getValueAt(i, 7 + colPos)
										.equals("--Select--")) {

									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 7 + colPos)
											.toString().trim());

								} else {
									gVectorSD.addElement("");
								}

								if (SubPanel.model.getValueAt(i, 9 + colPos) != null
										&& !(SubPanel.model.getValueAt(i,
												9 + colPos)
												.equals("--Select--"))) {
									if (SubPanel.model.getValueAt(i, 10 + colPos) != null
											&& SubPanel.model.getValueAt(i,
													10 + colPos).toString()
													.trim().length() > 0) {
										gVectorSD.addElement((SubPanel.model
												.getValueAt(i, 9 + colPos)
												.toString().trim())
												+ "-"
												+ SubPanel.model.getValueAt(i,
														10 + colPos).toString()
														.trim());
									} else {
										gVectorSD.addElement(SubPanel.model
												.getValueAt(i, 9 + colPos)
												.toString().trim());
									}
								} else {
									if (SubPanel.model.getValueAt(i, 10 + colPos) != null) {
										gVectorSD.addElement(SubPanel.model
												.getValueAt(i, 10 + colPos)
												.toString().trim());
									} else {
										gVectorSD.addElement("");
									}
								}
							}
							// gVectorSD is shared across all rows and keys; getCaretLine empties
							// it, so each SD line holds only its own fields.
							String gSD = getCaretLine(gVectorSD);
							newFile.write(gSD);
							newFile.write("\n");

						}
					}
				}
			}
		}
	}// end of method

	/**
	 * Writes DH and SD lines in a second format that carries the raw cell text rather than codes.
	 * The DH line leaves the DDO field blank. Each SD line starts with the DDO reg. no., PRAN and
	 * name from columns 1 to 3, in place of the constant 1, group number and serial number. Month,
	 * year and type are written as entered, with --Select-- written for a null month or year.
	 */
	public void getSubscriberDeatailwhileSaving(PAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {
		Set keySet = panelSubDet.MapDDOAmt.keySet();
		Vector<String> gVectorDH = new Vector<String>();
		Vector<String> gVectorSD = new Vector<String>();
		Iterator iter = keySet.iterator();
		int ddoCnt = 0;

		Object objDDO = null;
		String strDDOInfo = "";
		System.out.println("inside getSubscriberDeatailwhileSaving ");
		while (iter.hasNext()) {

			int getLineNum;

			getLineNum = FPU.getLineNo();
			gVectorDH.addElement(String.valueOf(getLineNum));

			gVectorDH.addElement("DH");

			gVectorDH.addElement("1");

			gVectorDH.addElement(++ddoCnt + "");

			// The key is still taken from the iterator to match rows, even though this DH line
			// leaves the DDO field blank.
			objDDO = iter.next();

			gVectorDH.addElement("");

			strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

			StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

			// For vpfT2Flag Y this DH line writes a blank first amount and Amt1 second, without
			// adding Amt2 as getSubscriberDeatailwhileCreate does.
			if (valTok.countTokens() == 3) {
				String Amt1 = valTok.nextToken();

				String Amt2 = valTok.nextToken();

				String subCnt = valTok.nextToken();
				gVectorDH.addElement(subCnt);

				if (FPU.vpfT2Flag.equalsIgnoreCase("N")) {
					gVectorDH.addElement(Amt1);
					gVectorDH.addElement(Amt2);
				} else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
					gVectorDH.addElement("");
					gVectorDH.addElement(Amt1);
				}

				gVectorDH.addElement("");

			} else {

				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
			}

			String gDH = getCaretLine(gVectorDH);
			newFile.write(gDH);
			newFile.write("\n");
			// Rows are matched to the key exactly as in getSubscriberDeatailwhileCreate. These SD
			// lines carry no serial number, so the table's row order is the only order kept.
			for (int i = 0; i < filledrowNo.length; i++) {
				if (filledrowNo[i] >= 0) {
					if ((SubPanel.model.getValueAt(i, 1) != null)
							&& objDDO
									.toString()
									.trim()
									.equals(
											SubPanel.model.getValueAt(i, 1)
													.toString().trim()
													.toUpperCase())) {
						getLineNum = FPU.getLineNo();
						gVectorSD.addElement(String.valueOf(getLineNum));
						gVectorSD.addElement("SD");

						if (SubPanel.model.getValueAt(i, 1) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 1)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						if (SubPanel.model.getValueAt(i, 2) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 2)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						if (SubPanel.model.getValueAt(i, 3) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 3)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						// The same three layouts as in getSubscriberDeatailwhileCreate, but
						// columns are copied as text. In the UPS layout, columns 4 to 8 come in
						// order, then month and year from 9 and 10, the type from 11 and the
						// joined remarks from 12 and 13.
						if (FPU.vpfT2Flag.equalsIgnoreCase("N")
								&& FPU.OSUPSFlag.equalsIgnoreCase("Y")) {

							int colPos;
							colPos = 3;

							if (SubPanel.model.getValueAt(i, 4) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										4).toString().trim());
							} else {
								gVectorSD.addElement("");

							}

							if (SubPanel.model.getValueAt(i, 5) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										5).toString().trim());
							} else {
								gVectorSD.addElement("");

							}

							if (SubPanel.model.getValueAt(i, 6) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										6).toString().trim());
							} else {
								gVectorSD.addElement("");

							}

							if (SubPanel.model.getValueAt(i, 4 + colPos) != null) {
								gVectorSD
										.addElement(SubPanel.model
												.getValueAt(i, 4 + colPos)
												.toString().trim());
							} else {
								gVectorSD.addElement("");

							}

							if (SubPanel.model.getValueAt(i, 5 + colPos) != null) {
								gVectorSD
										.addElement(SubPanel.model
												.getValueAt(i, 5 + colPos)
												.toString().trim());
							} else {
								gVectorSD.addElement("");

							}

							if (SubPanel.model.getValueAt(i, 6 + colPos) != null) {
								gVectorSD
										.addElement(SubPanel.model
												.getValueAt(i, 6 + colPos)
												.toString().trim());
							} else {
								gVectorSD.addElement("--Select--");

							}

							if (SubPanel.model.getValueAt(i, 7 + colPos) != null) {
								gVectorSD
										.addElement(SubPanel.model
												.getValueAt(i, 7 + colPos)
												.toString().trim());

							} else {
								gVectorSD.addElement("--Select--");

							}

							gVectorSD.addElement(SubPanel.model.getValueAt(i,
									8 + colPos).toString().trim());

							if (SubPanel.model.getValueAt(i, 9 + colPos) != null
									&& !(SubPanel.model.getValueAt(i, 9 + colPos) == "--Select--")) {
								if (SubPanel.model.getValueAt(i, 10 + colPos) != null
										&& SubPanel.model.getValueAt(i,
												10 + colPos).toString().trim()
												.length() > 0) {
									gVectorSD.addElement((SubPanel.model
											.getValueAt(i, 9 + colPos)
											.toString().trim())
											+ "-"
											+ SubPanel.model.getValueAt(i, 10 + colPos)
													.toString().trim());
								} else {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 9 + colPos).toString()
											.trim());
								}
							} else if (SubPanel.model.getValueAt(i, 9 + colPos) != null
									&& (SubPanel.model.getValueAt(i, 9 + colPos)
											.toString().trim() == "--Select--" || SubPanel.model
											.getValueAt(i, 9 + colPos).toString()
											.trim() == "")) {

								if (SubPanel.model.getValueAt(i, 10 + colPos) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 10 + colPos)
											.toString().trim());
								}
							} else {
								gVectorSD.addElement("");
							}
						} else if (FPU.vpfT2Flag.equalsIgnoreCase("N")
								&& FPU.OSUPSFlag.equalsIgnoreCase("N")) {

							if (SubPanel.model.getValueAt(i, 4) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										4).toString().trim());
							} else {
								gVectorSD.addElement("");

							}

							if (SubPanel.model.getValueAt(i, 5) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										5).toString().trim());
							} else {
								gVectorSD.addElement("");

							}

							if (SubPanel.model.getValueAt(i, 6) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										6).toString().trim());
							} else {
								gVectorSD.addElement("--Select--");

							}

							if (SubPanel.model.getValueAt(i, 7) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										7).toString().trim());

							} else {
								gVectorSD.addElement("--Select--");

							}

							gVectorSD.addElement(SubPanel.model.getValueAt(i, 8)
									.toString().trim());

							if (SubPanel.model.getValueAt(i, 9) != null
									&& !(SubPanel.model.getValueAt(i, 9) == "--Select--")) {
								if (SubPanel.model.getValueAt(i, 10) != null
										&& SubPanel.model.getValueAt(i, 10)
												.toString().trim().length() > 0) {
									gVectorSD.addElement((SubPanel.model
											.getValueAt(i, 9).toString().trim())
											+ "-"
											+ SubPanel.model
													.getValueAt(i, 10)
													.toString().trim());
								} else {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 9).toString().trim());
								}
							} else if (SubPanel.model.getValueAt(i, 9) != null
									&& (SubPanel.model.getValueAt(i, 9).toString()
											.trim() == "--Select--" || SubPanel.model
											.getValueAt(i, 9).toString().trim() == "")) {

								if (SubPanel.model.getValueAt(i, 10) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 10).toString().trim());
								}
							} else {
								gVectorSD.addElement("");
							}
						} else if (FPU.vpfT2Flag.equalsIgnoreCase("Y")) {
							gVectorSD.addElement("");

							if (SubPanel.model.getValueAt(i, 4) != null) {

								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										4).toString().trim());
							} else {
								gVectorSD.addElement("");

							}

							if (SubPanel.model.getValueAt(i, 5) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										5).toString().trim());
							} else {
								gVectorSD.addElement("--Select--");

							}

							if (SubPanel.model.getValueAt(i, 6) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										6).toString().trim());
							} else {
								gVectorSD.addElement("--Select--");

							}

							gVectorSD.addElement(SubPanel.model.getValueAt(i, 7)
									.toString().trim());

							if (SubPanel.model.getValueAt(i, 8) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										8).toString().trim());
							} else {
								gVectorSD.addElement("");

							}

							if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {
								if (SubPanel.model.getValueAt(i, 9) != null) {
									gVectorSD
											.addElement(SubPanel.model
													.getValueAt(i, 9).toString()
													.trim());
								} else {
									gVectorSD.addElement("");

								}
							}
						}

						// getCaretLine empties gVectorSD, so the next matching row starts from a
						// clean vector.
						String gSD = getCaretLine(gVectorSD);

						newFile.write(gSD);
						newFile.write("\n");

					}

				}
			}
		}
	}// end of method

	/**
	 * Writes the FH line for the POP layout. FPU.user chooses code U for UNORGANISED_SECTOR, T for
	 * UNORGANISED_TTS_SECTOR and Z otherwise, and the same test picks the sector flag written when
	 * actiontype is S. The field after the constant 1 is always blank, and three reserved blanks
	 * end the line.
	 */
	public void getFileHeaderPOP(String actiontype, POPPAOPanel panelPAODet,
			FileWriter newFile) throws IOException {

		Vector<String> gVectorFH = new Vector<String>();
		String gFH = null;

		int getLineNum = 0;

		getLineNum = FPU.getLineNo();
		gVectorFH.addElement(String.valueOf(getLineNum));
		gVectorFH.addElement("FH");

		if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
			gVectorFH.addElement("U");
		else if (FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR))
			gVectorFH.addElement("T");
		else
			gVectorFH.addElement("Z");

		gVectorFH.addElement(panelPAODet.jText_POP_SP_REG_NO.getText());

		if (actiontype.equals("S")) {
			gVectorFH.addElement(panelPAODet.jText_PAOName.getText());
		}

		gVectorFH.addElement("1");
		gVectorFH.addElement("");

		if (actiontype.equals("S")) {
			gVectorFH.addElement(FPU.maxFPUVersion);
		} else {
			gVectorFH.addElement("");

		}

		if (actiontype.equals("S")) {

			if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR))
				gVectorFH.addElement(FPUConstants.FPU_UNORGANIZED_SECTOR_FLAG);
			else if (FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR))
				gVectorFH
						.addElement(FPUConstants.FPU_UNORGANIZED_TTS_SECTOR_FLAG);
			else
				gVectorFH.addElement(FPUConstants.FPU_CORPORATE_SECTOR_FLAG);
		} else {
			gVectorFH.addElement("");
		}

		gVectorFH.addElement(""); // Reserved

		gVectorFH.addElement(""); // Reserved

		gVectorFH.addElement(""); // Reserved

		gFH = getCaretLine(gVectorFH);
		newFile.write(gFH);
		newFile.write("\n");

	}

	/**
	 * Writes the BH line for the POP layout in the same field order as getBatchHeader. The POP-SP
	 * reg. no. takes the place of the AIN, both in the ID field and in the connection ID.
	 */
	public void getBatchHeaderPOP(String actiontype, POPPAOPanel panelPAODet,
			SubPanel panelSubDet, FileWriter newFile) throws IOException
	{

		int getLineNum = FPU.getLineNo();

		Vector<String> gVectorBH = new Vector<String>();
		String gBH = null;

		gVectorBH.addElement(String.valueOf(getLineNum));
		gVectorBH.addElement("BH");
		gVectorBH.addElement("1");

		String typFile = (String) panelPAODet.jComboBox_TypOfFile
				.getSelectedItem();

		if (typFile.equals("Original")) {
			gVectorBH.addElement("R");
		}

		if (typFile.equals("Correction")) {
			gVectorBH.addElement("C");
		}

		gVectorBH.addElement(panelPAODet.jText_POP_SP_REG_NO.getText());

		Calendar cal = Calendar.getInstance(TimeZone.getDefault());

		String date = "ddMMyyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(date);
		sdf.setTimeZone(TimeZone.getDefault());
		gVectorBH.addElement(sdf.format(cal.getTime())); // DateOfFileCreation

		if (actiontype.equals("C")) {
			long time = System.currentTimeMillis();
			String AIN = panelPAODet.jText_POP_SP_REG_NO.getText();
			FPU.con = AIN + time;

			gVectorBH.addElement(FPU.con.toString()); // Connection Id
		} else
			gVectorBH.addElement("");

		if (typFile.equals("Original")) {
			gVectorBH.addElement("");
		} else {
			String trans_id = panelPAODet.jText_PrevRRRNo.getText();
			gVectorBH.addElement(String.valueOf(trans_id));
		}
		gVectorBH.addElement(panelSubDet.MapDDOAmt.size() + "");

		int[] filledRws = FpuUtil1.getFilledRows(SubPanel.model);
		int filledNo = FpuUtil1.actualRowsFilled(filledRws);
		gVectorBH.addElement(String.valueOf(filledNo));

		BigDecimal bg3 = new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt1
				.toString());
		BigDecimal bg4 = new BigDecimal("0.00");

		// A first total equal to zero at any scale is written as 0.00, so 0 or 0.000 become 0.00,
		// while a non-zero total keeps its own text. The last field is the sum of both totals.
		if (bg3.compareTo(bg4) == 0) {

			gVectorBH.addElement("0.00"); // TotAmt1
		} else {
			gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt1.toString()); // TotAmt1

		}
		gVectorBH.addElement(FPU.fpu.panelSubDet.TotCtlAmt2.toString());
		gVectorBH.addElement("");

		BigDecimal bg1 = new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt1
				.toString());
		BigDecimal bg2 = new BigDecimal(FPU.fpu.panelSubDet.TotCtlAmt2
				.toString());

		BigDecimal amt = bg1.add(bg2);

		gVectorBH.addElement(amt.toString());

		gBH = getCaretLine(gVectorBH);
		newFile.write(gBH);
		newFile.write("\n");

	}

	/**
	 * Writes DH and SD lines for the POP layout, with the same grouping, numbering and row
	 * matching as getSubscriberDeatailwhileCreate, and a zero first DDO amount written as 0.00.
	 * Each SD line has the employer and subscriber amounts from columns 5 and 6, their sum, a code
	 * for the type in column 4, the PFM number for the TTS user, a blank arrear reason and the
	 * receipt number from column 7.
	 */
	public void getSubscriberDeatailwhileCreatePOP(POPPAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {

		Vector gVectorDH = new Vector();
		Vector<String> gVectorSD = new Vector<String>();

		Set keySet = panelSubDet.MapDDOAmt.keySet();

		Iterator iter = keySet.iterator();
		int ddoCnt = 0, k;

		Object objDDO = null;
		String strDDOInfo = "";

		if (keySet.size() != 0) {
			while (iter.hasNext()) {
				k = 0;
				int getLineNum;

				k++;

				getLineNum = FPU.getLineNo();

				gVectorDH.addElement(String.valueOf(getLineNum));

				gVectorDH.addElement("DH");

				gVectorDH.addElement("1");

				gVectorDH.addElement(++ddoCnt + "");

				objDDO = iter.next();

				gVectorDH.addElement(objDDO);

				strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);
				StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

				if (valTok.countTokens() == 3) {
					String Amt1 = valTok.nextToken();

					String Amt2 = valTok.nextToken();

					String subCnt = valTok.nextToken();

					gVectorDH.addElement(subCnt);

					BigDecimal bg3 = new BigDecimal(Amt1);
					BigDecimal bg4 = new BigDecimal("0.00");

					if (bg3.compareTo(bg4) == 0) {
						gVectorDH.addElement("0.00");

					} else {
						gVectorDH.addElement(Amt1);
					}

					gVectorDH.addElement(Amt2);

					gVectorDH.addElement("");

				} else {

					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
				}

				String gDH = getCaretLine(gVectorDH);
				newFile.write(gDH);
				newFile.write("\n");

				int srNo = 0;

				for (int i = 0; i < filledrowNo.length; i++) {

					if (filledrowNo[i] >= 0) {

						if ((SubPanel.model.getValueAt(i, 1) != null)
								&& objDDO
										.toString()
										.trim()
										.equals(
												SubPanel.model.getValueAt(i, 1)
														.toString().trim()
														.toUpperCase())) {

							getLineNum = FPU.getLineNo();

							gVectorSD.addElement(String.valueOf(getLineNum));
							gVectorSD.addElement("SD");
							gVectorSD.addElement("1");

							gVectorSD.addElement(ddoCnt + "");

							gVectorSD.addElement(++srNo + "");

							if (SubPanel.model.getValueAt(i, 2) != null) {
								String strPRAN = SubPanel.model.getValueAt(i, 2)
										.toString().trim().toUpperCase();
								gVectorSD.addElement(strPRAN);
							} else
								gVectorSD.addElement("");

							if (actiontype.trim().equals("S")) {
								String strSubName = SubPanel.model.getValueAt(i, 3) == null ? null
										: SubPanel.model.getValueAt(i, 3).toString().trim().toUpperCase();
								if (!(strSubName == null)) {
									gVectorSD.addElement(strSubName);
								} else {
									gVectorSD.addElement("");
								}
							}

							// An employer cell that is null or exactly empty is written as 0.00;
							// any other text is written trimmed, as entered.
							if (SubPanel.model.getValueAt(i, 5) != null
									&& !(SubPanel.model.getValueAt(i, 5)
											.equals(""))) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										5).toString().trim());
							} else {
								gVectorSD.addElement("0.00");

							}

							if (SubPanel.model.getValueAt(i, 6) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										6).toString().trim());
							} else {
								gVectorSD.addElement("");
							}

							gVectorSD.addElement("");

							// If the employer text cannot be parsed, including blank or null
							// cells, the sum uses 0.00 and so equals the subscriber amount: empty
							// and 400.00 give 400.00.
							BigDecimal bg1 = null;
							try {
								bg1 = new BigDecimal(SubPanel.model.getValueAt(i,
										5).toString().trim());
							} catch (Exception e) {
								bg1 = new BigDecimal("0.00");
							}

							BigDecimal bg2 = new BigDecimal(SubPanel.model
									.getValueAt(i, 6).toString().trim());

							BigDecimal amt1 = bg1.add(bg2);

							gVectorSD.addElement(amt1.toString());

							System.out.println("FPUFileWritingUtil::::::::::"
									+ SubPanel.model.getValueAt(i, 4).toString()
											.trim());

							// The type text is matched, without regard to case, against entries 1
							// to 8 of FPUConstants.strContributionType, which map to U, T, UT1,
							// UT2, UM1, UM2, V and V4. Entry 0 and unmatched text write nothing.
							if (!SubPanel.model.getValueAt(i, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionType[0])) {

								if (SubPanel.model.getValueAt(i, 4).toString()
										.trim().equalsIgnoreCase(
												FPUConstants.strContributionType[1])) {
									gVectorSD.addElement("U");
								} else if (SubPanel.model.getValueAt(i,
										4).toString().trim().equalsIgnoreCase(
										FPUConstants.strContributionType[2])) {
									gVectorSD.addElement("T");
								} else if (SubPanel.model.getValueAt(i,
										4).toString().trim().equalsIgnoreCase(
										FPUConstants.strContributionType[3])) {
									gVectorSD.addElement("UT1");
								} else if (SubPanel.model.getValueAt(i,
										4).toString().trim().equalsIgnoreCase(
										FPUConstants.strContributionType[4])) {
									gVectorSD.addElement("UT2");
								} else if (SubPanel.model.getValueAt(i,
										4).toString().trim().equalsIgnoreCase(
										FPUConstants.strContributionType[5])) {
									gVectorSD.addElement("UM1");
								} else if (SubPanel.model.getValueAt(i,
										4).toString().trim().equalsIgnoreCase(
										FPUConstants.strContributionType[6])) {
									gVectorSD.addElement("UM2");
								} else if (SubPanel.model.getValueAt(i,
										4).toString().trim().equalsIgnoreCase(
										FPUConstants.strContributionType[7])) {
									gVectorSD.addElement("V");
								} else if (SubPanel.model.getValueAt(i,
										4).toString().trim().equalsIgnoreCase(
										FPUConstants.strContributionType[8])) {
									gVectorSD.addElement("V4");
								}
							}

							// A second test against FPUConstants.strContributionTypeTTS writes S
							// for its entry 1. A type matching neither list adds no code field,
							// which shifts the later fields left.
							if (!SubPanel.model.getValueAt(i, 4).toString()
									.trim().equalsIgnoreCase(
											FPUConstants.strContributionTypeTTS[0])) {

								if (SubPanel.model.getValueAt(i, 4).toString()
										.trim().equalsIgnoreCase(
												FPUConstants.strContributionTypeTTS[1])) {
									gVectorSD.addElement("S");
								}

							}

							// For the TTS user a null PFM cell writes no field at all, while any
							// other user gets one empty field.
							if (FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {
								if (SubPanel.model.getValueAt(i, 8) != null) {

									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 8).toString().trim());
								}
							} else {
								gVectorSD.addElement("");
							}

							gVectorSD.addElement(""); // Arrear Reason
							if (SubPanel.model.getValueAt(i, 7) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										7).toString().trim());
							} else
								gVectorSD.addElement("");

							String gSD = getCaretLine(gVectorSD);
							newFile.write(gSD);
							newFile.write("\n");
						}
					}
				}
			}
		}
	}// end of method

	/**
	 * Writes the raw-text POP format. The DH line has a blank DDO field and both stored amounts as
	 * they are. Each SD line copies columns 1 to 6 as text, then a blank arrear reason, the PFM
	 * number for the TTS user, a blank remarks field and the receipt from column 7.
	 */
	public void getSubscriberDeatailwhileSavingPOP(POPPAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {

		Set keySet = panelSubDet.MapDDOAmt.keySet();
		Vector<String> gVectorDH = new Vector<String>();
		Vector<String> gVectorSD = new Vector<String>();
		Iterator iter = keySet.iterator();
		int ddoCnt = 0;

		Object objDDO = null;
		String strDDOInfo = "";

		while (iter.hasNext()) {

			int getLineNum;

			getLineNum = FPU.getLineNo();
			gVectorDH.addElement(String.valueOf(getLineNum));

			gVectorDH.addElement("DH");

			gVectorDH.addElement("1");

			gVectorDH.addElement(++ddoCnt + "");

			objDDO = iter.next();

			gVectorDH.addElement("");

			strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

			StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

			if (valTok.countTokens() == 3) {
				String Amt1 = valTok.nextToken();

				String Amt2 = valTok.nextToken();

				String subCnt = valTok.nextToken();
				gVectorDH.addElement(subCnt);

				gVectorDH.addElement(Amt1);
				gVectorDH.addElement(Amt2);

				gVectorDH.addElement("");

			} else {

				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
			}

			String gDH = getCaretLine(gVectorDH);
			newFile.write(gDH);
			newFile.write("\n");

			for (int i = 0; i < filledrowNo.length; i++) {
				if (filledrowNo[i] >= 0) {

					if ((SubPanel.model.getValueAt(i, 1) != null)
							&& objDDO
									.toString()
									.trim()
									.equals(
											SubPanel.model.getValueAt(i, 1)
													.toString().trim()
													.toUpperCase())) {
						getLineNum = FPU.getLineNo();
						gVectorSD.addElement(String.valueOf(getLineNum));
						gVectorSD.addElement("SD");

						if (SubPanel.model.getValueAt(i, 1) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 1)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						if (SubPanel.model.getValueAt(i, 2) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 2)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						if (SubPanel.model.getValueAt(i, 3) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 3)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						gVectorSD.addElement(SubPanel.model.getValueAt(i, 4)
								.toString().trim());

						if (SubPanel.model.getValueAt(i, 5) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 5)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						if (SubPanel.model.getValueAt(i, 6) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 6)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						gVectorSD.addElement(""); // Arrear Reason

						if (FPU.user.equals(FPUConstants.UNORGANISED_TTS_SECTOR)) {
							if (SubPanel.model.getValueAt(i, 8) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										8).toString().trim());

							} else
								gVectorSD.addElement("");
						} else {
							gVectorSD.addElement("");
						}

						gVectorSD.addElement(""); // Remarks

						if (SubPanel.model.getValueAt(i, 7) != null) {

							gVectorSD.addElement(SubPanel.model.getValueAt(i,
									7).toString().trim());
						} else
							gVectorSD.addElement("");

						String gSD = getCaretLine(gVectorSD);

						newFile.write(gSD);
						newFile.write("\n");

					}

				}
			}
		}
	}// end of method

	/**
	 * Writes the FH line for the COR layout. It follows getFileHeaderPOP, except that the code is
	 * always Z and the sector flag, written only for actiontype S, is always
	 * FPU_CORPORATE_SECTOR_FLAG.
	 */
	public void getFileHeaderCOR(String actiontype, POPPAOPanel panelPAODet,
			FileWriter newFile)
			throws IOException {

		Vector<String> gVectorFH = new Vector<String>();
		String gFH = null;

		int getLineNum = 0;

		getLineNum = FPU.getLineNo();
		gVectorFH.addElement(String.valueOf(getLineNum));
		gVectorFH.addElement("FH");

		gVectorFH.addElement("Z");

		gVectorFH.addElement(panelPAODet.jText_POP_SP_REG_NO.getText());

		if (actiontype.equals("S")) {
			gVectorFH.addElement(panelPAODet.jText_PAOName.getText());
		}

		gVectorFH.addElement("1");
		gVectorFH.addElement("");

		if (actiontype.equals("S")) {
			gVectorFH.addElement(FPU.maxFPUVersion);
		} else {
			gVectorFH.addElement("");

		}

		if (actiontype.equals("S")) {

			gVectorFH.addElement(FPUConstants.FPU_CORPORATE_SECTOR_FLAG);

		} else {
			gVectorFH.addElement("");
		}

		gVectorFH.addElement(""); // Reserved

		gVectorFH.addElement(""); // Reserved

		gVectorFH.addElement(""); // Reserved

		gFH = getCaretLine(gVectorFH);
		newFile.write(gFH);
		newFile.write("\n");

	}

	/**
	 * Writes DH and SD lines for the COR layout, with the same grouping and row matching as
	 * getSubscriberDeatailwhileCreate. Each SD line has both amounts from columns 4 and 5, with
	 * 0.00 for a blank cell, and the receipt number from column 11 under the indirect corporate
	 * flag. It ends with the sum, a type code, the month code, the year and the joined remarks.
	 */
	public void getSubscriberDeatailwhileCreateCOR(POPPAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException {

		Vector gVectorDH = new Vector();
		Vector<String> gVectorSD = new Vector<String>();

		Set keySet = panelSubDet.MapDDOAmt.keySet();

		Iterator iter = keySet.iterator();
		int ddoCnt = 0, k;

		Object objDDO = null;
		String strDDOInfo = "";

		if (keySet.size() != 0) {
			while (iter.hasNext()) {
				k = 0;
				int getLineNum;

				k++;

				getLineNum = FPU.getLineNo();

				gVectorDH.addElement(String.valueOf(getLineNum));

				gVectorDH.addElement("DH");

				gVectorDH.addElement("1");

				gVectorDH.addElement(++ddoCnt + "");

				objDDO = iter.next();

				gVectorDH.addElement(objDDO);

				strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);
				StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

				if (valTok.countTokens() == 3) {
					String Amt1 = valTok.nextToken();

					String Amt2 = valTok.nextToken();

					String subCnt = valTok.nextToken();

					gVectorDH.addElement(subCnt);

					gVectorDH.addElement(Amt1);
					gVectorDH.addElement(Amt2);

					gVectorDH.addElement("");

				} else {

					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
					gVectorDH.addElement("");
				}

				String gDH = getCaretLine(gVectorDH);
				System.out.println("gDH :::" + gDH);
				newFile.write(gDH);
				newFile.write("\n");

				int srNo = 0;
				System.out.println("filledrowNo" + filledrowNo.length);

				for (int i = 0; i < filledrowNo.length; i++) {

					if (filledrowNo[i] >= 0) {

						if ((SubPanel.model.getValueAt(i, 1) != null)
								&& objDDO
										.toString()
										.trim()
										.equals(
												SubPanel.model.getValueAt(i, 1)
														.toString().trim()
														.toUpperCase())) {

							getLineNum = FPU.getLineNo();

							gVectorSD.addElement(String.valueOf(getLineNum));
							gVectorSD.addElement("SD");
							gVectorSD.addElement("1");

							gVectorSD.addElement(ddoCnt + "");

							gVectorSD.addElement(++srNo + "");

							if (SubPanel.model.getValueAt(i, 2) != null) {
								String strPRAN = SubPanel.model.getValueAt(i, 2)
										.toString().trim().toUpperCase();
								gVectorSD.addElement(strPRAN);
							} else
								gVectorSD.addElement("");

							if (actiontype.trim().equals("S")) {
								String strSubName = SubPanel.model.getValueAt(i, 3) == null ? null
										: SubPanel.model.getValueAt(i, 3).toString().trim().toUpperCase();
								if (!(strSubName == null)) {
									gVectorSD.addElement(strSubName);
								} else {
									gVectorSD.addElement("");
								}
							}

							// A null or blank amount is written as 0.00, and the sum below also
							// uses 0.00 for it, so 250.00 with a blank column 5 gives a total of
							// 250.00.
							if (SubPanel.model.getValueAt(i, 4) != null
									&& !(SubPanel.model.getValueAt(i, 4).toString()
											.trim().equals(""))) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										4).toString().trim());
							} else {
								gVectorSD.addElement("0.00");

							}
							if (SubPanel.model.getValueAt(i, 5) != null
									&& !(SubPanel.model.getValueAt(i, 5).toString()
											.trim().equals(""))) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										5).toString().trim());
							} else {
								gVectorSD.addElement("0.00");

							}

							System.out.println("FPU.corpFlag out:::"
									+ FPU.corpFlag);
							// The receipt number is written only when FPU.corpFlag equals
							// CORP_INDIRECT_FLAG; other flags write an empty field in its place.
							if (FPU.corpFlag
									.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG)) {
								System.out.println("FPU.corpFlag in:::"
										+ FPU.corpFlag);
								if (SubPanel.model.getValueAt(i, 11) != null) {
									System.out.println("Receipt no::::"
											+ SubPanel.model.getValueAt(i, 11));
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 11).toString().trim());
								} else {
									gVectorSD.addElement("");

								}
							} else {
								gVectorSD.addElement("");
							}

							BigDecimal bg1, bg2;
							if (SubPanel.model.getValueAt(i, 4) != null
									&& !(SubPanel.model.getValueAt(i, 4).toString()
											.trim().equals(""))) {
								bg1 = new BigDecimal(SubPanel.model.getValueAt(i,
										4).toString().trim());
							} else {
								bg1 = new BigDecimal("0.00");
							}
							if (SubPanel.model.getValueAt(i, 5) != null
									&& !(SubPanel.model.getValueAt(i, 5).toString()
											.trim().equals(""))) {
								bg2 = new BigDecimal(SubPanel.model.getValueAt(i,
										5).toString().trim());
							} else {
								bg2 = new BigDecimal("0.00");
							}

							BigDecimal amt1 = bg1.add(bg2);

							gVectorSD.addElement(String.valueOf(amt1));

							// Type codes, matched without regard to case: REGULAR C, ARREARS A,
							// MISCELLANEOUS 0, Unfreeze T1 UT1, Unfreeze T2 UT2, VOLUNTARY V and
							// Tier-2 T. Any other text writes no field.
							if (SubPanel.model.getValueAt(i, 8) != null) {
								if ((SubPanel.model.getValueAt(i, 8).toString()
										.trim()).equalsIgnoreCase("REGULAR")) {
									gVectorSD.addElement("C");
								} else if ((SubPanel.model.getValueAt(i, 8)
										.toString().trim())
										.equalsIgnoreCase("ARREARS")) {
									gVectorSD.addElement("A");
								} else if ((SubPanel.model.getValueAt(i, 8)
										.toString().trim())
										.equalsIgnoreCase("MISCELLANEOUS")) {
									gVectorSD.addElement("0");
								} else if ((SubPanel.model.getValueAt(i, 8)
										.toString().trim())
										.equalsIgnoreCase("Unfreeze T1")) {
									gVectorSD.addElement("UT1");
								} else if ((SubPanel.model.getValueAt(i, 8)
										.toString().trim())
										.equalsIgnoreCase("Unfreeze T2")) {
									gVectorSD.addElement("UT2");
								} else if ((SubPanel.model.getValueAt(i, 8)
										.toString().trim())
										.equalsIgnoreCase("VOLUNTARY")) {
									gVectorSD.addElement("V");
								} else if ((SubPanel.model.getValueAt(i, 8)
										.toString().trim())
										.equalsIgnoreCase("Tier-2")) {
									gVectorSD.addElement("T");
								}

							} else
								gVectorSD.addElement("");

							// The month is converted with FpuUtil.getMonthCode, and --Select-- in
							// the month or year cell writes an empty field.
							if (!SubPanel.model.getValueAt(i, 6).equals(
									"--Select--")) {
								String strMonth = SubPanel.model.getValueAt(i, 6)
										.toString().trim();
								gVectorSD.addElement(FpuUtil
										.getMonthCode(strMonth));
							} else {
								gVectorSD.addElement("");
							}

							if (!SubPanel.model.getValueAt(i, 7).equals(
									"--Select--")) {

								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										7).toString().trim());

							} else {
								gVectorSD.addElement("");
							}

							if (SubPanel.model.getValueAt(i, 9) != null
									&& !(SubPanel.model.getValueAt(i, 9).equals("--Select--"))) {
								if (SubPanel.model.getValueAt(i, 10) != null
										&& SubPanel.model.getValueAt(i, 10)
												.toString().trim().length() > 0) {
									System.out.println(SubPanel.model
											.getValueAt(i, 10));
									gVectorSD.addElement((SubPanel.model
											.getValueAt(i, 9).toString().trim())
											+ "-"
											+ SubPanel.model
													.getValueAt(i, 10)
													.toString().trim());
								} else {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 9).toString().trim());
								}
							} else {
								if (SubPanel.model.getValueAt(i, 10) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 10).toString().trim());
								} else {
									gVectorSD.addElement("");
								}
							}

							String gSD = getCaretLine(gVectorSD);
							System.out.println("gSD:::" + gSD);
							newFile.write(gSD);
							newFile.write("\n");
						}
					}
				}
			}
		}
	}// end of method

	/**
	 * Writes the raw-text COR format. Each DH line has a blank DDO field and the stored amounts.
	 * Each SD line starts with columns 1 to 3 and continues only when FPU.OSUPSFlag is N: the two
	 * amounts, the receipt number under the indirect corporate flag, month and year (--Select--
	 * when null), the type text and the joined remarks. With any other OSUPSFlag value the SD line
	 * ends after the name.
	 */
	public void getSubscriberDeatailwhileSavingCOR(POPPAOPanel panelPAODet,
			SubPanel panelSubDet, int[] filledrowNo, String actiontype,
			FileWriter newFile) throws IOException
	{

		Set keySet = panelSubDet.MapDDOAmt.keySet();
		Vector<String> gVectorDH = new Vector<String>();
		Vector<String> gVectorSD = new Vector<String>();
		Iterator iter = keySet.iterator();
		int ddoCnt = 0;

		Object objDDO = null;
		String strDDOInfo = "";

		while (iter.hasNext()) {

			int getLineNum;

			getLineNum = FPU.getLineNo();
			gVectorDH.addElement(String.valueOf(getLineNum));

			gVectorDH.addElement("DH");

			gVectorDH.addElement("1");

			gVectorDH.addElement(++ddoCnt + "");

			objDDO = iter.next();

			gVectorDH.addElement("");

			strDDOInfo = (String) panelSubDet.MapDDOAmt.get(objDDO);

			StringTokenizer valTok = new StringTokenizer(strDDOInfo, "^");

			if (valTok.countTokens() == 3) {
				String Amt1 = valTok.nextToken();

				String Amt2 = valTok.nextToken();

				String subCnt = valTok.nextToken();
				gVectorDH.addElement(subCnt);

				gVectorDH.addElement(Amt1);
				gVectorDH.addElement(Amt2);

				gVectorDH.addElement("");

			} else {

				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
				gVectorDH.addElement("");
			}

			String gDH = getCaretLine(gVectorDH);
			newFile.write(gDH);
			newFile.write("\n");

			for (int i = 0; i < filledrowNo.length; i++) {
				if (filledrowNo[i] >= 0) {
					if ((SubPanel.model.getValueAt(i, 1) != null)
							&& objDDO
									.toString()
									.trim()
									.equals(
											SubPanel.model.getValueAt(i, 1)
													.toString().trim()
													.toUpperCase())) {
						getLineNum = FPU.getLineNo();
						gVectorSD.addElement(String.valueOf(getLineNum));
						gVectorSD.addElement("SD");

						if (SubPanel.model.getValueAt(i, 1) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 1)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						if (SubPanel.model.getValueAt(i, 2) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 2)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						if (SubPanel.model.getValueAt(i, 3) != null) {
							gVectorSD.addElement(SubPanel.model.getValueAt(i, 3)
									.toString().trim());

						} else
							gVectorSD.addElement("");

						if (FPU.OSUPSFlag.equalsIgnoreCase("N")) {
							if (SubPanel.model.getValueAt(i, 4) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										4).toString().trim());
							} else {
								gVectorSD.addElement("");

							}
							if (SubPanel.model.getValueAt(i, 5) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										5).toString().trim());
							} else {
								gVectorSD.addElement("");

							}
							if (FPU.corpFlag
									.equalsIgnoreCase(FPUConstants.CORP_INDIRECT_FLAG)) {
								if (SubPanel.model.getValueAt(i, 11) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 11).toString().trim());
								} else {
									gVectorSD.addElement("");

								}
							} else {
								gVectorSD.addElement("");
							}

							if (SubPanel.model.getValueAt(i, 6) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										6).toString().trim());
							} else {
								gVectorSD.addElement("--Select--");

							}

							if (SubPanel.model.getValueAt(i, 7) != null) {
								gVectorSD.addElement(SubPanel.model.getValueAt(i,
										7).toString().trim());
							} else {
								gVectorSD.addElement("--Select--");

							}

							gVectorSD.addElement(SubPanel.model.getValueAt(i, 8)
									.toString().trim());
							if (SubPanel.model.getValueAt(i, 9) != null
									&& !(SubPanel.model.getValueAt(i, 9) == "--Select--")) {
								if (SubPanel.model.getValueAt(i, 10) != null
										&& SubPanel.model.getValueAt(i, 10)
												.toString().trim().length() > 0) {
									gVectorSD.addElement((SubPanel.model
											.getValueAt(i, 9).toString().trim())
											+ "-"
											+ SubPanel.model
													.getValueAt(i, 10)
													.toString().trim());
								} else {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 9).toString().trim());
								}
							} else if (SubPanel.model.getValueAt(i, 9) != null
									&& (SubPanel.model.getValueAt(i, 9) == "--Select--")) {

								if (SubPanel.model.getValueAt(i, 10) != null) {
									gVectorSD.addElement(SubPanel.model
											.getValueAt(i, 10).toString().trim());
								}
							} else {
								gVectorSD.addElement("");
							}
						}

						String gSD = getCaretLine(gVectorSD);

						newFile.write(gSD);
						newFile.write("\n");

					}

				}
			}
		}
	}// end of method

	// Joins and empties the vector, each element followed by '^'
	private static String getCaretLine(Vector getVector) {
		// Each element is followed by ^, including the last, so [7, DH, empty] gives 7^DH^^ and an
		// empty vector gives an empty string. Elements become text by string concatenation, so a
		// null element is written as null.
		String newStr = "";

		while (!(getVector.isEmpty())) {
			// Removing from the front empties the caller's vector as it goes, and the writers rely
			// on this to reuse one vector for many records.
			newStr = newStr + getVector.remove(0) + "^";

		}
		return newStr;

	}

}
