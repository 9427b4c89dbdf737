/*
 * Keeps one lazily created value cache per search engine factor type, all sharing the settings and
 * manager given at construction. Callers get a factor's cache from getOrCreatreFactorCache. When
 * that cache needs a value for a URL, its retrieve method finds the analyzer for the factor and
 * runs its check with the shared settings and manager.
 */
package com.calnobex.spyglass.util;

import com.calnobex.commons.application.modules.io.cache.URLInfoCache;
import com.calnobex.commons.io.proxifier.IProxifiedConnectionSettings;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineSettings;
import com.calnobex.commons.util.UnicodeURL;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains cache for back link factor values. It stores separate cache for every factor that it analyzes.
 *
 */
public class BackLinkAnalyzerCache {
    /**
     * Holds at most one cache per factor type; entries are added on first request and never
     * removed here.
     */
    private Map<SearchEngineFactorType<?>, SearchEngineFactorCache<?>> factorCaches;
    private ISearchEngineSettings settings;
    private SearchEngineManager searchEngineManager;

    public BackLinkAnalyzerCache(ISearchEngineSettings settings, SearchEngineManager searchEngineManager) {
        this.settings = settings;
        this.searchEngineManager = searchEngineManager;
        this.factorCaches = new HashMap<SearchEngineFactorType<?>, SearchEngineFactorCache<?>>();
    }

    /**
     *
     * @param factorType factor whose values are cached
     * @param <T> - type of the values stored in cache
     * @return Returns {@link com.calnobex.commons.application.modules.io.cache.URLInfoCache} for given factor
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable> SearchEngineFactorCache<T> getOrCreatreFactorCache(SearchEngineFactorType<T> factorType) {
        // A null lookup means no cache exists for this factor yet, so one is built and stored, and
        // later calls get that same instance.
        SearchEngineFactorCache<?> retValue = factorCaches.get(factorType);
        if (retValue == null) {
            retValue = new SearchEngineFactorCache<T>(this, factorType);
            this.factorCaches.put(factorType, retValue);
        }

        // The unchecked cast holds because each entry is stored under the factor type it was built
        // with.
        return (SearchEngineFactorCache<T>) retValue;
    }

    /**
     * Static nested class with an explicit owner reference, so retrieve can read the owner's
     * private settings and manager.
     */
    public static class SearchEngineFactorCache<T extends Comparable> extends URLInfoCache<T> {
                private SearchEngineFactorType<T> type;
        final BackLinkAnalyzerCache backLinkAnalyzerCache;

        public SearchEngineFactorCache(BackLinkAnalyzerCache backLinkAnalyzerCache, SearchEngineFactorType type) {
            this.backLinkAnalyzerCache = backLinkAnalyzerCache;
            this.type = type;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected T retrieve(IProxifiedConnectionSettings inet, UnicodeURL source)
                throws IOException, InterruptedException {
            // Gets the analyzer for this factor using the owner's settings, then runs check with
            // this cache itself and the flag true, and casts the result to the cache's value type.
            return (T) SearchEngineFactorsList.getInstance().
                    getAnalyzer(type, backLinkAnalyzerCache.settings)
                    .check(inet, backLinkAnalyzerCache.searchEngineManager, this, source, true);
        }
    }
}
