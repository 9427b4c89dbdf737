/*
 * Runs the added sub-operations in parallel on a fixed pool of four threads and waits for all of
 * them, then rethrows one failure if any occurred. Sub-operations must be added through
 * addSubOperation before execute runs. Each execute call creates its own pool and shuts it down
 * when it ends, whether or not a sub-operation failed.
 */
package com.calnobex.commons.modules.concurrent.util.operations;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.localization.stringkey.StringKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class ConcurrentCompositeOperation extends Operation {

	private static final int THREADS = 4;
	private final List<Operation> subOperations = new ArrayList<Operation>();

	protected ConcurrentCompositeOperation(StringKey name) {
	}

	public void addSubOperation(Operation operation) {
		subOperations.add(operation);
	}

	protected void execute() throws Exception {
		ExecutorService executor = Executors.newFixedThreadPool(THREADS);
		try {
			List<Future<?>> futures = new ArrayList<Future<?>>();
			for (Operation operation : subOperations) {
				futures.add(executor.submit(() -> {
					operation.run();
					return null;
				}));
			}
			Exception failure = null;
			for (Future<?> future : futures) {
				try {
					// Blocks until this sub-operation ends, so every future is waited on even
					// after an earlier one has failed.
					future.get();
				} catch (ExecutionException e) {
					// Keeps the cause from the earliest failed future in submission order, which
					// is not necessarily the first failure in time.
					failure = failure != null ? failure : (Exception) e.getCause();
				}
			}
			if (failure != null) {
				throw failure;
			}
		} finally {
			// If get is interrupted, the InterruptedException propagates and shutdownNow
			// interrupts any tasks still running.
			executor.shutdownNow();
		}
	}
}
