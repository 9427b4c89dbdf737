package com.calnobex.ranktracker.controllers.update;

import com.calnobex.ranktracker.controllers.ChangeKeywordsWizardDialogController;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

/**
 * Updates the searches, competition and KEI of the keywords its opener sets, and tells how it went.
 */
public class UpdateKEIWizardDialogController extends ChangeKeywordsWizardDialogController {

	public UpdateKEIWizardDialogController() {
		super(UpdateKEIProgressWizardPanelController.class, new RankTrackerStringKey("Update KEI"), "updateKEI");
	}
}
