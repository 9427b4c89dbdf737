/*
 * Source of the AnalyzeBacklinksSettings that a backlink analysis is to use.
 */
package com.calnobex.spyglass.data.providers;

import com.calnobex.spyglass.data.AnalyzeBacklinksSettings;

public interface AnalyzeBacklinksSettingsInfoProvider {
	AnalyzeBacklinksSettings getAnalyzeBacklinksSettings();
}
