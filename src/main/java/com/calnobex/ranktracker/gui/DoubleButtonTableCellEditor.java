/*
 * Cell editor whose component shows both the arrow button and a "+" button. Subclasses build the
 * renderer and handle clicks on the "+" button.
 */
package com.calnobex.ranktracker.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public abstract class DoubleButtonTableCellEditor extends ClickableTableCellEditor {

	protected abstract DoubleButtonTableCellRenderer createRenderer(TableCellEditor editor);

	public abstract void openPositionsActionPerformed(JTable table, ActionEvent event, int row, int column);

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// The cast requires the superclass to return a DoubleButtonTableCellRenderer.
		DoubleButtonTableCellRenderer renderer = (DoubleButtonTableCellRenderer) super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// The listener captures this cell's table, row and column for the handler.
		renderer.getOpenPositionsButton().addActionListener(e -> openPositionsActionPerformed(table, e, row, column));
		return renderer;
	}
}
