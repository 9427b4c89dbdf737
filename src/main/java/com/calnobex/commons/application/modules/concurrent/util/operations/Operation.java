/*
 * Base for a unit of work that stamps wall-clock start and end times around execute, runs either
 * on the caller's thread or on a daemon thread, and derives its state from the two stamps. A start
 * of zero means not started, and an end of zero means still running.
 */
package com.calnobex.commons.application.modules.concurrent.util.operations;

import com.calnobex.commons.modules.concurrent.util.operations.OperationState;

import java.util.function.Consumer;

import javax.swing.SwingUtilities;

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

	/**
	 * Exceptions from run are caught and never rethrown on the worker thread; the callback gets
	 * null or the exception, always through invokeLater.
	 */
	public Thread runInBackground(final Consumer<Exception> ended) {
		Thread thread = new Thread(() -> {
			Exception failure = null;
			try {
				run();
			} catch (Exception e) {
				failure = e;
			}
			final Exception error = failure;
			SwingUtilities.invokeLater(() -> ended.accept(error));
		}, "operation");
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	public long getOperationTime() {
		// Example: started at 1000 and ended at 1500 gives 500; while running, the current time
		// stands in for the end.
		return startTime == 0 ? 0 : (endTime == 0 ? System.currentTimeMillis() : endTime) - startTime;
	}

	public OperationState getOperationState() {
		return startTime == 0 ? OperationState.STARTING : endTime == 0 ? OperationState.RUNNING : OperationState.STOPPED;
	}
}
