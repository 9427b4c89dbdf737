/*
 * Minimal logger that prints each message as a line on standard output.
 */
package com.calnobex.commons.util;

public class Logger {

	public void log(String message) {
		System.out.println(message);
	}
}
