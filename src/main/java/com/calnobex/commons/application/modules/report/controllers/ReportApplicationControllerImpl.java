package com.calnobex.commons.application.modules.report.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.application.modules.report.data.ReportApplicationData;
import com.calnobex.commons.application.modules.report.data.ReportTemplatesList;
import com.calnobex.commons.application.modules.report.data.providers.ReportApplicationDataInfoProvider;
import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfilesList;
import com.calnobex.commons.application.modules.report.props.data.providers.CompanyInformationInfoProvider;

/**
 * An application controller with the report module: it holds the application's report data
 * (company details, report templates, publishing profiles) and provides it down the controller chain.
 *
 * @param <T> the program's projects tab
 */
public abstract class ReportApplicationControllerImpl<T extends ProjectsTabController> extends ApplicationControllerImpl<T> implements ReportApplicationDataInfoProvider, CompanyInformationInfoProvider {

	private final ReportApplicationData reportApplicationData = new ReportApplicationData(null);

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
}
