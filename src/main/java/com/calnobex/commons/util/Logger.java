package com.calnobex.commons.util;

/**
 * The log of an operation: what its queries asked for, and what failed.
 */
public class Logger {

	public void log(String message) {
		System.out.println(message);
	}
}
