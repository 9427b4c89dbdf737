/*
 * Wraps one keyword-position lookup as an IProxifier task. The constructor keeps the analyzer
 * method, search engine, connection settings and engine manager, and query later hands them to the
 * method's getProxifiedPosition together with a PageReader built from the stored settings. The
 * result comes back as a plain Object.
 */
package com.calnobex.ranktracker.util;

import com.calnobex.commons.io.pagereader.PageReader;
import com.calnobex.commons.io.proxifier.IProxifiedConnectionSettings;
import com.calnobex.commons.io.proxifier.IProxifier;
import com.calnobex.commons.io.proxifier.Proxifier;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineHumanEmulationStrategy;
import com.calnobex.commons.util.Logger;

import java.io.IOException;

class KeyPositionQuery implements IProxifier {

	private final KeyPositionAnalyzer.AnalyzerMethod method;
	private final SearchEngine searchEngine;
	private final IProxifiedConnectionSettings settings;
	private final SearchEngineManager manager;

	KeyPositionQuery(KeyPositionAnalyzer.AnalyzerMethod method, SearchEngine searchEngine, IProxifiedConnectionSettings settings, ISearchEngineHumanEmulationStrategy humanEmulationStrategy,
			Proxifier.CacheType cacheType, SearchEngineManager manager, Logger logger, String query) {
		this.method = method;
		this.searchEngine = searchEngine;
		this.settings = settings;
		this.manager = manager;
	}

	/**
	 * Each call builds a fresh PageReader, so no reader state carries from one call to the next.
	 * IOException and InterruptedException from the lookup reach the caller unchanged.
	 */
	public Object query(Logger logger) throws IOException, InterruptedException {
		return method.getProxifiedPosition(searchEngine, new PageReader(settings), logger, manager, false);
	}
}
