package com.calnobex.ranktracker.views;

import com.calnobex.commons.application.modules.trial.views.AboutPanelView;

/**
 * The rank tracker's About page.
 */
public class RankTrackerAboutPanelView extends AboutPanelView {

	public RankTrackerAboutPanelView() {
		setName("rankTrackerAboutPanel");
	}
}
