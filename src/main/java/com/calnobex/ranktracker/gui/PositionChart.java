/*
 * Chart for positions, built with a RankTrackerStringKey and two fixed flags passed to Chart.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.gui.chart.views.Chart;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class PositionChart extends Chart {
    private static final String chartKey = "";

    public PositionChart() {
        super(new RankTrackerStringKey(chartKey),
                true, false);
    }
}
