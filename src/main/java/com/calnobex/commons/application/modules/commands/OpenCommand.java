/*
 * Command that opens a project. Each call to getCommandExecutor builds a new
 * OpenProjectCommandExecutor from the given controller and the project path passed to the
 * constructor, without caching it.
 */
package com.calnobex.commons.application.modules.commands;

import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;
import com.calnobex.commons.application.modules.commands.execution.impl.OpenProjectCommandExecutor;
import com.calnobex.commons.mvc.controllers.ApplicationController;

public class OpenCommand extends Command {

	public OpenCommand(String projectPath) {
		super(projectPath);
	}

	@Override
	public CommandExecutor getCommandExecutor(ApplicationController applicationController) {
		return new OpenProjectCommandExecutor(applicationController, getProjectPath());
	}

}
