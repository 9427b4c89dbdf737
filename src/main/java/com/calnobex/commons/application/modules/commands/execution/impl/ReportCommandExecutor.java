/*
 * Generates a report for a project and publishes it through publishing profiles. execute opens the
 * project in the projects tab, takes the current tab, renders its report with the chosen template,
 * and sends the HTML through each selected profile using the SMTP server and company e-mail from
 * the application settings. setReport, if called before execute, picks the template and the
 * profiles; without it, both stay null.
 */
package com.calnobex.commons.application.modules.commands.execution.impl;

import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;
import com.calnobex.commons.application.modules.report.controllers.ReportApplicationControllerImpl;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfile;
import com.calnobex.commons.application.modules.report.util.ReportPublisher;
import com.calnobex.commons.mvc.controllers.ApplicationController;
import com.calnobex.commons.util.StringUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ReportCommandExecutor implements CommandExecutor {

	private final ReportApplicationControllerImpl<?> application;
	private final String projectPath;
	private String templateName;
	private List<String> profiles;

	public ReportCommandExecutor(ApplicationController controller, String projectPath, Map<String, Object> parameters) {
		this.application = (ReportApplicationControllerImpl<?>) controller;
		this.projectPath = projectPath;
	}

	public void setReport(String templateName, List<String> profiles) {
		this.templateName = templateName;
		this.profiles = profiles;
	}

	public void execute() throws Exception {
		application.getProjectsTab().openProject(new File(projectPath));
		// The current tab is read right after openProject, so the report comes from whichever tab
		// is current at that point.
		ProjectPanelController tab = application.getProjectsTab().getCurrentTab();
		String html = application.generateReport(tab, templateName);
		for (PublishingProfile profile : application.getPublishingProfilesList()) {
			// A null profile list publishes through every profile; otherwise only listed names are
			// used, so [Mail] skips a profile named Web.
			if (profiles == null || profiles.contains(profile.getName())) {
				ReportPublisher.publish(profile, tab.getProject().getProjectName(), html, application.getParameters().getSmtpServer(),
						StringUtil.getStringOrEmpty(application.getCompanyInformation().getEmail()));
			}
		}
	}
}
