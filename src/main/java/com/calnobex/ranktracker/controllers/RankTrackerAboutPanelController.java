/*
 * Plugs the RankTracker about page view into the shared about page controller; its only overridden
 * hook returns a new view instance on each call.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.trial.controllers.AboutPanelController;
import com.calnobex.commons.application.modules.trial.views.AboutPanelView;
import com.calnobex.ranktracker.views.RankTrackerAboutPanelView;

/**
 * Controller for about page
 *
 * @see com.calnobex.ranktracker.views.RankTrackerAboutPanelView
 * @see com.calnobex.commons.application.modules.trial.controllers.AboutPanelController
 *
 */
public class RankTrackerAboutPanelController extends AboutPanelController {

	@Override
	protected AboutPanelView createAboutPanelView() {
		return new RankTrackerAboutPanelView();
	}

}
