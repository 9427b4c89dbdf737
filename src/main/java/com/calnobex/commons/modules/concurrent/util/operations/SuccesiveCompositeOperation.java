/*
 * Runs the added sub-operations one after another, in insertion order, on the calling thread, and
 * then calls the operationFinished hook.
 */
package com.calnobex.commons.modules.concurrent.util.operations;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.localization.stringkey.StringKey;

import java.util.ArrayList;
import java.util.List;

public abstract class SuccesiveCompositeOperation extends Operation {

	private final List<Operation> subOperations = new ArrayList<Operation>();

	protected SuccesiveCompositeOperation(StringKey name, boolean unused) {
	}

	public void addSubOperation(Operation operation) {
		subOperations.add(operation);
	}

	protected void execute() throws Exception {
		for (Operation operation : subOperations) {
			// An exception from any sub-operation ends the loop, so the remaining sub-operations
			// and operationFinished are skipped.
			operation.run();
		}
		operationFinished();
	}

	/**
	 * Empty by default; subclasses override it to act once every sub-operation has completed
	 * without throwing.
	 */
	protected void operationFinished() {
	}
}
