/*
 * Fetches the two figures behind a keyword effectiveness index. The search count is read as plain
 * text from an address built from the settings and collector type. The competition count is the
 * result total of one first-page search on the engine resolved from the settings. Both lookups
 * share one PageReader built from the given connection settings. Competition lookups on a
 * Yahoo-family engine need a Yahoo API key in the settings; when it is missing, the user is asked
 * for one, and the answer is remembered.
 */
package com.calnobex.commons.application.modules.io.searchengine;

import com.calnobex.commons.application.modules.captcha.controllers.YahooApiKeyRequestor;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineSettings;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;
import com.calnobex.commons.io.pagereader.IConnectionSettings;
import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEnginePagination;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineQuery;
import com.calnobex.commons.io.searchengine.searchengines.data.CompetitionQueryType;
import com.calnobex.commons.io.searchengine.searchengines.data.MajorSearchEngineType.MajorType;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.util.Logger;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;

public class KEIChecker {

	private final Controller owner;
	private final SearchEngineSettings settings;
	private final KeywordCollectorType collectorType;
	private final SearchEngine engine;
	private final CompetitionQueryType queryType;
	private final SearchEngineManager manager;
	private final PageReader reader;
	private final Logger logger = new Logger();
	/**
	 * Becomes true once the user gives no Yahoo key, so later competition calls fail at once
	 * instead of asking again; it is reset only when a non-empty key is given.
	 */
	private boolean keyRefused;

	public KEIChecker(Controller owner, IConnectionSettings connectionSettings, SearchEngineSettings settings, KeywordCollectorType collectorType,
			SearchEngineType engineType, CompetitionQueryType queryType, SearchEngineManager manager) {
		this.owner = owner;
		this.settings = settings;
		this.collectorType = collectorType;
		// The engine is resolved once here, and every getCompetition call reuses it.
		this.engine = SearchEngineList.getInstance().get(settings, engineType);
		this.queryType = queryType;
		this.manager = manager;
		this.reader = new PageReader(connectionSettings);
	}

	public long getSearchNum(String query) throws IOException {
		// The URL is the search engine address, the collector key, "/volume?q=" and the UTF-8
		// form-encoded query; for example "red shoes" becomes q=red+shoes.
		String url = settings.getSearchEngineAddress() + collectorType.getKey() + "/volume?q=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
		// The whole page body, trimmed, must be a decimal number; any other text throws
		// NumberFormatException.
		return Long.parseLong(reader.readPage(new UnicodeURL(url)).trim());
	}

	public long getCompetition(String query) throws IOException, InterruptedException {
		SearchEngineType type = engine.getType();
		SearchEnginesAPIKeys keys = settings.getSearchEnginesAPIKeys();
		if (type.getMajorType().getMajorType() == MajorType.YAHOO && StringUtil.isEmpty(keys.getYahooApiKey())) {
			// After an earlier refusal the prompt is skipped and the key is treated as null, which
			// sets keyRefused again and throws below.
			String key = keyRefused ? null : new YahooApiKeyRequestor(owner).requestKey(type.getName());
			keyRefused = StringUtil.isEmpty(key);
			if (keyRefused) {
				throw new IOException(type.getName() + ": no API key");
			}
			keys.setYahooApiKey(key.trim());
		}
		// DEFAULT sends the query unchanged and EXACT_PHRASE wraps it in double quotes. Any other
		// type becomes its lower-case enum name plus a colon in front of the query, so a constant
		// FOO would give "foo:query".
		String text = queryType == CompetitionQueryType.DEFAULT ? query
				: queryType == CompetitionQueryType.EXACT_PHRASE ? '"' + query + '"' : queryType.name().toLowerCase(Locale.ROOT) + ":" + query;
		// Searches only the minimum pagination and returns the result count reported for that
		// search.
		return engine.search(reader, manager, logger, new SearchEngineQuery.Keyword(text, SearchEnginePagination.MIN, false), new Date()).getResultsCount();
	}
}
