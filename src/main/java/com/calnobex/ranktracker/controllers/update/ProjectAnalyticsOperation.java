/*
 * Operation that fetches the whole site's visit totals for a project and stores them dated at the
 * start of today. It requests "total" data from the project's start date and uses the first entry
 * of the result.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.analyzers.analytics.GoogleAnalyticsChecker;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.IGoogleAnalyticsSettings;
import com.calnobex.commons.util.Util;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.VisitsList;

import java.util.Date;

class ProjectAnalyticsOperation extends Operation {

	private final GoogleAnalyticsChecker checker;
	private final IGoogleAnalyticsSettings settings;
	private final RankTrackerProject project;

	ProjectAnalyticsOperation(PageReader reader, IGoogleAnalyticsSettings settings, SearchEngineManager manager, RankTrackerProject project) {
		this.checker = new GoogleAnalyticsChecker(reader, manager);
		this.settings = settings;
		this.project = project;
	}

	protected void execute() throws Exception {
		Date today = Util.getStartDay(new Date());
		// get(0) needs at least one entry; an empty result throws IndexOutOfBoundsException and
		// nothing is stored.
		GoogleAnalyticsChecker.Data total = checker.getData(settings, "total", "", CheckVisitForWordsOperation.getStartDate(project), today).get(0);
		project.setTotalSiteVisits(new VisitsList(total.getVisits()), today);
	}
}
