/*
 * One tracked search query together with its position history, per-competitor position history,
 * KEI data and visit data. Positions are kept in two maps: one keyed by search engine for the site
 * itself, and one keyed by competitor and then by engine. createKeywordPositionsList fills these
 * maps on demand, and getPosition reads the newest entry from whichever map the competitor
 * argument selects.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.application.modules.io.searchengine.data.KEI;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordMap;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

public class Keyword extends RecordBean {

	private static final long serialVersionUID = 1L;
	private static final StringValueField<Keyword> QUERY = new StringValueField<Keyword>("", Keyword.class);

	private final RecordMap<SearchEngineType, KeywordPositionsList> positions = new RecordMap<SearchEngineType, KeywordPositionsList>(this, null, null);
	private final CompetitorsKeywordPositionsListMap competitorsPositions = new CompetitorsKeywordPositionsListMap(this);
	private final KEI kei = new KEI(this);

	public Keyword(KeywordsList list, String query) {
		super(list);
		set(QUERY, query);
	}

	/**
	 * Package-level access to the query field descriptor, which Keywords uses to build table
	 * columns.
	 */
	static Field<Keyword, String> getQueryField() {
		return QUERY;
	}

	public String getQuery() {
		return (String) get(QUERY);
	}

	public KEI getKEI() {
		return kei;
	}

	public CompetitorsKeywordPositionsListMap getCompetitorsKeywordPositionMap() {
		return competitorsPositions;
	}

	public KeywordPositionsList getKeywordPositionsList(SearchEngineType engine) {
		return positions.get(engine);
	}

	public KeywordPositionsList getCompetitorKeywordPositionsList(Competitor competitor, SearchEngineType engine) {
		RecordMap<SearchEngineType, KeywordPositionsList> lists = competitorsPositions.get(competitor);
		return lists == null ? null : lists.get(engine);
	}

	/**
	 * Synchronized so that concurrent calls on this keyword don't create two lists for the same
	 * key. A null competitor selects the site's own map. When a list already exists it is
	 * returned, so repeated calls give the same instance.
	 */
	public synchronized KeywordPositionsList createKeywordPositionsList(SearchEngineType engine, Competitor competitor) {
		RecordMap<SearchEngineType, KeywordPositionsList> lists = positions;
		if (competitor != null) {
			lists = competitorsPositions.get(competitor);
			if (lists == null) {
				// The competitor's inner map uses the competitor map as its parent record.
				lists = new RecordMap<SearchEngineType, KeywordPositionsList>(competitorsPositions, null, null);
				competitorsPositions.put(competitor, lists);
			}
		}
		KeywordPositionsList list = lists.get(engine);
		if (list == null) {
			list = new KeywordPositionsList(lists);
			lists.put(engine, list);
		}
		return list;
	}

	public KeywordPosition getPosition(SearchEngineType engine) {
		return getPosition(engine, null);
	}

	public KeywordPosition getPosition(SearchEngineType engine, Competitor competitor) {
		// Returns null when no list exists yet for this engine or competitor, as well as when the
		// list is empty.
		KeywordPositionsList list = competitor == null ? getKeywordPositionsList(engine) : getCompetitorKeywordPositionsList(competitor, engine);
		return list == null ? null : list.getPosition();
	}

	public String toString() {
		return getQuery();
	}

	private final KeywordVisits keywordVisits = new KeywordVisits(this);

	public KeywordVisits getKeywordVisits() {
		return keywordVisits;
	}
}
