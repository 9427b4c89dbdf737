/*
 * Header panel pairing a visits chart in the center with organic traffic sources on the east;
 * refreshData needs initController to have created the sub-controllers first.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.awt.Dimension;

public class ChartHeaderInfoVisitsPanelController extends PanelController {

	private ChartVisitsPanelController chartVisitsPanelController;
	private OrganicVisitsSourcesPanelController trafficSourcesPanelController;

	protected LocalizedPanel createView() {
		return new LocalizedPanel(new BorderLayout()) {
			public Dimension getMaximumSize() {
				// Width may grow without limit while height stays at the preferred value, so
				// layouts that honor maximum size do not stretch it vertically.
				return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
			}
		};
	}

	protected void initController() throws Exception {
		chartVisitsPanelController = (ChartVisitsPanelController) createSubController(ChartVisitsPanelController.class, BorderLayout.CENTER);
		trafficSourcesPanelController = (OrganicVisitsSourcesPanelController) createSubController(OrganicVisitsSourcesPanelController.class, BorderLayout.EAST);
	}

	protected void refreshData() {
		trafficSourcesPanelController.invalidateData();
	}

	public ChartVisitsPanelController getChartVisitsPanelController() {
		return chartVisitsPanelController;
	}

	public OrganicVisitsSourcesPanelController getTrafficSourcesPanelController() {
		return trafficSourcesPanelController;
	}
}
