package com.calnobex.spyglass.data;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;

/**
 * The search engines a new project uses: the major ones, Google (the main engine) first.
 */
class d extends UseSearchEngineList.DefaultEngines {

	@Override
	protected void addSearchEngines(UseSearchEngineList engineList) {
		for (int i = 0; i < SearchEngineList.MAJOR.length; i++) {
			engineList.add(SearchEngineList.MAJOR[i]);
		}
	}
}
