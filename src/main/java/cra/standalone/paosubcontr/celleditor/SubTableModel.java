package cra.standalone.paosubcontr.celleditor;

import javax.swing.table.DefaultTableModel;

/**
 * Model of the contribution grid. Column 0 numbers the rows and is not edited.
 */
public class SubTableModel extends DefaultTableModel {

	public SubTableModel(Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
	}

	public boolean isCellEditable(int row, int column) {
		return column != 0;
	}
}
