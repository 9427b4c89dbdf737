package com.calnobex.commons.application.modules.commands.execution.impl;

import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;

/**
 * Runs a command the program doesn't know: does nothing.
 */
public class EmptyCommandExecutor implements CommandExecutor {

	public void execute() {
	}
}
