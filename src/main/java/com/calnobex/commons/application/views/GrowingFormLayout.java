/*
 * Appends pref-sized columns and rows to a panel's FormLayout until it has at least the given
 * counts, and never removes any.
 */
package com.calnobex.commons.application.views;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import javax.swing.JPanel;

public final class GrowingFormLayout {

	private GrowingFormLayout() {
	}

	public static void grow(JPanel form, int columns, int rows) {
		// The panel must use a FormLayout, or this cast throws ClassCastException.
		FormLayout layout = (FormLayout) form.getLayout();
		while (layout.getColumnCount() < columns) {
			layout.appendColumn(ColumnSpec.decode("pref"));
		}
		while (layout.getRowCount() < rows) {
			layout.appendRow(RowSpec.decode("pref"));
		}
	}
}
