package com.calnobex.commons.application.util.settings;

/**
 * The application's settings, as the application controller hands them to its parts.
 */
public class ApplicationParameters {

	private static final int COUNTDOWN_DELAY = 30;

	/** Seconds a request dialog waits for the user before it skips all its requests. */
	public int getCountdownDelay() {
		return COUNTDOWN_DELAY;
	}
}
