/*
 * The same check-box page as the page selector, but with a header asking for report sections. The
 * class is abstract, so a subclass must supply the missing pieces.
 */
package com.calnobex.commons.application.modules.report.controllers.template;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

public abstract class AddReportTemplateSelectSectionsWizardPanelController extends AddReportTemplateSelectPagesWizardPanelController {

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new CommonsStringKey("Choose the sections of the report"));
	}
}
