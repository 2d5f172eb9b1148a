/*
 * Edits an eight-character DDMMYYYY salary date cell. getTableCellEditorComponent records the cell
 * being edited, and getCellEditorValue later uses that row and column to mark or clear the cell's
 * error state. The checks run in order: length, numeric form, month, day, then calendar validity.
 * A failed check shows a message and returns null, and a passing value is returned in upper case.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CheckLengthOnly;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

//This class is used to set CellEditor for Salary Date column of JTable of Subscriber Any Other Component Routine Table
public class SubTableCellEditorSalaryDate  extends AbstractCellEditor implements TableCellEditor {
	
    JComponent component = new JTextField();
    
    /**
     * Row and column of the cell last opened; getCellEditorValue takes no arguments, so it relies
     * on these to mark the right cell.
     */
    int rowTable = 0;
    int colTable = 0;
    
    //This method is overriden for JTable Editor Component
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int rowIndex, int vColIndex) {
    	
            ((JTextField)component).setDocument( new CheckLengthOnly(8));
            if(value==null)
            	((JTextField)component).setText(null);
            else
            	((JTextField)component).setText((String) value);
            rowTable = rowIndex;
            colTable = vColIndex;
            return component;
    }
    
    //This method is used to verify Salary Date
    public Object getCellEditorValue()	{
    	
    	String fileCreationDate = null;
    	if(((JTextField)component).getText().toString().trim().length() != 8)	{
    		FPU.getMessage("Invalid DATE range : Length should be 8 characters");
    		FPU.fpu.setErrorAt(rowTable,colTable);
            return null;
    	}
    	try {
			// Parsing as a long rejects text with non-digit characters, and the exception falls to
			// the catch below, which reports an invalid date.
			Long.parseLong(((JTextField)component).getText().toString().trim());
			// The error mark is cleared once the text parses as a number; a failing day, month
			// or calendar check marks the cell again.
			FPU.fpu.setNoErrorAt(rowTable,colTable);
			System.out.println("((JTextField)component).getText().toString().trim()"+((JTextField)component).getText().toString().trim());
			if(!((JTextField)component).getText().toString().trim().equals("")) {
				// The day, month and year are cut from the untrimmed text by fixed positions:
				// characters 0-1 are the day, 2-3 the month and 4-7 the year.
				fileCreationDate = ((JTextField)component).getText();
				String day = fileCreationDate.substring(0, 2);
				String month = fileCreationDate.substring(2, 4);
				String year = fileCreationDate.substring(4, 8);
				if ((Integer.parseInt(month)<1) || (Integer.parseInt(month)>12))
				{
					FPU.getMessage("Salary Date Month is invalid");
					FPU.fpu.setErrorAt(rowTable,colTable);
					return null;
				}
				else if ((Integer.parseInt(day)<1) || (Integer.parseInt(day)>31))
				{
					FPU.getMessage("Salary Date Day is invalid");
					FPU.fpu.setErrorAt(rowTable,colTable);
					return null;
				} 
				else if (isDate(fileCreationDate))
				{
					FPU.getMessage("Salary Date  is invalid");
					FPU.fpu.setErrorAt(rowTable,colTable);
					return null;
				}
			}	
			return ((JTextField)component).getText().toUpperCase();
		} catch (Exception e) {
			FPU.getMessage("Invalid DATE ");
			FPU.fpu.setErrorAt(rowTable,colTable);
	            return null;
		}
	}
    
    //This method is overriden to trigger editing a cell by double click
    public boolean isCellEditable(EventObject evt){
		// Mouse events start editing only on a double click, while keyboard and other events start
		// it at once.
		if(evt instanceof MouseEvent){
			if(((MouseEvent)evt).getClickCount() >= 2){
				return true;
			}else
				return false;
		}else
			return true;
	}
	
	/**
	 * Returns an error flag that is true when the text is not exactly eight characters, has a
	 * non-numeric part, or fails checkValidation.
	 */
	public static boolean isDate(String date1) {
		boolean errorDate = false;
		if (date1.trim() != "" && date1.trim().length() != 0 && date1.trim().length() == 8 && date1.length() == 8) {
			String dd = date1.substring(0, 2);
			String mm = date1.substring(2, 4);
			String yy = date1.substring(4, 8);
			try {
				if (checkValidation(Integer.parseInt(yy),Integer.parseInt(mm), Integer.parseInt(dd)))
					errorDate = false;
				else
					errorDate = true;
			} catch (Exception e) {
				errorDate = true;
			}
		} else
			errorDate = true;
		return errorDate;
	}
	/**
	 * Leap years are divisible by 4, except centuries not divisible by 400, so 1900 is not a leap
	 * year and 2000 is.
	 */
	private static boolean isLeap(int year) {
		if (year % 4 == 0) {
			if (year % 100 != 0 || year % 400 == 0)
				return true;
		}
		return false;
	}
	protected static boolean checkValidation(int iYear, int iMonth, int iDay) {
		// Years outside 1200 to 3099 are rejected before the day or month is checked.
		if (iYear < 1200 || iYear > 3099)
			return false;
		else if (iDay < 1 || iDay > 31 || iMonth < 1 || iMonth > 12)
			return false;
		if (!isLeap(iYear) && iMonth == 2 && iDay > 28)
			return false;
		if (isLeap(iYear) && iMonth == 2 && iDay > 29)
			return false;
		// Months 4, 6, 9 and 11 allow at most 30 days, and other months pass with up to 31.
		if (iMonth == 4 || iMonth == 6 || iMonth == 9
				|| iMonth == 11) {
			if (iDay > 30)
				return false;
		}
		return true;
	}
}
