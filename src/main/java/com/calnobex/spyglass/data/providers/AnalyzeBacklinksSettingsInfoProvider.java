package com.calnobex.spyglass.data.providers;

import com.calnobex.spyglass.data.AnalyzeBacklinksSettings;

/**
 * Gives pages the options of analysing backlinks.
 */
public interface AnalyzeBacklinksSettingsInfoProvider {
	AnalyzeBacklinksSettings getAnalyzeBacklinksSettings();
}
