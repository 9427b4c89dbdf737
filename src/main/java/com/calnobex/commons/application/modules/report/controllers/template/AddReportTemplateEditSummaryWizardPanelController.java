/*
 * Wizard page that embeds the code tab to edit the summary text, then leads to the afterword page.
 * The code tab reads the foreword setting when its parent is exactly this class, and the afterword
 * setting when its parent is the afterword subclass.
 */
package com.calnobex.commons.application.modules.report.controllers.template;

import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

import java.awt.BorderLayout;

public class AddReportTemplateEditSummaryWizardPanelController extends WizardPanelController {

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.setBorder(LocalizedForm.EMPTY_BORDER);
		return panel;
	}

	protected void initController() {
		// The child fills the center of the border layout built in createView.
		createSubController(AddReportTemplateEditAfterwordCodeTabController.class, BorderLayout.CENTER);
	}

	public Class<? extends WizardPanelController> getNextController() {
		return AddReportTemplateEditAfterwordWizardPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new CommonsStringKey("Write the summary"));
	}
}
