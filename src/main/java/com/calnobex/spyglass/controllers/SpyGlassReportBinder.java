/*
 * Report binder for the backlink report panel. It passes the panel's project, the application's
 * company information and the project's customer information to the base binder.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.report.controllers.ReportPanelController.ReportBinder;
import com.calnobex.commons.application.modules.report.data.ReportApplicationData;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;

class SpyGlassReportBinder extends ReportBinder {

	SpyGlassReportBinder(SpyGlassReportPanelController controller, ReportApplicationData applicationData, ReportProjectData projectData) {
		super(controller, applicationData, projectData, SpyGlassReportPanelController.getProject(controller), applicationData.getCompanyInformation(),
				projectData.getCustomerInformation());
	}
}
