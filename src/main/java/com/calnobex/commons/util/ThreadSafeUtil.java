/*
 * Runs work on the Swing event thread, either fire-and-forget or blocking until done.
 */
package com.calnobex.commons.util;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

public final class ThreadSafeUtil {

	private ThreadSafeUtil() {
	}

	public static void invokeLater(Runnable task) {
		SwingUtilities.invokeLater(task);
	}

	public static void invokeAndWait(Callable<?> task) throws IOException, InterruptedException {
		FutureTask<?> future = new FutureTask<>(task);
		SwingUtilities.invokeLater(future);
		try {
			// Blocks until the event thread has run the task; an IOException from it is rethrown
			// as is, and any other failure is wrapped in IllegalStateException.
			future.get();
		} catch (ExecutionException e) {
			if (e.getCause() instanceof IOException) {
				throw (IOException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		}
	}
}
