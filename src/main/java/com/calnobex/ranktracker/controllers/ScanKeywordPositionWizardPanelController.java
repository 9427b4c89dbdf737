/*
 * Wizard page that hosts the ranking-check operation panel under a "Checking rankings" header and
 * then leads to the completion page.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.concurrent.controllers.OperationWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class ScanKeywordPositionWizardPanelController extends OperationWizardPanelController<ScanKeywordPositionOperationPanelController> {

	public ScanKeywordPositionWizardPanelController() {
		super(ScanKeywordPositionOperationPanelController.class, true);
	}

	public Class<? extends WizardPanelController> getNextController() {
		// The completion page shows the counts that the operation panel's cleanup writes into the
		// scan info.
		return ScanKeywordPositionCompleteWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey("Checking rankings"));
	}
}
