package com.calnobex.ranktracker.controllers;

/**
 * Draws the organic visits of the traffic source chosen.
 */
class TrafficSourceChangeListener extends ChartVisitsCheckBoxListener {

	TrafficSourceChangeListener(VisitsGraphPanelController controller) {
		super(controller);
	}
}
