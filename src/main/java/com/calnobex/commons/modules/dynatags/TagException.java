/*
 * Checked exception that carries a message and, optionally, an underlying cause.
 */
package com.calnobex.commons.modules.dynatags;

public class TagException extends Exception {
	private static final long serialVersionUID = 1L;

	public TagException(String message) {
		super(message);
	}

	public TagException(String message, Throwable cause) {
		super(message, cause);
	}
}
