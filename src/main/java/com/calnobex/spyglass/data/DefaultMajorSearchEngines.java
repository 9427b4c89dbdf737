/*
 * Fills a search engine list with every entry of SearchEngineList.MAJOR, in array order.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;

class DefaultMajorSearchEngines extends UseSearchEngineList.DefaultEngines {

	@Override
	protected void addSearchEngines(UseSearchEngineList engineList) {
		for (int i = 0; i < SearchEngineList.MAJOR.length; i++) {
			engineList.add(SearchEngineList.MAJOR[i]);
		}
	}
}
