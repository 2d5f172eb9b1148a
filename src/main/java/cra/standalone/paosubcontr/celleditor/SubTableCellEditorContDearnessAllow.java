/*
 * Checks a dearness allowance typed into the panel's table in much the same way as the basic
 * amount editor, returning null for empty, badly formed or too long text. When FPU.unequalFlag and
 * FPU.vpfT2Flag are both "N" and column 5 is edited, a tenth of column 5 plus column 4 is written
 * into columns 7 and 8, the same cells the basic editor fills. An accepted amount is returned with
 * at least two decimals, whatever the flags. getTableCellEditorComponent records the row and
 * column that getCellEditorValue relies on.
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

public class SubTableCellEditorContDearnessAllow extends AbstractCellEditor implements TableCellEditor
{
	JComponent component = new JTextField();

	int rowTable=0;
	int colTable = 0;

    /**
     * As in the basic editor, a new CutLength document is installed for each edit, and null shows
     * as empty text.
     */
    public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int rowIndex, int vColIndex)
    {
    	 ((JTextField) component).setDocument(new CutLength(21));

    	if (value == null)	{
		    ((JTextField) component).setText("");
		} else
		    ((JTextField) component).setText((value).toString());

		rowTable=rowIndex;
		colTable = vColIndex;
		return component;
	}

    public Object getCellEditorValue() {

        SubTableModel model=FPU.fpu.panelSubDet.model;

		// An empty or badly formed entry returns null after clearing a neighbour: the column to
		// the left or, for column 4, column 5, or the edited cell itself when vpfT2Flag is "Y".
		if(((JTextField) component).getText().toString().trim().length() == 0)
		{
			FPU.getMessage("Dearness Allowance cannot be NULL ");
			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
			FPU.fpu.panelSubDet.model.setValueAt(null, rowTable,colTable-1);		  
			return null;
		}
		else if(!FPU.fpu.panelSubDet.isCorrectAmt(((JTextField) component).getText().toString().trim()))
		{
			FPU.getMessage("Dearness Allowance should be numeric and of two decimal places");
			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
			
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
			try{
			  // The text is parsed trimmed, so surrounding spaces are dropped.
			  BigDecimal amount = new BigDecimal(((JTextField) component).getText().toString().trim());
		      System.out.println("amount"+amount);

		      String amt = ((JTextField) component).getText().toString().trim();
		      System.out.println("amt.length()"+amt.length());
		      // Unlike the basic editor, too long an entry clears the edited cell itself whatever
		      // the flags. The limits are 21 characters with a decimal point and 18 without.
		      if(amt.contains("."))
		      {
		          if(amt.length()>21)
		          {
		              FPU.fpu.getError("Dearness Allowance should not exceed 20 digits(including 2 digits after decimal point)");
		              FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable);
		              return null;
		          }
		      }
		      else
		      {
		          if(amt.length()>18)
		          {
		              FPU.fpu.getError("Dearness Allowance should not exceed 20 digits(including 2 digits after decimal point)");
		              FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, colTable);
		              return null;
		          }
		      }
		      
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

			         	 	// For example, a DA of 500 with column 4 at 1000 gives (500 + 1000) ×
			         	 	// 0.1 = 150.00 in columns 7 and 8; an empty column 4 counts as zero,
			         	 	// which gives 50.00.
			         	 	if(colTable == 5)
						{
							 BigDecimal amt1 = new BigDecimal(((JTextField) component).getText().toString().trim());
							 BigDecimal amt2;
							 BigDecimal amt3 = new BigDecimal("0.00");
							 BigDecimal amtPercentage = new BigDecimal("0.1");
							 if(BasicVal!=null && !BasicVal.equals(""))
							 {
								 amt2 = new BigDecimal(BasicVal.toString());

								 System.out.println("amt1:"+amt1);
								 System.out.println("amt2:"+amt2);

								 amt3 = amt1.add(amt2).multiply(amtPercentage);
								 System.out.println("amt3:"+amt3);

								 //Round off to 2
								 amt3 = amt3.setScale(2,RoundingMode.HALF_UP);		 

								 FPU.fpu.panelSubDet.model.setValueAt(((nf.format(amt3)).toString()).replace(",",""), rowTable,colTable+2);

								 FPU.fpu.panelSubDet.model.setValueAt(((nf.format(amt3)).toString()).replace(",",""), rowTable,colTable+3);			  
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

								 FPU.fpu.panelSubDet.model.setValueAt(((nf.format(amt3)).toString()).replace(",",""), rowTable,colTable+2);

								 FPU.fpu.panelSubDet.model.setValueAt(((nf.format(amt3)).toString()).replace(",",""), rowTable,colTable+3);			  
							 }                                                                        	         
						}
		      }

		  // Zero is not rejected here: "7.5" returns "7.50" and "7" returns "7.00", while two or
		  // more decimals return the BigDecimal itself.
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
			catch(Exception e)
			{
				System.out.println(e.toString());
				// Parsing is tried again on the trimmed text, so an entry that cannot be parsed
				// throws from this catch. Otherwise the value, with commas removed, goes to column
				// 5 when column 4 is edited, or to the column to the left, and its string is
				// returned.
				BigDecimal amt1 = new BigDecimal(((JTextField) component).getText().toString().trim());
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
		
    }

    /**
     * Editing starts on a double click, or at once on any event that is not a mouse event.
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
