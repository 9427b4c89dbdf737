/*
 * Wizard page that wraps EnterGoogleAnalyticsAccountInfoPanelController as its content, titles its
 * header "Google Analytics account", and always leads to
 * SelectGoogleAnalyticsProfileWizardPanelController.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.wizard.ContainerWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

public class EnterGoogleAnalyticsAccountInfoWizardPanelController extends ContainerWizardPanelController<EnterGoogleAnalyticsAccountInfoPanelController> {

	public EnterGoogleAnalyticsAccountInfoWizardPanelController() {
		// The wrapped panel controller is given by class, leaving its construction to the
		// container base.
		super(EnterGoogleAnalyticsAccountInfoPanelController.class);
	}

	public Class<? extends WizardPanelController> getNextController() {
		return SelectGoogleAnalyticsProfileWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new CommonsStringKey("Google Analytics account"));
	}
}
