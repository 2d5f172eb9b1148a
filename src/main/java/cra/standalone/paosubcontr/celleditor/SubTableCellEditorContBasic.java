/*
 * Checks an amount typed into a cell of the panel's table model. If the text is empty, badly
 * formed, zero or too long, it shows a message, marks the cell in error and returns null. When
 * FPU.unequalFlag and FPU.vpfT2Flag are both "N", an edit of column 4 also writes a tenth of
 * column 4 plus column 5 into columns 7 and 8, and the amount is returned with at least two
 * decimals. getTableCellEditorComponent must run first, because it records the row and column that
 * getCellEditorValue reads and writes.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorContBasic extends AbstractCellEditor implements TableCellEditor
{
	JComponent component = new JTextField();

	int rowTable=0;
	int colTable = 0;

    /**
     * A fresh CutLength document is installed on each call, so no text from the previous edit
     * remains; a null cell value shows as an empty field.
     */
    public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int rowIndex, int vColIndex)
    {
    	 ((JTextField) component).setDocument(new CutLength(21));

    	if (value == null)	{
		    ((JTextField) component).setText("");
		} else{
		    ((JTextField) component).setText((value).toString());
		}
    	// These indices are the only link to the later getCellEditorValue, which uses them for
    	// every model write and every error mark.
    	rowTable=rowIndex;
		colTable = vColIndex;
		return component;
	}

    /**
     * Each early exit returns null, which the table stores as the cell value; neighbouring columns
     * may already have been changed by then.
     */
    public Object getCellEditorValue() {
    	try{
            SubTableModel model=FPU.fpu.panelSubDet.model;

			if(((JTextField) component).getText().toString().trim().length() == 0)
			{
				FPU.getMessage("Basic Amount cannot be NULL ");
				FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
				FPU.fpu.panelSubDet.model.setValueAt(null, rowTable,colTable-1);
				return null;
			}
			else if(!FPU.fpu.panelSubDet.isCorrectAmt(((JTextField) component).getText().toString().trim()))
			{
				FPU.getMessage("Basic amount should be numeric and of two decimal places");
				FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);

				// When the format check fails in column 4, column 5 is cleared unless vpfT2Flag is
				// "Y", in which case the edited cell itself is cleared; in any other column, the
				// column to the left is cleared.
				if(colTable == 4)
				{
					if(! (FPU.vpfT2Flag.equalsIgnoreCase("Y")))
						FPU.fpu.panelSubDet.model.setValueAt(null, rowTable,colTable+1);
					else 
						model.setValueAt(null, rowTable,colTable);
				}
				else
					FPU.fpu.panelSubDet.model.setValueAt(null, rowTable,colTable-1);
				return null;
			}
			else
			{
				Object str = "";
				str = FPU.fpu.panelSubDet.model.getValueAt(rowTable,4);
				// This check runs only when column 4 of the row already holds a value, and it
				// rejects the edit only when the typed amount and that stored value both equal
				// zero.
				if(str!=null && !str.equals(""))
				{
				BigDecimal amt1 = new BigDecimal(((JTextField) component).getText().toString().trim());
				BigDecimal amt2 = new BigDecimal(str.toString());

				BigDecimal amt3 = new BigDecimal("0.00");

				System.out.println("amt1:"+amt1);
				System.out.println("amt2:"+amt2);

				if(amt1.compareTo(amt3) == 0 && amt2.compareTo(amt3) == 0 && amt1.compareTo(amt2) == 0)
				{
					FPU.getMessage("Basic Salary should not be zero.");					 
					FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable);
					FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
					return null;
				}
				 
				FPU.fpu.panelSubDet.model.setValueAt(amt1+"0", rowTable, colTable);
				}

				// The text is parsed trimmed, so surrounding spaces are dropped.
				BigDecimal amount = new BigDecimal(((JTextField) component).getText().toString().trim());

				BigDecimal amt0 = new BigDecimal("0.00");
				// compareTo ignores scale, so "0", "0.0" and "0.00" are all rejected here.
				if(amount.compareTo(amt0) == 0)
				{
					FPU.getMessage("Basic Salary should not be zero.");					 
					FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable);
					FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
					return null;
				}

				FPU.fpu.panelSubDet.model.setValueAt(amount+"0", rowTable, colTable);

				System.out.println("amount"+amount);
				String amt = ((JTextField) component).getText().toString().trim();
				System.out.println("amt.length()"+amt.length());
				// A point is part of the character count, so with a point up to 21 characters pass
				// (18 digits, the point and 2 decimals); without one, up to 18 characters pass.
				if(amt.contains("."))
				{
					if(amt.length()>21)
					{
						FPU.fpu.getError("Basic Amount should not exceed 20 digits(including 2 digits after decimal point)");
						// The neighbouring column is cleared only when unequalFlag is "N": column
						// 5 for column 4, otherwise the column to the left.
						if(FPU.unequalFlag.equalsIgnoreCase("N"))
						{
							if(colTable == 4)
								FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable+1);
							else
								FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable-1);
						}
						return null;
					}
				}
				else
				{
					if(amt.length()>18)
					{
						FPU.fpu.getError("Basic Amount should not exceed 20 digits(including 2 digits after decimal point)");
						if(FPU.unequalFlag.equalsIgnoreCase("N"))
						{
							if(colTable == 4)
								FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable+1);
							else
								FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable-1);
						}
						return null;
					}
				}

				// If either flag is not "N", a valid amount still ends in a null return, even
				// though the cell was written above.
				if(FPU.unequalFlag.equalsIgnoreCase("N") && FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
					System.out.println("inside");
					Locale locale = Locale.ENGLISH;
					NumberFormat nf = NumberFormat.getNumberInstance(locale);
					nf.setMinimumFractionDigits(2);
					nf.setMaximumFractionDigits(2);		         

					Object BasicVal = null;
					Object DAVal = null; 
					BasicVal = FPU.fpu.panelSubDet.model.getValueAt(rowTable,4);
					DAVal = FPU.fpu.panelSubDet.model.getValueAt(rowTable,5);

					FPU.fpu.panelSubDet.amount=null;
					if(colTable == 4)
					{
						BigDecimal amt1 = new BigDecimal(((JTextField) component).getText().toString().trim());
						BigDecimal amt2;
						BigDecimal amt3 = new BigDecimal("0.00");
						// The result is a tenth of the typed amount plus column 5, rounded half
						// up. For example, 1000 and 500 give 150.00 in columns 7 and 8, while
						// 15000 and 5000 give "2,000.00" from the English format, which becomes
						// 2000.00 once the comma is stripped. An empty column 5 counts as zero.
						BigDecimal amtPercentage = new BigDecimal("0.1");
						if(DAVal!=null && !DAVal.equals(""))
						{
							amt2 = new BigDecimal(DAVal.toString());

							System.out.println("amt1:"+amt1);
							System.out.println("amt2:"+amt2);

							amt3 = amt1.add(amt2).multiply(amtPercentage);
							System.out.println("amt3:"+amt3);

							//Round off to 2
							amt3 = amt3.setScale(2,RoundingMode.HALF_UP);		 

							FPU.fpu.panelSubDet.model.setValueAt(((nf.format(amt3)).toString()).replace(",",""), rowTable,colTable+3);

							FPU.fpu.panelSubDet.model.setValueAt(((nf.format(amt3)).toString()).replace(",",""), rowTable,colTable+4);			  
						}
						else
						{
							amt2 = new BigDecimal("0.00");

							System.out.println("amt1:"+amt1);
							System.out.println("amt2:"+amt2);

							amt3 = amt1.add(amt2).multiply(amtPercentage);
							System.out.println("amt3:"+amt3);	

							//Round off to 2
							amt3 = amt3.setScale(2,RoundingMode.HALF_UP);		 				  

							FPU.fpu.panelSubDet.model.setValueAt(((nf.format(amt3)).toString()).replace(",",""), rowTable,colTable+3);

							FPU.fpu.panelSubDet.model.setValueAt(((nf.format(amt3)).toString()).replace(",",""), rowTable,colTable+4);			  
						}		         
					}

					// Padding works on the BigDecimal's own text: "12.5" returns "12.50" and "12"
					// returns "12.00", while two or more decimals return the BigDecimal itself.
					if(amount.toString().contains("."))
					{
						int indexOfDecimal = amount.toString().lastIndexOf(".");
						int afterDecimalDigit = amount.toString().length() - indexOfDecimal - 1;
						System.out.println("afterDecimalDigit::"+afterDecimalDigit);
						if(afterDecimalDigit<2)
							return amount+"0";
						else
							return amount;
					}
					else
						return amount+".00";
				}
				else
					return null;
			}

    	}
    	catch(Exception e)
		{
    		
    		// Any exception above ends up here. The text is parsed again, so text that still fails
    		// to parse throws out of this method.
    		System.out.println(e.toString());
			BigDecimal amt1 = new BigDecimal(((JTextField) component).getText().toString().trim());
			
    		// In this mode, the parsed value is copied with commas removed into column 5 when
    		// column 4 is edited, or into the column to the left otherwise; the plain string is
    		// returned either way.
    		if(FPU.unequalFlag.equalsIgnoreCase("N") && !FPU.vpfT2Flag.equalsIgnoreCase("Y"))
	    		{
	    			if(colTable == 4)
	        			FPU.fpu.panelSubDet.model.setValueAt(((amt1.toString()).replace(",","")), rowTable, colTable+1);
	            		else     		
	        			FPU.fpu.panelSubDet.model.setValueAt(((amt1.toString()).replace(",","")), rowTable, colTable-1);
    			return (amt1.toString()) ;
	    		}
    		else
	    		return (amt1.toString());
		}
    }

    /**
     * A mouse event starts editing only on a double click; any other event, such as a key press,
     * starts editing at once.
     */
    public boolean isCellEditable(EventObject evt)
    {
        if (evt instanceof MouseEvent)
        {
            if (((MouseEvent)evt).getClickCount() >= 2)
            	return true;
			else
				return false;
        }
        return true;
    }
}
