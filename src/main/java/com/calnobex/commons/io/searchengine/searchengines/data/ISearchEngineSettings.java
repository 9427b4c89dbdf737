package com.calnobex.commons.io.searchengine.searchengines.data;

/**
 * The settings the search engines of a project are queried with.
 */
public interface ISearchEngineSettings {

	/** Where the engines answer: "http://host:port/", each engine under its own path. */
	String getSearchEngineAddress();
}
