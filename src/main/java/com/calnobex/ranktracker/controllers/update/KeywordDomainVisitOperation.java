/*
 * Operation that replaces the keyword-level lookup with a per-source breakdown. It asks the
 * checker for "source" data filtered by the keyword's query. It then stores a map from each
 * source's argument to its visits as the keyword's organic visits for today. The project used for
 * the start date is reached by walking three parent levels up from the keyword.
 */
package com.calnobex.ranktracker.controllers.update;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.analyzers.analytics.GoogleAnalyticsChecker;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.IGoogleAnalyticsSettings;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.Util;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordOrganicVisitsMap;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.VisitsList;

import java.util.Date;

class KeywordDomainVisitOperation extends KeywordAnalyticsOperation {

	KeywordDomainVisitOperation(CheckVisitForWordsOperation parent, IGoogleAnalyticsSettings settings, SearchEngineManager manager, PageReader reader,
			Keyword keyword, UnicodeURL domain, boolean caseInsensitive) {
		// the keyword's record lies in its project's keywords
		super(parent, reader, settings, manager, keyword, (RankTrackerProject) keyword.getParent().getParent().getParent(), caseInsensitive);
	}

	protected void execute() throws Exception {
		Date today = Util.getStartDay(new Date());
		// With caseInsensitive set, the query is lowercased using the default locale before it is
		// sent as the filter.
		String query = caseInsensitive ? keyword.getQuery().toLowerCase() : keyword.getQuery();
		KeywordOrganicVisitsMap organic = new KeywordOrganicVisitsMap();
		for (GoogleAnalyticsChecker.Data source : checker.getData(settings, "source", query, CheckVisitForWordsOperation.getStartDate(project), today)) {
			organic.put(source.getArgument(), new VisitsList(source.getVisits()));
		}
		// An empty result still stores an empty map for today.
		keyword.getKeywordVisits().setOrganicVisits(organic, today);
	}
}
