/*
 * Report controller that exposes the current project's report data and generates its report. Each
 * call looks the project up afresh through ProjectInfoProvider, so results follow whatever project
 * the provider returns at that moment. generateReport takes the template named in the project's
 * report data and renders its text. The rendering uses a generator built from the project, the
 * customer information and the company information.
 */
package com.calnobex.ranktracker.controllers.template;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.application.modules.report.data.ReportTemplatesList;
import com.calnobex.commons.application.modules.report.data.providers.ReportGeneratorInfoProvider;
import com.calnobex.commons.application.modules.report.data.providers.ReportProjectDataInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.application.modules.report.props.data.providers.CompanyInformationInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.providers.ReportTemplatesListInfoProvider;
import com.calnobex.commons.application.modules.report.util.ReportGenerator;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.RankTrackerReportData;

public class RankTrackerReportController extends Controller implements ReportProjectDataInfoProvider, ReportGeneratorInfoProvider {

	private RankTrackerProject getProject() {
		// The cast requires the provider's project to be a RankTrackerProject; any other type
		// throws ClassCastException.
		return (RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject();
	}

	public ReportProjectData getReportProjectData() {
		return getProject().getReportProjectData();
	}

	public PersonInformation getCustomerInformation() {
		return getReportProjectData().getCustomerInformation();
	}

	public ReportGenerator getPreviewReportGenerator() {
		// A new generator and report data object are built on every call, so each one picks up the
		// current customer and company information.
		return new ReportGenerator(new RankTrackerReportData(getProject(), getCustomerInformation(), getProvider(CompanyInformationInfoProvider.class).getCompanyInformation()));
	}

	public String generateReport() throws TagException {
		ReportTemplatesList templates = getProvider(ReportTemplatesListInfoProvider.class).getReportTemplatesList();
		// The template is chosen by the name stored in the project's report data, so changing that
		// name changes which template the next report uses.
		return getPreviewReportGenerator().generate(templates.getTemplate(getReportProjectData().getCurrentReportTemplateName()).getTemplateText());
	}

	/**
	 * The project name serves as the report name, which the publish menu item passes to the
	 * publish dialog.
	 */
	public String getReportName() {
		return getProject().getProjectName();
	}
}
