/*
 * Computes the value of one ranking factor for a URL. The constructor looks the factor type up in
 * a fixed table and records which source serves it and, for count sources, which search engine.
 * check then dispatches on that source. Count factors run a link: or site: query through the
 * engine and return its result count. Page factors download the page once and scan its HTML with
 * regular expressions. A factor type that is not in the table leaves the source at NONE, so check
 * returns null for it.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.application.modules.io.cache.URLInfoCache;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.proxifier.IProxifiedConnectionSettings;
import com.calnobex.commons.io.searchengine.analyzers.data.PageInfo;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEnginePagination;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineQuery;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineSettings;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.UnicodeURL;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchEngineFactorAnalyzer {

	/**
	 * Shared by the patterns below: tags match in any letter case, and DOTALL lets a link or title
	 * span line breaks.
	 */
	private static final int FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;
	/**
	 * Group 1 is the attribute text of an anchor tag. Group 2 is its inner content, matched lazily
	 * up to the first closing tag.
	 */
	public static final Pattern LINK = Pattern.compile("<a\\s([^>]*)>(.*?)</a>", FLAGS);
	/**
	 * Captures an href value, quoted or not, and stops at a quote, whitespace or '>'. An empty
	 * value still matches.
	 */
	public static final Pattern HREF = Pattern.compile("href\\s*=\\s*[\"']?([^\"'\\s>]*)", FLAGS);
	private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", FLAGS);
	/**
	 * Matches only when name comes before content and both use double quotes. Group 1 tells
	 * description from keywords.
	 */
	private static final Pattern META = Pattern.compile("<meta\\s+name=\"(description|keywords)\"\\s+content=\"([^\"]*)\"", FLAGS);

	private enum Source {
		LINKS_TO_SITE, LINKS_TO_PAGE, PAGES_OF_SITE, LINKS_ON_PAGE, EXTERNAL_LINKS_ON_PAGE, PAGE_INFO, NONE
	}

	private final SearchEngineFactorType<?> type;
	private final ISearchEngineSettings settings;
	/**
	 * Stays NONE unless the constructor finds the type in its table.
	 */
	private Source source = Source.NONE;
	/**
	 * Null for page-based sources, which query no search engine.
	 */
	private SearchEngineType engine;

	/**
	 * Each call below overwrites source and engine when the type matches. If two rows named the
	 * same type, the later row would win.
	 */
	SearchEngineFactorAnalyzer(SearchEngineFactorType<?> type, ISearchEngineSettings settings) {
		this.type = type;
		this.settings = settings;
		checkedBy(Source.LINKS_TO_SITE, SearchEngineList.GOOGLE, SearchEngineFactorsList.GOOGLE);
		checkedBy(Source.LINKS_TO_SITE, SearchEngineList.YAHOO, SearchEngineFactorsList.YAHOO);
		checkedBy(Source.LINKS_TO_SITE, SearchEngineList.BING, SearchEngineFactorsList.MSN);
		checkedBy(Source.LINKS_TO_PAGE, SearchEngineList.GOOGLE, SearchEngineFactorsList.GOOGLE_PAGE_POP);
		checkedBy(Source.LINKS_TO_PAGE, SearchEngineList.YAHOO, SearchEngineFactorsList.YAHOO_PAGE_POP);
		checkedBy(Source.PAGES_OF_SITE, SearchEngineList.GOOGLE, SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE);
		checkedBy(Source.PAGES_OF_SITE, SearchEngineList.BING, SearchEngineFactorsList.BING_INDEXED_PAGES_FACTOR_TYPE);
		checkedBy(Source.PAGES_OF_SITE, SearchEngineList.YAHOO, SearchEngineFactorsList.YAHOO_INDEXED_PAGES_FACTOR_TYPE);
		checkedBy(Source.PAGES_OF_SITE, SearchEngineList.YANDEX, SearchEngineFactorsList.YANDEX_INDEXED_PAGES_FACTOR_TYPE);
		checkedBy(Source.LINKS_ON_PAGE, null, SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE);
		checkedBy(Source.EXTERNAL_LINKS_ON_PAGE, null, SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE);
		checkedBy(Source.PAGE_INFO, null, SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE);
	}

	/**
	 * Uses equals, which compares keys, so a deserialized copy of a registered type still matches
	 * its row.
	 */
	private void checkedBy(Source factorSource, SearchEngineType factorEngine, SearchEngineFactorType<?> factorType) {
		if (type.equals(factorType)) {
			source = factorSource;
			engine = factorEngine;
		}
	}

	/**
	 * True only for the two count sources that query the host rather than the full URL.
	 */
	public boolean isSiteFactor() {
		return source == Source.LINKS_TO_SITE || source == Source.PAGES_OF_SITE;
	}

	public Object check(IProxifiedConnectionSettings inet, SearchEngineManager manager, URLInfoCache<?> cache, UnicodeURL url, boolean retrieving) throws IOException, InterruptedException {
		switch (source) {
			case NONE:
				return null;
			case LINKS_TO_SITE:
				return count(inet, manager, "link:" + url.getHost());
			case LINKS_TO_PAGE:
				return count(inet, manager, "link:" + url);
			case PAGES_OF_SITE:
				return count(inet, manager, "site:" + url.getHost());
			default:
				// Covers LINKS_ON_PAGE, EXTERNAL_LINKS_ON_PAGE and PAGE_INFO, which all parse the
				// same downloaded HTML.
				return checkPage(url, new PageReader(inet).readPage(url));
		}
	}

	/**
	 * Gets the engine's searcher from the shared list, runs one keyword query and reads only its
	 * result count.
	 */
	private Comparable<?> count(IProxifiedConnectionSettings inet, SearchEngineManager manager, String query) throws IOException, InterruptedException {
		long count = SearchEngineList.getInstance().get(settings, engine).search(new PageReader(inet), manager, new Logger(),
				new SearchEngineQuery.Keyword(query, SearchEnginePagination.MIN, false), new Date()).getResultsCount();
		// A negative count means the engine reported no count. It becomes an IOException naming
		// the engine and the query.
		if (count < 0) {
			throw new IOException(engine.getName() + ": no count of results for " + query);
		}
		// Boxes the count to the factor's declared value class. Indexed-page factors are Long and
		// keep 3000000000 as is, while the narrowing cast to int would turn that into -1294967296.
		return type.getFieldType() == Long.class ? (Comparable<?>) Long.valueOf(count) : Integer.valueOf((int) count);
	}

	private Comparable<?> checkPage(UnicodeURL url, String page) {
		// Runs of title whitespace collapse to single spaces. A missing title, description or
		// keywords stays null.
		if (source == Source.PAGE_INFO) {
			Matcher title = TITLE.matcher(page);
			String[] meta = new String[2];
			for (Matcher matcher = META.matcher(page); matcher.find(); ) {
				// A later meta tag with the same name replaces an earlier one.
				meta[matcher.group(1).equalsIgnoreCase("description") ? 0 : 1] = matcher.group(2).trim();
			}
			return new PageInfo(title.find() ? title.group(1).replaceAll("\\s+", " ").trim() : null, meta[0], meta[1]);
		}
		int links = 0;
		int external = 0;
		// Only anchors that have an href count as links. Each href is resolved against the page
		// URL, so a relative link such as /about keeps the page host and does not count as
		// external.
		for (Matcher link = LINK.matcher(page); link.find(); ) {
			Matcher href = HREF.matcher(link.group(1));
			if (href.find()) {
				links++;
				try {
					// &amp; is decoded before resolving, and hosts are compared ignoring case.
					external += new URL(new URL(url.toString()), href.group(1).replace("&amp;", "&")).getHost().equalsIgnoreCase(url.getHost()) ? 0 : 1;
				} catch (MalformedURLException e) {
					// not a URL: no link to another site
				}
			}
		}
		// Both counts are always computed, and the source decides which one is returned.
		return Integer.valueOf(source == Source.LINKS_ON_PAGE ? links : external);
	}
}
