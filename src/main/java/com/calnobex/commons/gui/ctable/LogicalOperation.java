/*
 * How a composite filter joins its conditions: with AND every condition must pass, and with OR one
 * passing condition is enough.
 */
package com.calnobex.commons.gui.ctable;

public enum LogicalOperation {
	OPERATION_AND,
	OPERATION_OR
}
