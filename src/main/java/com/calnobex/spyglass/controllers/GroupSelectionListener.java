/*
 * Forwards list selection changes from a keyword analysis panel to the enclosing analyze dialog,
 * ignoring events while the selection is still adjusting. The panel's window controller must be an
 * AnalyzeDialogController.
 */
package com.calnobex.spyglass.controllers;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class GroupSelectionListener implements ListSelectionListener {
	private final AnalyzeKeywordPanelController controller;

	GroupSelectionListener(AnalyzeKeywordPanelController controller) {
		this.controller = controller;
	}

	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting()) {
			((AnalyzeDialogController) controller.getWindowController()).groupSelectionChanged();
		}
	}
}
