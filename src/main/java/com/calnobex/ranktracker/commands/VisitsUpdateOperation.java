/*
 * Runs the visits check for the given keywords and project through the superclass, passing
 * connection, analytics and search engine settings straight on.
 */
package com.calnobex.ranktracker.commands;

import com.calnobex.commons.io.pagereader.IConnectionSettings;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.IGoogleAnalyticsSettings;
import com.calnobex.ranktracker.controllers.update.CheckVisitForWordsOperation;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.util.List;

public class VisitsUpdateOperation extends CheckVisitForWordsOperation {

	public VisitsUpdateOperation(Object owner, IConnectionSettings settings, IGoogleAnalyticsSettings analyticsSettings, SearchEngineManager manager,
			List<Keyword> keywords, RankTrackerProject project) {
		super(settings, analyticsSettings, manager, keywords, project);
	}

	/**
	 * Both check hooks are overridden with empty bodies, so whatever the superclass runs in them
	 * is skipped here.
	 */
	protected void runProjectChecks() {
	}

	protected void runKeywordChecks() {
	}
}
