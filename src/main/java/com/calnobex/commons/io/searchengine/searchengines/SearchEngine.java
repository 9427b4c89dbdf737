package com.calnobex.commons.io.searchengine.searchengines;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.util.Logger;

import java.io.IOException;
import java.util.Date;

/**
 * One search engine that answers keyword queries with pages of results.
 */
public abstract class SearchEngine {

	private final SearchEngineType type;

	protected SearchEngine(SearchEngineType type) {
		this.type = type;
	}

	public SearchEngineType getType() {
		return type;
	}

	/**
	 * The page of results the query asks for; an IOException where the engine can't be read or a
	 * CAPTCHA it asks is not answered, an InterruptedException where the run is ended.
	 */
	public abstract SearchResults search(PageReader reader, SearchEngineManager manager, Logger logger, SearchEngineQuery.Keyword query, Date searchDate) throws IOException, InterruptedException;
}
