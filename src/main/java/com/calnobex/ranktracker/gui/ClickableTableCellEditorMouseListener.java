package com.calnobex.ranktracker.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Ends the editing of a clickable cell once the mouse leaves it.
 */
class ClickableTableCellEditorMouseListener extends MouseAdapter {

	private final ClickableTableCellEditor editor;

	ClickableTableCellEditorMouseListener(ClickableTableCellEditor editor) {
		this.editor = editor;
	}

	public void mouseExited(MouseEvent e) {
		if (!e.getComponent().contains(e.getPoint())) {
			editor.stopCellEditing();
		}
	}
}
