/*
 * Lists the three lifecycle states an operation can be in: starting, running and stopped.
 */
package com.calnobex.commons.modules.concurrent.util.operations;

public enum OperationState {
	STARTING, RUNNING, STOPPED
}
