/*
 * Wizard page for the closing text. It reuses the summary page, whose embedded code tab switches
 * to the afterword setting for this subclass, and leads on to the template naming page.
 */
package com.calnobex.commons.application.modules.report.controllers.template;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

public class AddReportTemplateEditAfterwordWizardPanelController extends AddReportTemplateEditSummaryWizardPanelController {

	public Class<? extends WizardPanelController> getNextController() {
		return AddReportTemplateSetMiscSettingsWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new CommonsStringKey("Write the final words"));
	}
}
