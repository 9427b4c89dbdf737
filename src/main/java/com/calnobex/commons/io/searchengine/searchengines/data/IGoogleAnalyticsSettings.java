package com.calnobex.commons.io.searchengine.searchengines.data;

/**
 * Read access to a project's Google Analytics login.
 */
public interface IGoogleAnalyticsSettings {
	String getLogin();

	String getPassword();

	/** The table of the chosen profile, that its visits are read from. */
	String getTableId();
}
