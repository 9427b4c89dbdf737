/*
 * Runs one command-line action; any failure propagates to the caller as an exception.
 */
package com.calnobex.commons.application.modules.commands.execution;

public interface CommandExecutor {

	void execute() throws Exception;
}
