/*
 * Opens the project file at the given path in the application's projects tab.
 */
package com.calnobex.commons.application.modules.commands.execution.impl;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;
import com.calnobex.commons.mvc.controllers.ApplicationController;

import java.io.File;

public class OpenProjectCommandExecutor implements CommandExecutor {

	private final ApplicationController applicationController;
	private final String projectPath;

	public OpenProjectCommandExecutor(ApplicationController applicationController, String projectPath) {
		this.applicationController = applicationController;
		this.projectPath = projectPath;
	}

	/**
	 * Needs the controller to be an ApplicationControllerImpl; a relative path resolves against
	 * the working directory.
	 */
	public void execute() throws Exception {
		((ApplicationControllerImpl<?>) applicationController).getProjectsTab().openProject(new File(projectPath));
	}
}
