package com.calnobex.commons.application.modules.report.controllers.template;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

/**
 * Report-template wizard page: which sections the one-page report has.
 */
public abstract class AddReportTemplateSelectSectionsWizardPanelController extends AddReportTemplateSelectPagesWizardPanelController {

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new CommonsStringKey("Choose the sections of the report"));
	}
}
