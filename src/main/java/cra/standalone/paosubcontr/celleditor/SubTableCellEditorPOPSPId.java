/*
 * Edits a seven-digit DDO registration number and accepts it only when its last digit equals the
 * first six digits taken modulo 7. Any other input shows a message, marks the cell through FPU.fpu
 * and yields null.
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

public class SubTableCellEditorPOPSPId extends AbstractCellEditor implements TableCellEditor
{
	JComponent component = new JTextField();

	int rowTable=0;
	int colTable = 0;

    public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int rowIndex, int vColIndex)
    {

		((JTextField) component).setDocument(new CheckLengthOnly(7));
   	
		// The cell value must be null or a String, since it is cast directly.
		if (value == null)
			((JTextField) component).setText(null);
		else
		    ((JTextField) component).setText((String) (value));
	
		rowTable = rowIndex;
		colTable = vColIndex;
		return component;
   	}

    public Object getCellEditorValue()
	{
		String AIN = (((JTextField) component).getText()).toString().trim();
		// The length is checked on the trimmed text, so surrounding spaces do not count toward the
		// seven.
		if(AIN.length() != 7)
		{
			FPU.getMessage("DDO Reg. No. should be Integer of Length 7");
			FPU.fpu.setErrorAt(rowTable,colTable);
			return null;
		}
		else
		{
			try{
				int ain = Integer.parseInt(AIN);
				System.out.println("DDO Reg. No."+ain);
				// For example, 1234564 splits into 123456 and 4; since 123456 = 7 × 17636 + 4, the
				// remainder 4 matches and the number is accepted, while 1234563 is rejected.
				int div = ain/10;
				int quo = div/7;
				int rem = div - (7 * quo);
				int mod = ain%10;

				if(rem != mod)
				{
					FPU.getMessage("Please enter a valid DDO Reg. No.");
					FPU.fpu.setErrorAt(rowTable,colTable);
					return null;
				}
			}
	    	catch(NumberFormatException ne)
	    	{
				FPU.getMessage("DDO Reg. No. should be Integer of Length 7");
				FPU.fpu.setErrorAt(rowTable,colTable);
				return null;
	    	}
		}
		// The untrimmed text is returned, although the checks above used its trimmed form.
		return ((JTextField) component).getText();
	}

    /**
     * Editing starts on a double click, or at once on any event that is not a mouse event.
     */
    public boolean isCellEditable(EventObject evt)
    {
        if (evt instanceof MouseEvent)
        {
            if (((MouseEvent)evt).getClickCount() >= 2) 
			{
				return true;
			}
			else
			{
				return false;
			}
        }
        return true;
    }
}
