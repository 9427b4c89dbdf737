/*
 * Base wizard for adding a report template. Its pages share the generator settings through the
 * provider interface that subclasses implement, and the naming page passes in the chosen name
 * through setTemplateName. When the wizard finishes, collectData generates the template text, adds
 * the template to the application's list and saves the settings.
 */
package com.calnobex.commons.application.modules.report.controllers.template;

import com.calnobex.commons.application.modules.report.controllers.ReportApplicationControllerImpl;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.modules.report.data.ReportTemplatesList;
import com.calnobex.commons.application.modules.report.data.providers.ReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.mvc.controllers.wizard.WizardDialogController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;

public abstract class AddReportTemplateWizardDialogController extends WizardDialogController implements ReportTemplateGeneratorSettingsInfoProvider {

	/**
	 * Set by the naming page's collectData and must be set before this dialog's collectData runs.
	 */
	private String templateName;

	protected AddReportTemplateWizardDialogController(Class<? extends WizardPanelController> firstPage) {
		super(firstPage, new CommonsStringKey("Add report template"), "addReportTemplate");
	}

	public abstract ReportTemplateGenerator createReportTemplateGenerator();

	void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	ReportTemplatesList getReportTemplatesList() {
		return ((ReportApplicationControllerImpl<?>) getApplicationController()).getReportTemplatesList();
	}

	protected void collectData() {
		ReportTemplatesList list = getReportTemplatesList();
		ReportTemplate template = new ReportTemplate(list);
		template.setName(templateName);
		try {
			template.setTemplateText(createReportTemplateGenerator().generate());
		} catch (TagException e) {
			throw new IllegalStateException(e);
		}
		list.add(template);
		((ReportApplicationControllerImpl<?>) getApplicationController()).saveSettings();
	}
}
