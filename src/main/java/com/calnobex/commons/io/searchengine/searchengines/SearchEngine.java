/*
 * Base of the search engines: it holds the engine type and declares the single search call.
 * SearchResults keeps the arguments of that call and passes them back into it to fetch following
 * pages.
 */
package com.calnobex.commons.io.searchengine.searchengines;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.util.Logger;

import java.io.IOException;
import java.util.Date;

public abstract class SearchEngine {

	private final SearchEngineType type;

	protected SearchEngine(SearchEngineType type) {
		this.type = type;
	}

	public SearchEngineType getType() {
		return type;
	}

	/**
	 * SearchResults.getNextPageSearch calls this again with the same reader, manager, logger and
	 * date and with the query moved to the next page.
	 */
	public abstract SearchResults search(PageReader reader, SearchEngineManager manager, Logger logger, SearchEngineQuery.Keyword query, Date searchDate) throws IOException, InterruptedException;
}
