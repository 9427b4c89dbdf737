/*
 * An interface for a source from which the list of search engine types is read and to which a new
 * list is written.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.providers;

import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

import java.util.List;

public interface SearchEngineListInfoProvider {
	List<SearchEngineType> getSearchEngines();

	void setSearchEngines(List<SearchEngineType> searchEngines);
}
