/*
 * Static helpers for a Swing data-entry table: checking digit-only integer text, finding which
 * table rows hold data, counting them, and showing a message dialog. getFilledRows returns one
 * slot per model row, holding -1 for an empty row or the row's own index for a filled one.
 * actualRowsFilled counts the non -1 slots of that array. Which columns count as filled depends on
 * the FPU flags and user value read at call time.
 */
package cra.standalone.paosubcontr.util;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.SubPanel;

import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class FpuUtil1 {
	static Hashtable htStateCodeName = new Hashtable();
	static Hashtable htStateNameCode = new Hashtable();
	static boolean fileHasChanged = false;
	private static JFrame JdialogFrame;
	

	private FpuUtil1() {
	}

	/**
	 * Returns true only for non-blank text made entirely of ASCII digits that also parses as a
	 * long. The digit loop checks the untrimmed text, so " 12" fails on the space and "-5" fails
	 * on the minus. A twenty-digit string passes the loop but overflows the parse and returns
	 * false.
	 */
	public static boolean isInt(String field) {
		boolean isVal = true;
		if ((field.trim() == "") || (field.trim().length() == 0)) {
			isVal = false;
		} else {
			for (int i = 0; i < field.length(); i++) {
				if ((field.charAt(i) > 47) && (field.charAt(i) < 58)) {
				} else {
					// only digits are allowed
					return false;
				}
			}
			try {
				Long.parseLong(field.trim());
			} catch (Exception err) {
				return false;
			}
			if (Long.parseLong(field.trim()) < 0) {
				isVal = false;
			}
		}
		return isVal;
	}

	/**
	 * Column 0 is never inspected. A row is filled once any later column holds a non-empty value,
	 * and in the flagged columns "--Select--" also counts as empty.
	 */
	public static int[] getFilledRows(DefaultTableModel model) {
		int arrayRow[] = new int[model.getRowCount()];
		SubPanel.jTableSubDetails.getSelectedRow();
		System.out.println("model.getRowCount()" + model.getRowCount());
		System.out.println("arrayRow.length" + arrayRow.length);
		Object obj = null;

		for (int i = 0; i < arrayRow.length; i++) {
			arrayRow[i] = -1;
		}

		for (int r = 0; r < model.getRowCount(); r++) {
			for (int c = 1 ; c < (model.getColumnCount()); c++) {
				obj = model.getValueAt(r, c);
				// If both flags are "Y", the T2 branch is taken first and the OSUPS branch is
				// skipped.
				if(FPU.vpfT2Flag.equalsIgnoreCase("N") && FPU.OSUPSFlag.equalsIgnoreCase("N")){
					if (c == 6 || c == 7 || c == 8 || c == 4 || c == 9) {
						//for full details
						if (obj != null
								&& !(obj.toString()).trim().equals("--Select--")
								&& !obj.toString().equals("")
								&& FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
	
							// The break stops the column scan as soon as the row is marked, so
							// each row is marked at most once.
							arrayRow[r] = r;
							break;
	
						} else if (obj != null
								&& !(obj.toString()).trim().equals("--Select--")
								&& !obj.toString().equals("")
								&& FPU.user
										.equals(FPUConstants.UNORGANISED_SECTOR)) {
	
							arrayRow[r] = r;
							break;
						}
					} else {
						if (obj != null && !obj.toString().equals("")) {
							arrayRow[r] = r;
							break;
						}
					}
				}else if(FPU.vpfT2Flag.equalsIgnoreCase("Y")){
					//T2 selected
					if (c == 5 || c == 6 || c == 7 || c == 4) {
						//for full details
						if (obj != null
								&& !(obj.toString()).trim().equals("--Select--")
								&& !obj.toString().equals("")
								&& !FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)) {
	
							arrayRow[r] = r;
							break;
	
						} else if (obj != null
								&& !(obj.toString()).trim().equals("--Select--")
								&& !obj.toString().equals("")
								&& FPU.user
										.equals(FPUConstants.UNORGANISED_SECTOR)) {
	
							arrayRow[r] = r;
							break;
						}
					} else {
						if (obj != null && !obj.toString().equals("")) {
							arrayRow[r] = r;
							break;
						}
					}
				}else if(FPU.OSUPSFlag.equalsIgnoreCase("Y")){
					// Shifts the checked columns by three, so 4, 6, 7, 8, 9 become 7, 9, 10, 11,
					// 12.
					int u = 3; 									
					//for full details OSUPS selected
					if (c == (6+u) || c == (7+u) || c == (8+u) || c == (4+u) || c == (9+u)) {
													
						if (obj != null
								&& !(obj.toString()).trim().equals("--Select--")
								&& !obj.toString().equals("")
								&& FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
	
							arrayRow[r] = r;
							break;
	
						} else if (obj != null
								&& !(obj.toString()).trim().equals("--Select--")
								&& !obj.toString().equals("")
								&& FPU.user
										.equals(FPUConstants.UNORGANISED_SECTOR)) {
	
							arrayRow[r] = r;
							break;
						}
					} else {
						if (obj != null && !obj.toString().equals("")) {
							arrayRow[r] = r;
							break;
						}
					}
				} // FPU.OSUPSFlag.equalsIgnoreCase("Y") ends
			}
		}
		return arrayRow;
	}

	/**
	 * Counts the slots that are not -1, so {0, -1, 2} gives 2.
	 */
	public static int actualRowsFilled(int[] filledrowNo) {
		int actualRowsAdded = 0;
		for (int i = 0; i < filledrowNo.length; i++) {
			if (filledrowNo[i] != -1) {
				++actualRowsAdded;
			}
		}
		return actualRowsAdded;
	}

	public static void getMessageDlg(String msg) {
	
		// Uses JdialogFrame as the dialog's parent window.
		JOptionPane.showMessageDialog(JdialogFrame, msg);
	}


}
