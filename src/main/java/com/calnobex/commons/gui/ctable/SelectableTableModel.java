/*
 * Two-column model that pairs each record with a selection flag: column 0 is an editable Boolean
 * check box, and column 1 is the record as text. Records and flags are two parallel lists of equal
 * length. setData refills both, and each change fires the matching table event.
 */
package com.calnobex.commons.gui.ctable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class SelectableTableModel extends AbstractTableModel {

	/**
	 * Decides each record's starting selection in setData.
	 */
	public interface IsSelectedRecord<T> {
		boolean isSelected(T record);
	}

	private final List<Object> records = new ArrayList<Object>();
	private final List<Boolean> selected = new ArrayList<Boolean>();

	public void setData(List<?> data, boolean select) {
		// Every record gets the same selection.
		this.<Object>setData(data, record -> select);
	}

	public <T> void setData(List<? extends T> data, IsSelectedRecord<T> isSelectedRecord) {
		// Replaces the earlier rows rather than appending, and drops their selection.
		records.clear();
		selected.clear();
		for (T record : data) {
			records.add(record);
			selected.add(isSelectedRecord.isSelected(record));
		}
		fireTableDataChanged();
	}

	public Object getRecordAt(int row) {
		return records.get(row);
	}

	/**
	 * Builds a new list each call, holding the selected records in row order.
	 */
	public List getSelectedRecords() {
		List<Object> result = new ArrayList<Object>();
		for (int i = 0; i < records.size(); i++) {
			if (selected.get(i)) {
				result.add(records.get(i));
			}
		}
		return result;
	}

	public void selectAll(boolean select) {
		for (int i = 0; i < selected.size(); i++) {
			selected.set(i, select);
		}
		fireTableDataChanged();
	}

	public int getRowCount() {
		return records.size();
	}

	public int getColumnCount() {
		return 2;
	}

	public Class<?> getColumnClass(int column) {
		return column == 0 ? Boolean.class : String.class;
	}

	public String getColumnName(int column) {
		// Every header is blank.
		return "";
	}

	public boolean isCellEditable(int row, int column) {
		return column == 0;
	}

	public Object getValueAt(int row, int column) {
		// Column 1 uses String.valueOf, so a null record shows as "null".
		return column == 0 ? selected.get(row) : String.valueOf(records.get(row));
	}

	public void setValueAt(Object value, int row, int column) {
		// Writes the selection flag no matter which column is named, so the value must be a
		// Boolean; only column 0 is editable.
		selected.set(row, (Boolean) value);
		fireTableCellUpdated(row, column);
	}

	public boolean isSelected(int row) {
		return selected.get(row);
	}

	public void setSelected(int row, boolean select) {
		selected.set(row, select);
		fireTableRowsUpdated(row, row);
	}
}
