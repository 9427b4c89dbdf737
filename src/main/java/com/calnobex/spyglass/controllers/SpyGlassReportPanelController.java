/*
 * A report panel for one project. It captures the project when the modify listener is bound and
 * builds that project's report generator through the application controller. It also decides from
 * the chosen template whether company details are requested.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.report.controllers.ReportPanelController;
import com.calnobex.commons.application.modules.report.controllers.ReportPanelController.ReportBinder;
import com.calnobex.commons.application.modules.report.data.ReportApplicationData;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.modules.report.util.ReportGenerator;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.report.templates.DefaultReportTemplates;

public class SpyGlassReportPanelController extends ReportPanelController {
	
	/**
	 * Set only in addModifyListener. Until then, createReportGenerator passes null and getProject
	 * returns null.
	 */
	private SpyGlassProject project;

	@Override
	protected ReportBinder addModifyListener(
			ReportApplicationData applicationData,
			ReportProjectData projectData) {
		ProjectInfoProvider provider = getProvider(ProjectInfoProvider.class);
		project = (SpyGlassProject) provider.getProject();
		return new SpyGlassReportBinder(this, applicationData, projectData);
	}

	@Override
	public ReportGenerator createReportGenerator() {
		SpyGlassApplicationController controller = (SpyGlassApplicationController) getApplicationController();
		return controller.getReportGenerator(project);
	}

	public void showReportTemplates() {
		SpyGlassApplicationController controller = (SpyGlassApplicationController) getApplicationController();
		controller.showReportTemplates();
	}

	protected boolean showFillCompanyInfo() {
		ReportTemplate template = getReportTemplate();
		
		// True when no template is chosen or the template name does not begin with the constant.
		// For example, a null template returns true, so the prompt is shown.
		return template == null || !template.getName().startsWith(DefaultReportTemplates.REPORT_NAME_SEO_SUCCESS_BLUEPRINT); 
	}

	/**
	 * A static accessor that gives same-package code the captured project.
	 */
	static SpyGlassProject getProject(SpyGlassReportPanelController controller) {
		return controller.project;
	}

}
