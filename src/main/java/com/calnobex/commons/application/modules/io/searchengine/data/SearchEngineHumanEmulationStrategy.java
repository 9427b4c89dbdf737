/*
 * An ISearchEngineHumanEmulationStrategy that ignores its settings and whose setter does nothing,
 * so it holds no state.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineHumanEmulationStrategy;

public class SearchEngineHumanEmulationStrategy implements ISearchEngineHumanEmulationStrategy {

	public SearchEngineHumanEmulationStrategy(Object settings) {
	}

	public void setUseDC(boolean useDC) {
	}
}
