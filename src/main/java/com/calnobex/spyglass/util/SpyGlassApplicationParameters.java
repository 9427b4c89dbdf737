package com.calnobex.spyglass.util;

import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.spyglass.data.AnalyzeBacklinksSettings;

/**
 * The backlink analyser's application settings.
 */
public class SpyGlassApplicationParameters extends ApplicationParameters {
	private static final SpyGlassApplicationParameters INSTANCE = new SpyGlassApplicationParameters();

	private final AnalyzeBacklinksSettings analyzeBacklinksSettings = new AnalyzeBacklinksSettings(null);

	public static SpyGlassApplicationParameters getInstance() {
		return INSTANCE;
	}

	public AnalyzeBacklinksSettings getAnalyzeBacklinksSettings() {
		return analyzeBacklinksSettings;
	}
}
