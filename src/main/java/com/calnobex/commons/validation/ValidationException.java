package com.calnobex.commons.validation;

/**
 * Raised by a panel whose input can't be accepted.
 */
public class ValidationException extends Exception {

	public ValidationException(String message, Throwable cause) {
		super(message, cause);
	}
}
