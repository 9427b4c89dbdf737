/*
 * Base application controller that loads the report data from the application's settings file and
 * hands it to report screens through the two provider interfaces it implements. The data is read
 * at field initialization under the application name plus "/report", with a fresh
 * ReportApplicationData as the fallback. Every getter returns part of that one shared object.
 * generateReport renders a project tab's report with either its current template or a named one.
 */
package com.calnobex.commons.application.modules.report.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.application.modules.export.util.Exporter;
import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateWizardDialogController;
import com.calnobex.commons.application.modules.report.data.ReportApplicationData;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.modules.report.data.ReportTemplatesList;
import com.calnobex.commons.application.modules.report.data.providers.ReportApplicationDataInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfilesList;
import com.calnobex.commons.application.modules.report.props.data.providers.CompanyInformationInfoProvider;
import com.calnobex.commons.application.util.settings.ApplicationSettings;
import com.calnobex.commons.modules.dynatags.TagException;

public abstract class ReportApplicationControllerImpl<T extends ProjectsTabController> extends ApplicationControllerImpl<T> implements ReportApplicationDataInfoProvider, CompanyInformationInfoProvider {

	private final ApplicationSettings settings = new ApplicationSettings(getParameters().getSettingsFile());
	/**
	 * Field initializers run top to bottom, so settings must stay declared above this field for
	 * the lookup to work.
	 */
	private final ReportApplicationData reportApplicationData = settings.get(getApplicationName() + "/report", new ReportApplicationData(null));

	public abstract Class<? extends AddReportTemplateWizardDialogController> getAddReportTemplateWizardClass();

	public ApplicationSettings getSettings() {
		return settings;
	}

	/**
	 * The add-template wizard calls this after adding a template, so the new entry is written to
	 * the settings file.
	 */
	public void saveSettings() {
		settings.save();
	}

	public ReportApplicationData getReportApplicationData() {
		return reportApplicationData;
	}

	public PersonInformation getCompanyInformation() {
		return reportApplicationData.getCompanyInformation();
	}

	public ReportTemplatesList getReportTemplatesList() {
		return reportApplicationData.getReportTemplatesList();
	}

	public PublishingProfilesList getPublishingProfilesList() {
		return reportApplicationData.getPublishingProfilesList();
	}

	/**
	 * A null templateName means the report panel's current template is used; otherwise the
	 * template is looked up by name in the shared list. A TagException from the generator
	 * propagates to the caller.
	 */
	public String generateReport(ProjectPanelController tab, String templateName) throws TagException {
		ReportPanelController report = tab.getSubcontroller(ReportPanelController.class);
		ReportTemplate template = templateName == null ? report.getReportTemplate() : getReportTemplatesList().getTemplate(templateName);
		return report.createReportGenerator().generate(template.getTemplateText());
	}

	public Exporter createExporter(Object project) {
		return null;
	}
}
