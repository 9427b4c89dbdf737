/*
 * Table over a SelectableTableModel. It limits the first column, the check box column, to 40
 * pixels, and select-all goes to the model; the model needs at least one column at construction.
 */
package com.calnobex.commons.gui.ctable;

import javax.swing.JTable;

public class SelectableTable extends JTable {

	public SelectableTable(SelectableTableModel model) {
		super(model);
		getColumnModel().getColumn(0).setMaxWidth(40);
	}

	public SelectableTableModel getSelectableModel() {
		return (SelectableTableModel) getModel();
	}

	public void selectAll(boolean select) {
		getSelectableModel().selectAll(select);
	}
}
