/*
 * On any action from a visits chart check box, marks the site visits chart controller's data
 * invalid.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class ChartVisitsCheckBoxListener extends ErrorProofActionListener {

	private final VisitsGraphPanelController controller;

	ChartVisitsCheckBoxListener(VisitsGraphPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformedProofed(ActionEvent e) {
		VisitsGraphPanelController.getSiteVisitsChartPanelController(controller).invalidateData();
	}
}
