/*
 * Concrete engine that serves every query through one WebBasedSearchEngineParser, built once from
 * the given address and type. The inherited search loop uses that parser for query URLs, CAPTCHA
 * handling and result parsing.
 */
package com.calnobex.commons.io.searchengine.searchengines;

import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

public class DirectSearchEngine extends WebBasedSearchEngine {

	private final WebBasedSearchEngineParser parser;

	public DirectSearchEngine(SearchEngineType type, String address) {
		super(type);
		this.parser = new WebBasedSearchEngineParser(address, type);
	}

	public WebBasedSearchEngineParser getQueryParser() {
		return parser;
	}
}
