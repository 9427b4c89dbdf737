/*
 * One page of search results, together with everything needed to fetch the next one. It keeps the
 * engine, reader, manager, logger, query and date so that getNextPageSearch can rerun the same
 * search one page further. Each Result is one result block: an optional universal type and the
 * links found in it.
 */
package com.calnobex.commons.io.searchengine.searchengines;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.UniversalSearchType;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.UnicodeURL;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResults {

	public static class Result {

		private final UniversalSearchType searchResultType;
		private final UnicodeURL[] records;

		public Result(UniversalSearchType searchResultType, UnicodeURL[] records) {
			this.searchResultType = searchResultType;
			this.records = records;
		}

		public UniversalSearchType getSearchResultType() {
			return searchResultType;
		}

		public UnicodeURL[] getRecords() {
			// Returns the stored array itself, so changes by a caller show in this result.
			return records;
		}
	}

	/**
	 * Total hit count as printed in the page's count paragraph; getResultsCount uses the first
	 * match.
	 */
	private static final Pattern COUNT = Pattern.compile("<p id=\"count\">(\\d+)</p>");

	private final SearchEngine engine;
	private final PageReader reader;
	private final SearchEngineManager manager;
	private final Logger logger;
	private final SearchEngineQuery.Keyword query;
	private final Date searchDate;
	private final String pageText;
	/**
	 * Zero-based page index computed by the parser from the list's start ordinal.
	 */
	private final int page;
	/**
	 * Number of results that come before the first one on this page, for example 20 on the third
	 * page of 10.
	 */
	private final int previousResultsCount;
	private final List<Result> foundResults;
	private final boolean hasNextPage;

	public SearchResults(SearchEngine engine, PageReader reader, SearchEngineManager manager, Logger logger, SearchEngineQuery.Keyword query, Date searchDate,
			String pageText, int page, int previousResultsCount, List<Result> foundResults, boolean hasNextPage) {
		this.engine = engine;
		this.reader = reader;
		this.manager = manager;
		this.logger = logger;
		this.query = query;
		this.searchDate = searchDate;
		this.pageText = pageText;
		this.page = page;
		this.previousResultsCount = previousResultsCount;
		this.foundResults = foundResults;
		this.hasNextPage = hasNextPage;
	}

	public String getPageText() {
		return pageText;
	}

	public int getPage() {
		return page;
	}

	public int getPreviousResultsCount() {
		return previousResultsCount;
	}

	/**
	 * Scans the raw page on every call; "<p id=\"count\">1230</p>" gives 1230, no match gives -1,
	 * and a digit run too long for a long throws NumberFormatException.
	 */
	public long getResultsCount() {
		Matcher count = COUNT.matcher(pageText);
		return count.find() ? Long.parseLong(count.group(1)) : -1;
	}

	public List<Result> getFoundResults() {
		return foundResults;
	}

	public SearchResults getNextPageSearch() throws IOException, InterruptedException {
		// Returns null when the page had no next link; otherwise runs a new network search, which
		// can raise the same IO, CAPTCHA and interruption exceptions as the first one.
		return hasNextPage ? engine.search(reader, manager, logger, query.forPage(page + 1), searchDate) : null;
	}
}
