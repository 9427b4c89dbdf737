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

/**
 * One page of search results, as the engine answered it, with the way to the next page.
 */
public class SearchResults {

	/**
	 * One result: a page, or a universal result (news, images ...) that groups several pages at one position.
	 */
	public static class Result {

		private final UniversalSearchType searchResultType;
		private final UnicodeURL[] records;

		public Result(UniversalSearchType searchResultType, UnicodeURL[] records) {
			this.searchResultType = searchResultType;
			this.records = records;
		}

		/** The universal result's kind; null for an ordinary result. */
		public UniversalSearchType getSearchResultType() {
			return searchResultType;
		}

		public UnicodeURL[] getRecords() {
			return records;
		}
	}

	private static final Pattern COUNT = Pattern.compile("<p id=\"count\">(\\d+)</p>");

	private final SearchEngine engine;
	private final PageReader reader;
	private final SearchEngineManager manager;
	private final Logger logger;
	private final SearchEngineQuery.Keyword query;
	private final Date searchDate;
	private final String pageText;
	private final int page;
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

	/** The 0-based page the engine answered with, which may differ from the one asked for. */
	public int getPage() {
		return page;
	}

	/** How many results come before this page's first one. */
	public int getPreviousResultsCount() {
		return previousResultsCount;
	}

	/** The number of results the engine says it has for the query, or -1 where the page does not say. */
	public long getResultsCount() {
		Matcher count = COUNT.matcher(pageText);
		return count.find() ? Long.parseLong(count.group(1)) : -1;
	}

	public List<Result> getFoundResults() {
		return foundResults;
	}

	/** The next page of the same query, or null after the last one. */
	public SearchResults getNextPageSearch() throws IOException, InterruptedException {
		return hasNextPage ? engine.search(reader, manager, logger, query.forPage(page + 1), searchDate) : null;
	}
}
