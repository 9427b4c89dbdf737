/*
 * Panel of three visits check boxes laid out left to right, plus static helpers that derive paler
 * shades of a colour. The constructor selects every box before adding it, so all three series
 * start switched on; callers reach the boxes through the getters.
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.Color;
import java.awt.FlowLayout;

public class ChartVisitsPanelView extends LocalizedPanel {

	private final LocalizedCheckBox totalVisitsCheckBox = new LocalizedCheckBox(new RankTrackerStringKey("Site visits"), "totalVisits");
	private final LocalizedCheckBox keywordCheckBox = new LocalizedCheckBox(new RankTrackerStringKey("Keyword visits"), "keywordVisits");
	private final LocalizedCheckBox organicCheckBox = new LocalizedCheckBox(new RankTrackerStringKey("Organic visits from"), "organicVisits");

	public ChartVisitsPanelView() {
		super(new FlowLayout(FlowLayout.LEFT));
		for (LocalizedCheckBox checkBox : new LocalizedCheckBox[] {totalVisitsCheckBox, keywordCheckBox, organicCheckBox}) {
			checkBox.setSelected(true);
			add(checkBox);
		}
	}

	public LocalizedCheckBox getTotalVisitsCheckBox() {
		return totalVisitsCheckBox;
	}

	public LocalizedCheckBox getKeywordCheckBox() {
		return keywordCheckBox;
	}

	public LocalizedCheckBox getOrganicCheckBox() {
		return organicCheckBox;
	}

	public static Color getMiddleColor(int red, int green, int blue) {
		return toWhite(red, green, blue, 1 / 3.0);
	}

	public static Color getLightColor(int red, int green, int blue) {
		return toWhite(red, green, blue, 2 / 3.0);
	}

	/**
	 * Moves each channel the given share of the way toward 255 and truncates. For red 100 the
	 * middle shade gives 100 + 155 / 3 = 151.67, stored as 151, and the light shade gives 203.33,
	 * stored as 203; 255 stays 255.
	 */
	private static Color toWhite(int red, int green, int blue, double share) {
		return new Color((int) (red + (255 - red) * share), (int) (green + (255 - green) * share), (int) (blue + (255 - blue) * share));
	}
}
