/*
 * Supplies application settings from two sources: JVM system properties with fixed defaults, and
 * an ApplicationSettings store whose keys all carry a program prefix. keepIn must run before the
 * store-backed methods, because it sets the store, the prefix and the properties map. keepIn also
 * copies stored properties into system properties that are still unset. setProperty changes the
 * system property and the stored map together and saves at once.
 */
package com.calnobex.commons.application.util.settings;

import com.calnobex.commons.localization.util.Localizations;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class ApplicationParameters {

	private static final int COUNTDOWN_DELAY = 30;

	public String getSearchEngineAddress() {
		return System.getProperty("searchEngineAddress", "http://localhost:8123/");
	}

	public File getCacheFolder() {
		// A cacheFolder system property wins; otherwise the cache folder sits under the user's
		// home directory.
		return new File(System.getProperty("cacheFolder", new File(System.getProperty("user.home"), ".calnobex/cache").getPath()));
	}

	public int getCountdownDelay() {
		return COUNTDOWN_DELAY;
	}

	public File getSettingsFile() {
		return new File(System.getProperty("settingsFile", new File(System.getProperty("user.home"), ".calnobex/settings").getPath()));
	}

	public String getSmtpServer() {
		return System.getProperty("smtpServer", "localhost:25");
	}

	private ApplicationSettings settings;
	private String program;
	private HashMap<String, String> properties;

	public String getUpdateServerAddress() {
		return System.getProperty("updateServerAddress", "http://localhost:8125/");
	}

	public void keepIn(ApplicationSettings settings, String program) {
		this.settings = settings;
		// With program "app", a setting named "language" is stored under the key "app/language".
		this.program = program + "/";
		properties = getSetting("properties", new HashMap<String, String>());
		properties.forEach((name, value) -> {
			// Properties already set on the JVM are kept, and stored values only fill the gaps.
			if (System.getProperty(name) == null) {
				System.setProperty(name, value);
			}
		});
		Date firstStart = getFirstStart();
		if (firstStart != null) {
			Date kept = getSetting("firstStart", firstStart);
			// getSetting returns the very same object only when no value was stored before, so
			// identity marks a first run, and the start date is then saved.
			if (kept == firstStart) {
				putSetting("firstStart", firstStart);
			}
			// The date object returned by getFirstStart is changed in place to the stored time.
			firstStart.setTime(kept.getTime());
		}
	}

	/**
	 * A name that is not stored yet is stored with startValue, but only in memory until a later
	 * save.
	 */
	public <T extends Serializable> T getSetting(String name, T startValue) {
		return settings.get(program + name, startValue);
	}

	public void putSetting(String name, Serializable value) {
		settings.put(program + name, value);
		// Every put writes the whole store to disk at once.
		settings.save();
	}

	public void setProperty(String name, String value) {
		// An empty value removes the property from both the system properties and the stored map.
		if (value.isEmpty()) {
			System.clearProperty(name);
			properties.remove(name);
		} else {
			System.setProperty(name, value);
			properties.put(name, value);
		}
		putSetting("properties", properties);
	}

	public String getLanguage() {
		return getSetting("language", Localizations.getDefaultLocalization().getLanguage());
	}

	public void setLanguage(String language) {
		putSetting("language", language);
	}

	public Date getFirstStart() {
		return null;
	}

	private SearchEnginesAPIKeys searchEnginesAPIKeys;

	/**
	 * Builds the keys object on first call and caches it; synchronized so concurrent callers share
	 * one instance.
	 */
	public synchronized SearchEnginesAPIKeys getSearchEnginesAPIKeys() {
		if (searchEnginesAPIKeys == null) {
			// Without keepIn there is no store, so the keys are neither loaded nor saved.
			searchEnginesAPIKeys = settings == null ? new SearchEnginesAPIKeys(null) : getSetting("searchEnginesAPIKeys", new SearchEnginesAPIKeys(null));
			if (settings != null) {
				// Any change to the cached object writes it back to the store.
				searchEnginesAPIKeys.addRecordModifiedListener(event -> putSetting("searchEnginesAPIKeys", searchEnginesAPIKeys));
			}
		}
		return searchEnginesAPIKeys;
	}

	public String getGoogleAnalyticsAddress() {
		return System.getProperty("googleAnalyticsAddress", "http://localhost:8124/");
	}
}
