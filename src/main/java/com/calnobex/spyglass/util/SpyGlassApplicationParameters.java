/*
 * Holds application-wide settings in a single instance, built eagerly when the class loads and
 * returned by getInstance.
 */
package com.calnobex.spyglass.util;

import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.spyglass.data.AnalyzeBacklinksSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SpyGlassApplicationParameters extends ApplicationParameters {
	private static final SpyGlassApplicationParameters INSTANCE = new SpyGlassApplicationParameters();

	private final AnalyzeBacklinksSettings analyzeBacklinksSettings = new AnalyzeBacklinksSettings(null);
	private final List<String> stopWords = new ArrayList<String>();
	/**
	 * Both are set once, when that instance is built: firstStart to the time of construction and
	 * personalID to a random UUID string.
	 */
	private final Date firstStart = new Date();
	private final String personalID = UUID.randomUUID().toString();

	public static SpyGlassApplicationParameters getInstance() {
		return INSTANCE;
	}

	public AnalyzeBacklinksSettings getAnalyzeBacklinksSettings() {
		return analyzeBacklinksSettings;
	}

	/**
	 * Returns the live list, so callers change the stop words in place.
	 */
	public List<String> getStopWords() {
		return stopWords;
	}

	/**
	 * Linear, case-insensitive match; a null word matches nothing, since equalsIgnoreCase returns
	 * false for null.
	 */
	public boolean isStopWord(String word) {
		for (String stopWord : stopWords) {
			if (stopWord.equalsIgnoreCase(word)) {
				return true;
			}
		}
		return false;
	}

	public Date getFirstStart() {
		return firstStart;
	}

	public String getPersonalID() {
		return personalID;
	}
}
