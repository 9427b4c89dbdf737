/*
 * OK-only dialog titled Competitors whose content is the competitors management panel, set when
 * the controller initialises; unlike the settings dialogs it has no Cancel button.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.mvc.controllers.OkDialogController;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class ManageCompetitorsDialogController extends OkDialogController {

	public ManageCompetitorsDialogController() {
		super(new RankTrackerStringKey("Competitors"), "competitorsDialog");
	}

	protected void initController() throws Exception {
		setContentPane(ManageCompetitorsPanelController.class);
	}
}
