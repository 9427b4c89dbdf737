/*
 * Table model that gets each cell by applying a column's value function to the record in that row.
 * Records and their selection flags are kept by SelectableTableModel, while the column list, set
 * by AbstractCustomizableTable, decides the column count, names and which cells are editable.
 */
package com.calnobex.commons.gui.ctable;

import java.util.ArrayList;
import java.util.List;

public class CustomizibleTableModel<T> extends SelectableTableModel {

	private List<AbstractCustomizableTable.Column<T>> columns = new ArrayList<AbstractCustomizableTable.Column<T>>();

	void setColumns(List<AbstractCustomizableTable.Column<T>> columns) {
		// The list is copied, so later changes to the caller's list leave the columns alone. The
		// structure event makes the table rebuild its columns.
		this.columns = new ArrayList<AbstractCustomizableTable.Column<T>>(columns);
		fireTableStructureChanged();
	}

	public void setData(List<? extends T> data) {
		// Every new row starts unselected.
		setData(data, false);
	}

	/**
	 * The stored record is cast to T without a check, so the records given to setData must be of
	 * type T.
	 */
	@SuppressWarnings("unchecked")
	public T getRow(int row) {
		return (T) getRecordAt(row);
	}

	public int getColumnCount() {
		return columns.size();
	}

	public String getColumnName(int column) {
		return columns.get(column).name;
	}

	public Class<?> getColumnClass(int column) {
		// Every column reports Object, so renderers and editors are not chosen by value type.
		return Object.class;
	}

	public boolean isCellEditable(int row, int column) {
		// A cell is editable only if its column has an editor and its value is not null.
		return columns.get(column).editor != null && getValueAt(row, column) != null;
	}

	public Object getValueAt(int row, int column) {
		return columns.get(column).value.apply(getRow(row));
	}

	public void setValueAt(Object value, int row, int column) {
	}
}
