/*
 * Supplies the base address that SearchEngineList.get passes to each DirectSearchEngine it builds.
 */
package com.calnobex.commons.io.searchengine.searchengines.data;

public interface ISearchEngineSettings {

	String getSearchEngineAddress();
}
