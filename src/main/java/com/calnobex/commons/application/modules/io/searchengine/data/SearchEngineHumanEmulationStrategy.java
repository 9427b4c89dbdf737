package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineHumanEmulationStrategy;

/**
 * How queries are spaced to look like a person's and spread over an engine's data centres: the stand-in search
 * server needs neither.
 */
public class SearchEngineHumanEmulationStrategy implements ISearchEngineHumanEmulationStrategy {

	public SearchEngineHumanEmulationStrategy(Object settings) {
	}

	public void setUseDC(boolean useDC) {
	}
}
