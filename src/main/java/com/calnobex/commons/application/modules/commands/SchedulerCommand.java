/*
 * Command that runs a scheduled task. Each call to getCommandExecutor returns a new
 * ScheduledTaskCommandExecutor built from the controller, the project path and the
 * ScheduledTaskSettings given at construction.
 */
package com.calnobex.commons.application.modules.commands;

import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;
import com.calnobex.commons.application.modules.commands.execution.impl.ScheduledTaskCommandExecutor;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.mvc.controllers.ApplicationController;

public class SchedulerCommand extends Command {

	/**
	 * The constructor stores the settings without checking them, and each executor receives them
	 * exactly as given.
	 */
	private ScheduledTaskSettings settings;

	public SchedulerCommand(String projectPath, ScheduledTaskSettings settings) {
		super(projectPath);
		this.settings = settings;
	}

	@Override
	public CommandExecutor getCommandExecutor(ApplicationController applicationController) {
		return new ScheduledTaskCommandExecutor(applicationController, getProjectPath(), settings);
	}

}
