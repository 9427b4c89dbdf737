/*
 * Last wizard page, where the user names the new template. The field is prefilled from the
 * generator settings and checked against the existing template list. The trimmed name is then
 * passed to the enclosing wizard dialog, which is found as a provider.
 */
package com.calnobex.commons.application.modules.report.controllers.template;

import com.calnobex.commons.application.modules.report.controllers.FormPanel;
import com.calnobex.commons.application.modules.report.controllers.NamedRecordsPanelController;
import com.calnobex.commons.application.modules.report.data.providers.ReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.validation.ValidationException;

import javax.swing.JTextField;

public class AddReportTemplateSetMiscSettingsWizardPanelController extends WizardPanelController {

	private final JTextField nameField = new JTextField(30);

	protected LocalizedPanel createView() {
		FormPanel form = new FormPanel();
		form.add("Template name:", nameField, "templateName");
		return form;
	}

	protected void refreshData() {
		// Only an empty field is filled, so a name the user typed survives a return to this page.
		if (nameField.getText().isEmpty()) {
			nameField.setText(getProvider(ReportTemplateGeneratorSettingsInfoProvider.class).getReportTemplateGeneratorSettings().getName().getString());
		}
	}

	protected void validate() throws ValidationException {
		// Null is passed as the current name because the template does not exist yet. The trimmed
		// text is tested for existing use in the list.
		NamedRecordsPanelController.checkName(nameField, null, getWizard().getReportTemplatesList().isNameExists(nameField.getText().trim()));
	}

	protected void collectData() {
		getWizard().setTemplateName(nameField.getText().trim());
	}

	private AddReportTemplateWizardDialogController getWizard() {
		return getProvider(AddReportTemplateWizardDialogController.class);
	}

	public Class<? extends WizardPanelController> getNextController() {
		// No next page, so this page ends the wizard.
		return null;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new CommonsStringKey("Name the template"));
	}
}
