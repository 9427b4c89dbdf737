/*
 * Command identified by a name and a parameter map; its executor is created on first request and
 * reused after that. The name picks the executor: lookupKeys[1] yields a ReportCommandExecutor
 * built with the project path and parameters, and any other name yields an EmptyCommandExecutor. A
 * name equal to lookupKeys[0] marks the command as unknown.
 */
package com.calnobex.commons.application.modules.commands;

import com.calnobex.commons.application.modules.commands.execution.CommandExecutor;
import com.calnobex.commons.application.modules.commands.execution.impl.EmptyCommandExecutor;
import com.calnobex.commons.application.modules.commands.execution.impl.ReportCommandExecutor;
import com.calnobex.commons.mvc.controllers.ApplicationController;
import com.calnobex.commons.mvc.controllers.Controller;

import java.util.Map;

public class ScheduledCommand extends Command {
	
	private CommandExecutor executor;

	/**
	 * lookupKeys is static, so it is filled before this instance initializer runs; the constructor
	 * then overwrites this default.
	 */
	protected String name = lookupKeys[0];
	protected Map<String, Object> parameters;
        
        private final static String[] lookupKeys = {decode(""), 
                                                    decode("")
                                                   };

	protected ScheduledCommand(String projectPath, String name, Map<String, Object> parameters) {
		super(projectPath);
		boolean flag = executorFlag;
		this.name = name;
		this.parameters = parameters;
		if (flag) {
			Controller.flowCounter++;
		}
	}

	public String getName() {
		return name;
	}

	public boolean isUnknownCommand() {
		// A command constructed with a null name throws a NullPointerException here and in
		// createExecutor.
		return name.equals(lookupKeys[0]);
	}

	@Override
	public CommandExecutor getCommandExecutor(ApplicationController applicationController) {
		// The cache means later calls return the first executor even when a different
		// ApplicationController is passed in.
		if (executor == null) {
			this.executor = createExecutor(applicationController);
		}
		return executor;
	}

	protected CommandExecutor createExecutor(ApplicationController applicationController) {
            boolean flag = executorFlag;
		if (name.equals(lookupKeys[1])) {
			return new ReportCommandExecutor(applicationController, projectPath, parameters);
		} else {
                        CommandExecutor e = new EmptyCommandExecutor();
                        if(Controller.flowCounter!=0)
                            executorFlag=!flag;
			return e;
		}
	}

	// Restores a string constant stored in XOR-encoded form.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch (i % 5) {
				case 0:
					chars[i] ^= 13;
					break;
				case 1:
					chars[i] ^= 107;
					break;
				case 2:
					chars[i] ^= 104;
					break;
				case 3:
					chars[i] ^= 37;
					break;
				default:
					chars[i] ^= 39;
					break;
			}
		}
		return new String(chars).intern();
	}

}
