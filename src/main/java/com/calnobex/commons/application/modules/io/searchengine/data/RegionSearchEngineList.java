/*
 * Holds a parent record's list of search engine types and filters them through acceptors using the
 * shared SearchEngineList helper.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineAcceptor;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

import java.util.List;

public class RegionSearchEngineList extends RecordList<Record, SearchEngineType> {
	private static final long serialVersionUID = 1L;

	public RegionSearchEngineList(Record parent) {
		super(parent);
	}

	/**
	 * Synchronized so that the list cannot change while the helper reads it.
	 */
	public synchronized List<SearchEngineType> getAcceptedSearchEngineTypes(SearchEngineAcceptor[] acceptors) {
		return SearchEngineList.getAcceptedSearchEngineTypes(getList(), acceptors);
	}
}
