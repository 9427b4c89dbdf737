/*
 * Wizard page that runs the backlink search operation in a BackLinksOperationPanelController, with
 * the base flag set to true, under a Finding backlinks header. Its next page is the scan complete
 * page, which reports how many backlinks were found.
 */
package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.application.modules.concurrent.controllers.OperationWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.spyglass.controllers.BackLinksOperationPanelController;
import com.calnobex.spyglass.controllers.ScanCompleteInfoPanelController;
import com.calnobex.spyglass.util.SpyGlassStringKey;

public class FindBackLinksWizardPanelController extends OperationWizardPanelController<BackLinksOperationPanelController> {

	public FindBackLinksWizardPanelController() {
		super(BackLinksOperationPanelController.class, true);
	}

	public Class<? extends WizardPanelController> getNextController() {
		return ScanCompleteInfoPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new SpyGlassStringKey("Finding backlinks"));
	}
}
