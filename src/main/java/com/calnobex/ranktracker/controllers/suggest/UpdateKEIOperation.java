/*
 * Background operation that fills search counts and competition values into a list of suggested
 * keywords. The constructor builds one KEIChecker from the given connection, engine, collector and
 * query-type settings. execute reads the controller's two enable flags once, then walks the
 * keywords in order, updating each one and reporting progress counters to the controller. An
 * IOException for one keyword is logged with its query, and the loop moves on to the next.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.io.searchengine.KEIChecker;
import com.calnobex.commons.application.modules.io.searchengine.data.ProjectKeywordCollectorsSettings;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineSettings;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.commons.io.searchengine.searchengines.data.CompetitionQueryType;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.Util;

import java.io.IOException;
import java.util.List;

class UpdateKEIOperation extends Operation {

	private final UpdateKEIForSuggestedKeywordsProgressPanelController controller;
	private final List<SuggestedKeyword> keywords;
	private final KeywordCollectorType collectorType;
	private final KEIChecker checker;
	private final Logger logger = new Logger();

	UpdateKEIOperation(UpdateKEIForSuggestedKeywordsProgressPanelController controller, List<SuggestedKeyword> keywords, ConnectionSettings connectionSettings,
			KeywordCollectorType collectorType, ProjectKeywordCollectorsSettings collectorsSettings, SearchEngineType engineType, SearchEngineSettings engineSettings,
			SearchEngineManager manager, CompetitionQueryType queryType) {
		this.controller = controller;
		this.keywords = keywords;
		this.collectorType = collectorType;
		this.checker = new KEIChecker(controller, connectionSettings, engineSettings, collectorType, engineType, queryType, manager);
	}

	protected void execute() throws Exception {
		// Both flags are read once before the loop, so changing them while the run is in progress
		// has no effect on it.
		boolean searches = UpdateKEIForSuggestedKeywordsProgressPanelController.isCompetitionEnabled(controller);
		boolean competition = UpdateKEIForSuggestedKeywordsProgressPanelController.isCompetitorsNumberEnabled(controller);
		for (SuggestedKeyword keyword : keywords) {
			Util.checkInterrupted();
			try {
				if (searches) {
					// The search number is stored per collector type, keyed by the type this
					// operation was built with.
					keyword.setSearchNum(collectorType, checker.getSearchNum(keyword.getQuery()));
					// This counter rises only when the search step was enabled and its lookup
					// returned.
					controller.addCheckedNumberSearches(1);
				}
				if (competition) {
					keyword.setCompetition(checker.getCompetition(keyword.getQuery()));
				}
				// This counter advances for every keyword that finishes without IOException,
				// whether or not the competition step ran, so it counts processed keywords.
				controller.addCheckedCompetitionKeywords(1);
			} catch (IOException e) {
				logger.log(keyword.getQuery() + ": " + e.getMessage());
			}
		}
	}
}
