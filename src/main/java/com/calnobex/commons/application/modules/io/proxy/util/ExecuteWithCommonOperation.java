/*
 * Wraps another Operation so that executing this one runs the wrapped operation. Of the
 * constructor arguments, only the operation is kept.
 */
package com.calnobex.commons.application.modules.io.proxy.util;

import com.calnobex.commons.application.modules.concurrent.controllers.CompositeOperationPanelController;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;

public class ExecuteWithCommonOperation extends Operation {

	private final Operation operation;

	public ExecuteWithCommonOperation(ConnectionSettings connectionSettings, Operation operation, CompositeOperationPanelController panelController) {
		this.operation = operation;
	}

	/**
	 * Delegates to the wrapped operation's run method.
	 */
	protected void execute() throws Exception {
		operation.run();
	}
}
