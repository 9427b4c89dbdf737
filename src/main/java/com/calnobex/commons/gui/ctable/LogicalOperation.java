package com.calnobex.commons.gui.ctable;

/**
 * How the row filters of a composite filter combine: all must accept (AND) or any may accept (OR).
 */
public enum LogicalOperation {
	OPERATION_AND,
	OPERATION_OR
}
