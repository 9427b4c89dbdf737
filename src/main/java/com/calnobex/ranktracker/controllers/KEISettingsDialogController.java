/*
 * OK/Cancel dialog for KEI settings; its content is the competition-settings panel, set when the
 * controller initialises.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.mvc.controllers.OkCancelDialogController;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class KEISettingsDialogController extends OkCancelDialogController {

	public KEISettingsDialogController() {
		super(new RankTrackerStringKey("KEI settings"), "keiSettingsDialog");
	}

	protected void initController() throws Exception {
		setContentPane(GettingCompetitionPanelController.class);
	}
}
