package com.calnobex.commons.application.modules.concurrent.util.operations;

import com.calnobex.commons.modules.concurrent.util.operations.OperationState;

import java.util.function.Consumer;

import javax.swing.SwingUtilities;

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

	/**
	 * Runs the operation in a daemon thread of its own, which is returned; {@code ended} then gets, on the
	 * event thread, what the operation failed with, or null.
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

	/** Milliseconds the operation ran, or has run so far. */
	public long getOperationTime() {
		return startTime == 0 ? 0 : (endTime == 0 ? System.currentTimeMillis() : endTime) - startTime;
	}

	public OperationState getOperationState() {
		return startTime == 0 ? OperationState.STARTING : endTime == 0 ? OperationState.RUNNING : OperationState.STOPPED;
	}
}
