package com.calnobex.commons.application.util.settings;

import java.io.File;

/**
 * The application's settings, as the application controller hands them to its parts.
 * Where the search engines answer, where found result pages are kept, where the settings file
 * lies and which mail server sends reports are set with the system properties
 * "searchEngineAddress", "cacheFolder", "settingsFile" and "smtpServer".
 */
public class ApplicationParameters {

	private static final int COUNTDOWN_DELAY = 30;

	/** "http://host:port/": every search engine answers under its own path there. */
	public String getSearchEngineAddress() {
		return System.getProperty("searchEngineAddress", "http://localhost:8123/");
	}

	/** The folder of the result pages kept from ranking checks. */
	public File getCacheFolder() {
		return new File(System.getProperty("cacheFolder", new File(System.getProperty("user.home"), ".calnobex/cache").getPath()));
	}

	/** Seconds a request dialog waits for the user before it skips all its requests. */
	public int getCountdownDelay() {
		return COUNTDOWN_DELAY;
	}

	public File getSettingsFile() {
		return new File(System.getProperty("settingsFile", new File(System.getProperty("user.home"), ".calnobex/settings").getPath()));
	}

	/** "host:port" of the SMTP server reports are mailed through. */
	public String getSmtpServer() {
		return System.getProperty("smtpServer", "localhost:25");
	}
}
