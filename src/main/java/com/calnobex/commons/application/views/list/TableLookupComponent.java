/*
 * Presents a customizable table as a lookup component by mapping selected rows to row objects from
 * its model.
 */
package com.calnobex.commons.application.views.list;

import com.calnobex.commons.gui.ctable.AbstractCustomizableTable;

import java.awt.event.ActionListener;

public class TableLookupComponent<E> extends AbstractCustomizableTable<E> implements LookupComponent<E> {

	public E getSelectedValue() {
		int row = getSelectedRow();
		// Returns null when no row is selected.
		return row < 0 ? null : getCustomizibleTableModel().getRow(row);
	}

	public Object[] getSelectedValues() {
		int[] rows = getSelectedRows();
		Object[] values = new Object[rows.length];
		for (int i = 0; i < rows.length; i++) {
			values[i] = getCustomizibleTableModel().getRow(rows[i]);
		}
		return values;
	}

	public int getSelectedIndex() {
		return getSelectedRow();
	}

	public int[] getSelectedIndices() {
		return getSelectedRows();
	}

	@SuppressWarnings("unchecked")
	public void setSelectedValue(E value, boolean shouldScroll) {
		// Wraps the value in a one-element array, and a null value clears the selection.
		setSelectedValues(value == null ? null : (E[]) new Object[] {value});
	}

	public void setSelectedValues(E[] values) {
		// Clearing first makes the new values replace the old selection.
		clearSelection();
		for (int row = 0; values != null && row < getRowCount(); row++) {
			for (E value : values) {
				// Matches by identity, not equals, so only the very row objects are selected.
				if (value == getCustomizibleTableModel().getRow(row)) {
					addRowSelectionInterval(row, row);
				}
			}
		}
	}

	public void addSelectionListener(ActionListener listener) {
		getSelectionModel().addListSelectionListener(new SelectionActionAdapter(this, listener));
	}
}
