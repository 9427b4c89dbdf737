package com.calnobex.commons.application.util.settings;

import com.calnobex.commons.localization.util.Localizations;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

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

	private ApplicationSettings settings;
	private String program;
	private HashMap<String, String> properties;

	/** "http://host:port/" of the update server: each program's files are under its short name there. */
	public String getUpdateServerAddress() {
		return System.getProperty("updateServerAddress", "http://localhost:8125/");
	}

	/**
	 * Keeps the program's settings in the settings file, under its name, and takes up those kept there:
	 * the system properties set in the settings dialogs (one given on the command line goes first) and
	 * the first start.
	 */
	public void keepIn(ApplicationSettings settings, String program) {
		this.settings = settings;
		this.program = program + "/";
		properties = getSetting("properties", new HashMap<String, String>());
		properties.forEach((name, value) -> {
			if (System.getProperty(name) == null) {
				System.setProperty(name, value);
			}
		});
		Date firstStart = getFirstStart();
		if (firstStart != null) {
			Date kept = getSetting("firstStart", firstStart);
			if (kept == firstStart) {
				putSetting("firstStart", firstStart);
			}
			firstStart.setTime(kept.getTime());
		}
	}

	public <T extends Serializable> T getSetting(String name, T startValue) {
		return settings.get(program + name, startValue);
	}

	/** Keeps the value under the name, and saves the settings. */
	public void putSetting(String name, Serializable value) {
		settings.put(program + name, value);
		settings.save();
	}

	/** Sets the system property through which the parameters read a setting, and keeps it; an empty value restores the default. */
	public void setProperty(String name, String value) {
		if (value.isEmpty()) {
			System.clearProperty(name);
			properties.remove(name);
		} else {
			System.setProperty(name, value);
			properties.put(name, value);
		}
		putSetting("properties", properties);
	}

	/** The code of the language the user chose. */
	public String getLanguage() {
		return getSetting("language", Localizations.getDefaultLocalization().getLanguage());
	}

	public void setLanguage(String language) {
		putSetting("language", language);
	}

	/** When the program was first started, where it records that. */
	public Date getFirstStart() {
		return null;
	}

	private SearchEnginesAPIKeys searchEnginesAPIKeys;

	/** The search engines' API keys, kept in the settings file once the program keeps its settings there. */
	public synchronized SearchEnginesAPIKeys getSearchEnginesAPIKeys() {
		if (searchEnginesAPIKeys == null) {
			searchEnginesAPIKeys = settings == null ? new SearchEnginesAPIKeys(null) : getSetting("searchEnginesAPIKeys", new SearchEnginesAPIKeys(null));
			if (settings != null) {
				searchEnginesAPIKeys.addRecordModifiedListener(event -> putSetting("searchEnginesAPIKeys", searchEnginesAPIKeys));
			}
		}
		return searchEnginesAPIKeys;
	}

	/** "http://host:port/" of the Google Analytics service: the system property "googleAnalyticsAddress". */
	public String getGoogleAnalyticsAddress() {
		return System.getProperty("googleAnalyticsAddress", "http://localhost:8124/");
	}
}
