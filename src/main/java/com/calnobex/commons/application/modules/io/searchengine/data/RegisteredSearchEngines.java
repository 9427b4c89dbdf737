package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;

/**
 * Search engines container that contains all registered search engine types
 */
final class RegisteredSearchEngines extends UseSearchEngineList.DefaultEngines {

    /**
     * Add search engines to the search engine list
     *
     * @param engineList search engine list
     */
    @Override
    protected void addSearchEngines(UseSearchEngineList engineList) {
        engineList.addAll(SearchEngineList.getInstance().getSearchEngineTypes());
    }

}
