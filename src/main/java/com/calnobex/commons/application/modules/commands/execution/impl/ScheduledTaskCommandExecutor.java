/*
 * Runs a scheduled task. For each project file in the settings, it parses the task's command name
 * and that file as command-line arguments, then builds each resulting command's executor and runs
 * it at once. A disabled task does nothing.
 */
package com.calnobex.commons.application.modules.commands.execution.impl;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.commands.Command;
import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.mvc.controllers.ApplicationController;

public class ScheduledTaskCommandExecutor implements CommandExecutor {

	private final ApplicationControllerImpl<?> application;
	private final ScheduledTaskSettings settings;

	public ScheduledTaskCommandExecutor(ApplicationController controller, String projectPath, ScheduledTaskSettings settings) {
		this.application = (ApplicationControllerImpl<?>) controller;
		this.settings = settings;
	}

	public void execute() throws Exception {
		if (!settings.isEnable()) {
			return;
		}
		for (String projectFile : settings.getProjectFiles()) {
			// Two arguments are parsed, so CommandsParser yields one command when the command name
			// is not accepted as a project file, and one open command per argument otherwise.
			for (Command command : application.createCommandsParser().parse(new String[] {settings.getCommandName(), projectFile}, application)) {
				CommandExecutor executor = command.getCommandExecutor(application);
				// Report executors get the task's template and profiles before running; other
				// executors run as created.
				if (executor instanceof ReportCommandExecutor) {
					((ReportCommandExecutor) executor).setReport(settings.getReportTemplateName(), settings.getPublishingProfiles());
				}
				executor.execute();
			}
		}
	}
}
