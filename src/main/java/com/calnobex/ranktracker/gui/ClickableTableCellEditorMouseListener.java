/*
 * Ends cell editing when the pointer leaves the editor component.
 */
package com.calnobex.ranktracker.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickableTableCellEditorMouseListener extends MouseAdapter {

	private final ClickableTableCellEditor editor;

	ClickableTableCellEditorMouseListener(ClickableTableCellEditor editor) {
		this.editor = editor;
	}

	public void mouseExited(MouseEvent e) {
		// Exit events also fire when the pointer moves onto a child such as a cell button; the
		// bounds check keeps editing going in that case.
		if (!e.getComponent().contains(e.getPoint())) {
			editor.stopCellEditing();
		}
	}
}
