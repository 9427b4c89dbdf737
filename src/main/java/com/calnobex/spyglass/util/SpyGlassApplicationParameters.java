package com.calnobex.spyglass.util;

import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.spyglass.data.AnalyzeBacklinksSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The backlink analyser's application settings.
 */
public class SpyGlassApplicationParameters extends ApplicationParameters {
	private static final SpyGlassApplicationParameters INSTANCE = new SpyGlassApplicationParameters();

	private final AnalyzeBacklinksSettings analyzeBacklinksSettings = new AnalyzeBacklinksSettings(null);
	private final List<String> stopWords = new ArrayList<String>();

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
}
