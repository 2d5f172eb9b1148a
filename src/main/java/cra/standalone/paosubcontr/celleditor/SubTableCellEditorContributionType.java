/*
 * Edits a contribution type cell with a combo box built from FPUConstants.strContributionType.
 * When the third type is chosen in column 4, it forces column 5 of the same row to "0.00", showing
 * a message if that column held a non-zero amount.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorContributionType extends DefaultCellEditor implements TableCellEditor
{
      /**
       * This field is static, so every instance of this editor shares one combo box and its
       * selection.
       */
      public static final JComboBox component = new JComboBox(FPUConstants.strContributionType);
      int rowTable =0;
      int colTable = 0;

	
      public SubTableCellEditorContributionType()
      {
           super(component);
      }


      public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int rowIndex, int vColIndex)
      {
		  component.setSelectedItem(value);
		  rowTable=rowIndex;
		  colTable = vColIndex;
		  return component;
      }

      public Object getCellEditorValue()
      {
	      // Column 5 is set even when it was empty. A non-zero value such as 12.50 is replaced
	      // after a message, while 0 or 0.00 stays because compareTo ignores scale; the selected
	      // item is returned in every case.
	      if(colTable==4 && FPUConstants.strContributionType[2].equals(component.getSelectedItem()))
	      {
	    	  if(FPU.fpu.panelSubDet.model.getValueAt(rowTable,5)!=null && !FPU.fpu.panelSubDet.model.getValueAt(rowTable,5).equals(""))
	    	  {
	    		  BigDecimal amount = new BigDecimal(FPU.fpu.panelSubDet.model.getValueAt(rowTable,5).toString().trim());
	    		  BigDecimal amount2 = new BigDecimal("0.00");
	    		  if(amount.compareTo(amount2)!=0)
	    		  {
    	    		  FPU.getMessage("Employer's contribution should be 0.00 for Tier II");
    	    		  FPU.fpu.panelSubDet.model.setValueAt("0.00", rowTable, 5);
    	    	  }
	    	  }
	    	  else
	    		  FPU.fpu.panelSubDet.model.setValueAt("0.00", rowTable, 5);
	      }
	      return component.getSelectedItem();
      }
}
