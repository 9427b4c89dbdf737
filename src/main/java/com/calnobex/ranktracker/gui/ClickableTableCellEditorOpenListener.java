/*
 * Action listener bound to one table cell: it keeps the table, row and column given at creation
 * and passes them, with each event, to the editor's four-argument actionPerformed.
 */
package com.calnobex.ranktracker.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

class ClickableTableCellEditorOpenListener implements ActionListener {

	private final ClickableTableCellEditor editor;
	private final JTable table;
	private final int row;
	private final int column;

	ClickableTableCellEditorOpenListener(ClickableTableCellEditor editor, JTable table, int row, int column) {
		this.editor = editor;
		this.table = table;
		this.row = row;
		this.column = column;
	}

	public void actionPerformed(ActionEvent event) {
		editor.actionPerformed(table, event, row, column);
	}
}
