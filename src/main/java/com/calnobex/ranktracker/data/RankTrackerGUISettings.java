/*
 * Per-project GUI settings record whose only content is the chart settings, created with this
 * record as their parent.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.Record;

public class RankTrackerGUISettings extends Record {

	private static final long serialVersionUID = 1L;

	private final RankTrackerChartSettings chartSettings = new RankTrackerChartSettings(this);

	public RankTrackerGUISettings(Record parent) {
		super(parent);
	}

	public RankTrackerChartSettings getRankTrackerChartSettings() {
		return chartSettings;
	}
}
