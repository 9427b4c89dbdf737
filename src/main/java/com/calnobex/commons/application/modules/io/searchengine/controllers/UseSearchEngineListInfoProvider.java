package com.calnobex.commons.application.modules.io.searchengine.controllers;

import com.calnobex.commons.application.modules.io.searchengine.data.RegionSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineAcceptor;

/**
 * Gives pages the project's chosen search engines and the filter of the engines offered.
 */
public interface UseSearchEngineListInfoProvider {
	UseSearchEngineList getUseSearchEngineList();

	SearchEngineAcceptor getSearchEngineAcceptor();

	/** The project's own regional and custom engines. */
	RegionSearchEngineList getRegionSearchEngineList();
}
