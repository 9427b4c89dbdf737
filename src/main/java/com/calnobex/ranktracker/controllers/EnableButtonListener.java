/*
 * Turns the competitors selected in the competitors panel on or off when an action fires. A flag
 * fixed at construction decides which, and it defaults to enabling.
 */
package com.calnobex.ranktracker.controllers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableButtonListener implements ActionListener {

	private final ManageCompetitorsPanelController controller;
	/**
	 * True enables and false disables for every action this listener receives.
	 */
	private final boolean enable;

	EnableButtonListener(ManageCompetitorsPanelController controller) {
		this(controller, true);
	}

	EnableButtonListener(ManageCompetitorsPanelController controller, boolean enable) {
		this.controller = controller;
		this.enable = enable;
	}

	public void actionPerformed(ActionEvent e) {
		ManageCompetitorsPanelController.accessSetSelectedCompetitorsEnabled(controller, enable);
	}
}
