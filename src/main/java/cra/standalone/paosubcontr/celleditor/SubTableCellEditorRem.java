package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.CutLength;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

//This is the class for editing Remark column of Subscriber's Detail JTable of Subscriber Any Other Component Routine Table
public class SubTableCellEditorRem extends AbstractCellEditor implements TableCellEditor {
	
    /**
     * One text field serves every row; each edit start gives it a fresh CutLength document and
     * reloads the text.
     */
    JComponent component = new JTextField();
    
    /**
     * Row and column of the cell being edited, stored when editing starts and read back when the
     * value is validated.
     */
    int rowTable = 0;
    int colTable = 0;
    
    //This method is overriden for JTable Editor Component
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int rowIndex, int vColIndex) {
    	
            // 'value' 75 chars towards JTextField
            ((JTextField)component).setDocument( new CutLength(75));
            if(value==null)
            	((JTextField)component).setText("");
            else
            	((JTextField)component).setText((String) value); 
            rowTable = rowIndex;
            colTable = vColIndex;
            return component;
    }
    
    //This method is overriden to validate entry made to Remark column of Subscriber's Detail JTable
    public Object getCellEditorValue() {
    	
    	// The empty-remark rule applies only when vpfT2Flag is "N", ignoring case.
    	if (FPU.vpfT2Flag.equalsIgnoreCase("N")){
    		if(FPUConstants.strContType[2].equals(SubPanel.model.getValueAt(rowTable,8)) && FPUConstants.strArrearsRemark[8].equals(SubPanel.model.getValueAt(rowTable,9)) && (((JTextField)component).getText().toString().trim().length() == 0))	{
    		FPU.getMessage("Remarks cannot be empty when Arrear Remark is Others ");
    		FPU.fpu.panelSubDet.setErrorAt(rowTable,colTable);
    		// The cell receives an empty string and stays marked as an error.
    		return "";
    }}
    		FPU.fpu.panelSubDet.setNoErrorAt(rowTable,colTable);
            return ((JTextField)component).getText();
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
