/*
 * Maps each competitor to its own per-engine position lists for one keyword.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordMap;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

public class CompetitorsKeywordPositionsListMap extends RecordMap<Competitor, RecordMap<SearchEngineType, KeywordPositionsList>> {

	private static final long serialVersionUID = 1L;

	public CompetitorsKeywordPositionsListMap(Record parent) {
		super(parent, null, null);
	}

	/**
	 * A competitor counts as present only when it maps to a non-null value.
	 */
	public synchronized boolean containsKey(Competitor competitor) {
		return get(competitor) != null;
	}
}
