/*
 * First wizard page, headed Web site. It places the add/edit project panel inside the wizard by
 * passing that panel's class to the container base, and leads on to the keywords page.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.mvc.controllers.wizard.ContainerWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class RankTrackerAddEditProjectWizardPanelController extends ContainerWizardPanelController<RankTrackerAddEditProjectPanelController> {

	public RankTrackerAddEditProjectWizardPanelController() {
		super(RankTrackerAddEditProjectPanelController.class);
	}

	public Class<? extends WizardPanelController> getNextController() {
		return RankTrackerAddEditProjectKeywordsWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey("Web site"));
	}
}
