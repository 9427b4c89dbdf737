/*
 * Operation that refreshes the search count and competition values of a project's keywords. It
 * records successes and failures in a KeywordsScanInfo that is shared with its caller. The
 * constructor reads the collector type, competition flag, popularity analyzer and competition
 * query type from the project, then builds one KEIChecker. execute resets both counters and
 * processes the keywords in order, so a progress panel can read the counters while it runs.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.io.searchengine.KEIChecker;
import com.calnobex.commons.application.modules.io.searchengine.data.KEI;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineSettings;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorList;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.Util;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordsScanInfo;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.io.IOException;
import java.util.List;

public class UpdateKEIOperation extends Operation {

	public static boolean stopEarly;

	private final List<Keyword> keywords;
	private final KeywordCollectorType collectorType;
	private final boolean competition;
	private final KEIChecker checker;
	private final KeywordsScanInfo scanInfo;
	private final Logger logger = new Logger();

	public UpdateKEIOperation(Controller owner, ConnectionSettings connectionSettings, ApplicationParameters parameters, RankTrackerProject project,
			List<Keyword> keywords, SearchEngineManager manager, KeywordsScanInfo scanInfo) {
		this.keywords = keywords;
		this.scanInfo = scanInfo;
		this.collectorType = project.getProjectKeywordCollectorSettings().getKeywordCollectorType();
		this.competition = project.isGetCompetitorsNumber();
		this.checker = new KEIChecker(owner, connectionSettings, new SearchEngineSettings(parameters, project), collectorType,
				project.getPopularityAnalyzerType(), project.getCompetitionQueryType(), manager);
	}

	protected void execute() throws Exception {
		// Both counters are reset before the loop, so a reused scanInfo reports only this run.
		scanInfo.setCompleteTasks(0);
		scanInfo.setFailedTasks(0);
		for (Keyword keyword : keywords) {
			Util.checkInterrupted();
			KEI kei = keyword.getKEI();
			try {
				// With the NONE collector type the search number step is skipped, and only
				// competition may be fetched.
				if (collectorType != KeywordCollectorList.NONE) {
					kei.setSearchNum(collectorType, checker.getSearchNum(keyword.getQuery()));
				}
				if (competition) {
					kei.setCompetition(checker.getCompetition(keyword.getQuery()));
				}
				// A keyword counts as complete when every enabled step succeeds, including when
				// neither step is enabled.
				scanInfo.setCompleteTasks(scanInfo.getCompleteTasks() + 1);
			} catch (IOException e) {
				scanInfo.setFailedTasks(scanInfo.getFailedTasks() + 1);
				logger.log(keyword.getQuery() + ": " + e.getMessage());
			}
		}
	}
}
