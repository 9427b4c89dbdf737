package com.calnobex.commons.application.modules.commands.execution;

/**
 * Executes one command-line or scheduled command.
 */
public interface CommandExecutor {

	void execute() throws Exception;
}
