/*
 * Chart labelled by the localized key "Visibility, %", passing the base Chart the flags false and
 * true.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.gui.chart.views.Chart;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class VisibilityChart extends Chart {

	public VisibilityChart() {
		super(new RankTrackerStringKey("Visibility, %"), false, true);
	}
}
