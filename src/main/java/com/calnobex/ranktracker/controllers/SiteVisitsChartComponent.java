/*
 * Visits chart panel whose rank slider maximum is never below
 * VisitsGraphPanelController.MAX_HARDCODED_SLIDER_VALUE.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.views.Chart;
import com.calnobex.commons.gui.chart.views.NewRangedChartPanel;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

class SiteVisitsChartComponent extends NewRangedChartPanel {

	SiteVisitsChartComponent(RTSiteVisitsChartPanelController controller, SiteVisitsChartData data) {
		super(new Chart(new RankTrackerStringKey("Visits"), true, false));
		setChartData(data);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void setChartData(ChartData<?> data) {
		// Null slider values become an empty array, which falls back to the hard-coded maximum.
		// Otherwise the last value is used when it is larger.
		long[] sliderValues = data.getSliderValues() == null ? new long[0] : data.getSliderValues();
		long top = sliderValues.length == 0 ? VisitsGraphPanelController.MAX_HARDCODED_SLIDER_VALUE : sliderValues[sliderValues.length - 1];
		getRankSlider().setMaximum((int) Math.max(top, VisitsGraphPanelController.MAX_HARDCODED_SLIDER_VALUE));
		// The data is rewrapped with the flag false and the cleaned slider values before the base
		// class receives it.
		super.setChartData(new ChartData(false, sliderValues, data.getSeries()));
	}

	/**
	 * Enables or disables the fit-to-graph control.
	 */
	void update(boolean enabled) {
		getFitToGraph().setEnabled(enabled);
	}
}
