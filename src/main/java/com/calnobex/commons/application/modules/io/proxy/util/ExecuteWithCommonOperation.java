package com.calnobex.commons.application.modules.io.proxy.util;

import com.calnobex.commons.application.modules.concurrent.controllers.CompositeOperationPanelController;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;

/**
 * Runs an operation over the application's connection settings, from a progress panel or, with
 * none, from the command line.
 */
public class ExecuteWithCommonOperation extends Operation {

	private final Operation operation;

	public ExecuteWithCommonOperation(ConnectionSettings connectionSettings, Operation operation, CompositeOperationPanelController panelController) {
		this.operation = operation;
	}

	protected void execute() throws Exception {
		operation.run();
	}
}
