package com.calnobex.commons.application.modules.concurrent.util.operations;

import com.calnobex.commons.modules.concurrent.util.operations.OperationState;

/**
 * A task run in the background, timed from its start to its end.
 */
public abstract class Operation {

	private volatile long startTime;
	private volatile long endTime;

	protected abstract void execute() throws Exception;

	public void run() throws Exception {
		startTime = System.currentTimeMillis();
		endTime = 0;
		try {
			execute();
		} finally {
			endTime = System.currentTimeMillis();
		}
	}

	/** Milliseconds the operation ran, or has run so far. */
	public long getOperationTime() {
		return startTime == 0 ? 0 : (endTime == 0 ? System.currentTimeMillis() : endTime) - startTime;
	}

	public OperationState getOperationState() {
		return startTime == 0 ? OperationState.STARTING : endTime == 0 ? OperationState.RUNNING : OperationState.STOPPED;
	}
}
