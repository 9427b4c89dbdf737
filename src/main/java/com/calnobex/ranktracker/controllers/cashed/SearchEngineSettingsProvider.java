/*
 * Search engine settings whose constructor hands a new ApplicationParameters instance and the
 * given project to the SearchEngineSettings base.
 */
package com.calnobex.ranktracker.controllers.cashed;

import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineSettings;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineHumanEmulationStrategy;
import com.calnobex.ranktracker.data.RankTrackerProject;

class SearchEngineSettingsProvider extends SearchEngineSettings {

	SearchEngineSettingsProvider(ISearchEngineHumanEmulationStrategy strategy, RankTrackerProject project, boolean googleAutoCorrect, Object proxy) {
		// The settings are built from a fresh ApplicationParameters, not from an instance shared
		// with the application.
		super(new ApplicationParameters(), project);
	}
}
