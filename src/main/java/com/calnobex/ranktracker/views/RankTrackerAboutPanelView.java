/*
 * About panel whose only addition is the component name "rankTrackerAboutPanel".
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.application.modules.trial.views.AboutPanelView;

public class RankTrackerAboutPanelView extends AboutPanelView {

	public RankTrackerAboutPanelView() {
		setName("rankTrackerAboutPanel");
	}
}
