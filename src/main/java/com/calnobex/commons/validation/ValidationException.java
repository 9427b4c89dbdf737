/*
 * Checked exception carrying a validation message and its underlying cause.
 */
package com.calnobex.commons.validation;

public class ValidationException extends Exception {

	public ValidationException(String message, Throwable cause) {
		super(message, cause);
	}
}
