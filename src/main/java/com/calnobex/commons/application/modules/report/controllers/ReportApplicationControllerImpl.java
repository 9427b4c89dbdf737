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

/**
 * An application controller with the report module: it holds the application's report data
 * (company details, report templates, publishing profiles) and provides it down the controller
 * chain. The report data is kept in the application's settings file, under the program's name.
 *
 * @param <T> the program's projects tab
 */
public abstract class ReportApplicationControllerImpl<T extends ProjectsTabController> extends ApplicationControllerImpl<T> implements ReportApplicationDataInfoProvider, CompanyInformationInfoProvider {

	private final ApplicationSettings settings = new ApplicationSettings(getParameters().getSettingsFile());
	private final ReportApplicationData reportApplicationData = settings.get(getApplicationName() + "/report", new ReportApplicationData(null));

	/** The program's wizard that adds a report template. */
	public abstract Class<? extends AddReportTemplateWizardDialogController> getAddReportTemplateWizardClass();

	public ApplicationSettings getSettings() {
		return settings;
	}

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

	/** The report of the project of the tab, from the template of the name, or its own where none is given. */
	public String generateReport(ProjectPanelController tab, String templateName) throws TagException {
		ReportPanelController report = tab.getSubcontroller(ReportPanelController.class);
		ReportTemplate template = templateName == null ? report.getReportTemplate() : getReportTemplatesList().getTemplate(templateName);
		return report.createReportGenerator().generate(template.getTemplateText());
	}

	/** The exporter of the project's data for a command; null where the program has none. */
	public Exporter createExporter(Object project) {
		return null;
	}
}
