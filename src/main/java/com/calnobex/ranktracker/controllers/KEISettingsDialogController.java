package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.mvc.controllers.OkCancelDialogController;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

/**
 * How the project it is opened from finds its keywords' competition, with OK and Cancel.
 */
public class KEISettingsDialogController extends OkCancelDialogController {

	public KEISettingsDialogController() {
		super(new RankTrackerStringKey("KEI settings"), "keiSettingsDialog");
	}

	protected void initController() throws Exception {
		setContentPane(GettingCompetitionPanelController.class);
	}
}
