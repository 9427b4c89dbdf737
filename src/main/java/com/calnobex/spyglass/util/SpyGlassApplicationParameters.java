package com.calnobex.spyglass.util;

import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.spyglass.data.AnalyzeBacklinksSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The backlink analyser's application settings.
 */
public class SpyGlassApplicationParameters extends ApplicationParameters {
	private static final SpyGlassApplicationParameters INSTANCE = new SpyGlassApplicationParameters();

	private final AnalyzeBacklinksSettings analyzeBacklinksSettings = new AnalyzeBacklinksSettings(null);
	private final List<String> stopWords = new ArrayList<String>();
	private final Date firstStart = new Date();
	private final String personalID = UUID.randomUUID().toString();

	public static SpyGlassApplicationParameters getInstance() {
		return INSTANCE;
	}

	public AnalyzeBacklinksSettings getAnalyzeBacklinksSettings() {
		return analyzeBacklinksSettings;
	}

	/** The words the keyword analysis can hide; the user edits this list. */
	public List<String> getStopWords() {
		return stopWords;
	}

	/** Whether the word is on the stop-word list, in any case. */
	public boolean isStopWord(String word) {
		for (String stopWord : stopWords) {
			if (stopWord.equalsIgnoreCase(word)) {
				return true;
			}
		}
		return false;
	}

	/** When the program was first started. */
	public Date getFirstStart() {
		return firstStart;
	}

	/** The user's anonymous id. */
	public String getPersonalID() {
		return personalID;
	}
}
