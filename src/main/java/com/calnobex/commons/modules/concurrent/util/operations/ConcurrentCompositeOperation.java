package com.calnobex.commons.modules.concurrent.util.operations;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.localization.stringkey.StringKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * An operation that runs its sub-operations at once, each in a thread of its own, and ends when all
 * have ended; the first that fails fails it.
 */
public abstract class ConcurrentCompositeOperation extends Operation {

	private final List<Operation> subOperations = new ArrayList<Operation>();

	protected ConcurrentCompositeOperation(StringKey name) {
	}

	public void addSubOperation(Operation operation) {
		subOperations.add(operation);
	}

	protected void execute() throws Exception {
		ExecutorService executor = Executors.newFixedThreadPool(subOperations.size());
		try {
			List<Future<Object>> running = new ArrayList<Future<Object>>();
			for (Operation operation : subOperations) {
				running.add(executor.submit(() -> {
					operation.run();
					return null;
				}));
			}
			for (Future<Object> future : running) {
				try {
					future.get();
				} catch (ExecutionException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		} finally {
			executor.shutdownNow();
		}
	}
}
