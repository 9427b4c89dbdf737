package com.calnobex.commons.modules.concurrent.util.operations;

/**
 * Where an operation is in its run.
 */
public enum OperationState {
	STARTING, RUNNING, STOPPED
}
