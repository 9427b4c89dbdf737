/*
 * Action listener that asks the suggestor type controller to refresh its suggestor whenever the
 * type control fires; the event itself is not inspected.
 */
package com.calnobex.ranktracker.controllers.suggest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SuggestTypeActionListener implements ActionListener {

	private final SelectSuggestorTypePanelController controller;

	SuggestTypeActionListener(SelectSuggestorTypePanelController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		SelectSuggestorTypePanelController.refreshSuggestor(controller);
	}
}
