/*
 * Keyword-change wizard dialog for updating KEI. It starts at the progress step and gives the
 * superclass a title key and an identifier.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.ranktracker.controllers.ChangeKeywordsWizardDialogController;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class UpdateKEIWizardDialogController extends ChangeKeywordsWizardDialogController {

	public UpdateKEIWizardDialogController() {
		super(UpdateKEIProgressWizardPanelController.class, new RankTrackerStringKey("Update KEI"), "updateKEI");
	}
}
