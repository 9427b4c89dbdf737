package com.calnobex.commons.application.util.settings;

import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;

import java.io.File;

/**
 * The application's settings, as the application controller hands them to its parts.
 * Where the search engines answer and where found result pages are kept are set with the
 * system properties "searchEngineAddress" and "cacheFolder".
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

	private final SearchEnginesAPIKeys searchEnginesAPIKeys = new SearchEnginesAPIKeys(null);

	/** The search engines' API keys; kept for the run until the application's settings file keeps them. */
	public SearchEnginesAPIKeys getSearchEnginesAPIKeys() {
		return searchEnginesAPIKeys;
	}

	/** "http://host:port/" of the Google Analytics service: the system property "googleAnalyticsAddress". */
	public String getGoogleAnalyticsAddress() {
		return System.getProperty("googleAnalyticsAddress", "http://localhost:8124/");
	}
}
