package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;

/**
 * Search engines container that contains default search engines (google, bing, yahoo)
 */
final class DefaultSearchEngines extends UseSearchEngineList.DefaultEngines {

    /**
     * Add search engines to the search engine list
     *
     * @param engineList search engine list
     */
    @Override
    protected void addSearchEngines(UseSearchEngineList engineList) {
        engineList.add(SearchEngineList.GOOGLE);
        engineList.add(SearchEngineList.BING);
        engineList.add(SearchEngineList.YAHOO);
    }

}
