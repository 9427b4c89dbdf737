/*
 * Gives a panel the engine list the user chose, an acceptor for engines, and the region list that
 * UseSearchEnginesPanelController adds custom engines to and shows after the registered ones.
 */
package com.calnobex.commons.application.modules.io.searchengine.controllers;

import com.calnobex.commons.application.modules.io.searchengine.data.RegionSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineAcceptor;

public interface UseSearchEngineListInfoProvider {
	UseSearchEngineList getUseSearchEngineList();

	SearchEngineAcceptor getSearchEngineAcceptor();

	RegionSearchEngineList getRegionSearchEngineList();
}
