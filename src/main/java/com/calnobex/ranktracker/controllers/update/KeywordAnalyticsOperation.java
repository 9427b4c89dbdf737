/*
 * Operation that fetches analytics visits for one keyword and stores them on the keyword, dated
 * today. It asks the checker for "keyword" data from the project's start date to the start of
 * today. From that data it picks the entry that matches the keyword's query, optionally ignoring
 * case. Fields are package-visible so the domain-visit subclass can reuse the checker, settings,
 * keyword, project and case flag.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.analyzers.analytics.GoogleAnalyticsChecker;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.IGoogleAnalyticsSettings;
import com.calnobex.commons.util.Util;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.VisitsList;

import java.util.Date;

class KeywordAnalyticsOperation extends Operation {

	final GoogleAnalyticsChecker checker;
	final IGoogleAnalyticsSettings settings;
	final Keyword keyword;
	final RankTrackerProject project;
	final boolean caseInsensitive;

	KeywordAnalyticsOperation(CheckVisitForWordsOperation parent, PageReader reader, IGoogleAnalyticsSettings settings, SearchEngineManager manager,
			Keyword keyword, RankTrackerProject project, boolean caseInsensitive) {
		this.checker = new GoogleAnalyticsChecker(reader, manager);
		this.settings = settings;
		this.keyword = keyword;
		this.project = project;
		this.caseInsensitive = caseInsensitive;
	}

	protected void execute() throws Exception {
		// getStartDay cuts the current time to the start of the day, so repeated runs on one day
		// pass the same date.
		Date today = Util.getStartDay(new Date());
		GoogleAnalyticsChecker.Data visits = CheckVisitForWordsOperation.findDataByArgument(
				checker.getData(settings, "keyword", "", CheckVisitForWordsOperation.getStartDate(project), today), keyword.getQuery(), caseInsensitive);
		// When no entry matches, an empty list is stored instead, so today's value is written even
		// for a keyword without visits.
		keyword.getKeywordVisits().setVisits(visits == null ? new VisitsList() : new VisitsList(visits.getVisits()), today);
	}
}
