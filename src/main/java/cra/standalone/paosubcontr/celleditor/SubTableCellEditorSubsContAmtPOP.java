package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.CutLength;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

//This class is used to set CellEditor for Subscriber Cont Amount column of JTable of Subscriber Any Other Component Routine Table 
public class SubTableCellEditorSubsContAmtPOP extends AbstractCellEditor implements
        TableCellEditor {
	
    JComponent component = new JTextField();
    
    int rowTable = 0;
    int colTable = 0;
    
    //This method is overriden for JTable Editor Component
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int rowIndex, int vColIndex) {
    	
            ((JTextField)component).setDocument( new CutLength(21));
            if(value==null)
            	((JTextField)component).setText("");
            else
            	((JTextField)component).setText((String) value); 
            rowTable = rowIndex;
            colTable = vColIndex;
            return component;
    }
    
    //This method is used to validate contribution amount
    public Object getCellEditorValue() {
    	
    	String value=null;
    	// Keeps two to three decimals: "5" becomes "5.00" and "3.1" becomes "3.10".
    	DecimalFormat df = new DecimalFormat("#0.00#");
    	BigDecimal formatedAmt = new BigDecimal(0);
    	
    	//check whether value in Subscriber Contribution Amount column is null
        if(colTable == 6){	
        	// Column 6 is the subscriber amount and may not be blank; column 5, the employer
        	// amount, is handled below.
        	if(((JTextField)component).getText()==null || ((JTextField)component).getText().trim().equals("")) {
        			FPU.getMessage("Subscriber Cont Amount must not be null");
        			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
        			return  null;
        	}	
        }
        
        if(colTable == 5){	
        	if(((JTextField)component).getText()==null || ((JTextField)component).getText().trim().equals("")) {
        		// Column 4 holds the tier; a blank employer amount becomes "0.00" for Tier II and
        		// null otherwise, with no error mark in either case.
        		if(FPU.fpu.panelSubDet.model.getValueAt(rowTable,4).equals(FPUConstants.strContributionType[2]))	{
        			FPU.getMessage("Employer contribution should be 0.00 for Tier II");
        			return "0.00";
        		}
        		else 	{
        			return null;
        		}
        	}
        }
        
        //check whether value in Subscriber Contribution Amount/ Employer Contribution Amount  column is numeric
        if(!FPU.fpu.panelSubDet.isCorrectAmt(((JTextField)component).getText().toString().trim())) {
    			FPU.getMessage("Contribution Amount should be Numeric and should not exceed 20 digits(including 2 digits after decimal point)");
    			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
    			return null;
        }
        
        //check whether value in Subscriber Contribution Amount column is Zero
        if(colTable == 6){
        	BigDecimal value1 = new BigDecimal(((JTextField)component).getText().toString().trim());
        	BigDecimal value2 = new BigDecimal("0.00");
        	// compareTo ignores scale, so "0", "0.0" and "0.000" are all rejected.
        	if(value1.compareTo(value2) == 0) {
        		FPU.getMessage("Amount must be greater than "+value2);
    			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
    			return null;
        	}
        }
        
        //for Tier II, Employer Contribution Amount above zero is reset to zero
        if(colTable == 5){
        	if(FPU.fpu.panelSubDet.model.getValueAt(rowTable,4).equals(FPUConstants.strContributionType[2])) {
        	BigDecimal value1 = new BigDecimal(((JTextField)component).getText().toString().trim());
        	System.out.println("valuE"+value1);
        	BigDecimal value2 = new BigDecimal("0.00");
        	// For Tier II any positive employer amount is replaced by "0.00"; zero or negative
        	// values go on to the length check.
        	if(value1.compareTo(value2) == 1) {
        		FPU.getMessage("Employer's contribution should be  "+value2+" for Tier II");
        		value =  df.format(value2);
        		return value;
        	}
        }
        }
        
        //check whether the digits are within 20
        try {
        	
			formatedAmt=new BigDecimal(((JTextField)component).getText().toString().trim());
			// Formatting can add digits, so the length is checked after it: "1234.5" gives
			// "1234.50".
			value = df.format(formatedAmt);
			
			// 21 characters allow 18 integer digits, the point and two decimals; a sign or a third
			// decimal leaves room for fewer integer digits.
			if(value.length()<=21){
				
				 return value;
            
			}  
			else {
	    			FPU.getMessage("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
	    			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
	    			return null;
			}
			
		} catch (NumberFormatException nf) {
			FPU.getMessage("Contribution amount should be numeric and of two decimal places");
			FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
			return null;
		}
    }
    
    //This method is overriden to trigger editing a cell by double click
    public boolean isCellEditable(EventObject evt){
		if(evt instanceof MouseEvent){
			if(((MouseEvent)evt).getClickCount() >= 2)
				return true;
			else
				return false;
		}else
			return true;
	}
    
}
