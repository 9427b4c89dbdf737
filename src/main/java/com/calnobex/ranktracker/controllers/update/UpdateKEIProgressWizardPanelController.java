/*
 * Wizard step shown while KEI values are being updated. It hands the superclass the progress panel
 * controller class to build, sends the wizard on to the completion step afterwards, and supplies
 * the header text key.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.commons.application.modules.concurrent.controllers.OperationWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class UpdateKEIProgressWizardPanelController extends OperationWizardPanelController<UpdateKEIProgressPanelController> {

	public UpdateKEIProgressWizardPanelController() {
		super(UpdateKEIProgressPanelController.class, true);
	}

	public Class<? extends WizardPanelController> getNextController() {
		// The wizard moves to this step once the update operation here has finished.
		return UpdateKEICompleteWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		// The header texts are built from the key passed here.
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey("Updating KEI"));
	}
}
