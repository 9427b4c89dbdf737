/*
 * Does nothing when executed, for commands that need no action of their own.
 */
package com.calnobex.commons.application.modules.commands.execution.impl;

import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;

public class EmptyCommandExecutor implements CommandExecutor {

	public void execute() {
	}
}
