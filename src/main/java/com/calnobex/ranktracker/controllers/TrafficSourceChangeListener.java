/*
 * Behaves exactly like ChartVisitsCheckBoxListener for the given visits graph controller.
 */
package com.calnobex.ranktracker.controllers;

class TrafficSourceChangeListener extends ChartVisitsCheckBoxListener {

	TrafficSourceChangeListener(VisitsGraphPanelController controller) {
		super(controller);
	}
}
