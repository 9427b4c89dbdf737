/*
 * Maps each factor type to its popularity history inside a parent record, with both key and value
 * stored through record fields. Lookups never return null: a missing type yields a fresh empty
 * history whose parent is this map.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.SearchEngineFactorTypeValueField;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordMap;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

public class PopularityHistoryMap extends RecordMap<SearchEngineFactorType<?>, PopularityHistory<?>> {
	private static final long serialVersionUID = 1L;

	private static final SearchEngineFactorTypeValueField<PopularityHistoryMap> FACTOR_TYPE = new SearchEngineFactorTypeValueField<PopularityHistoryMap>("", PopularityHistoryMap.class);
	private static final ModifiableField<PopularityHistoryMap, PopularityHistory> HISTORY = new ModifiableField<PopularityHistoryMap, PopularityHistory>("", PopularityHistoryMap.class, PopularityHistory.class);

	public PopularityHistoryMap(Record parent) {
		super(parent, FACTOR_TYPE, HISTORY);
	}

	/**
	 * When nothing is stored for the type, a new empty history is returned. This method does not
	 * put that history into the map.
	 */
	@SuppressWarnings("unchecked")
	public synchronized <T extends Comparable> PopularityHistory<T> getPopularityHistory(SearchEngineFactorType<T> factorType) {
		// The cast to Object selects the map's own get(Object) lookup. Without it, the call would
		// resolve to the get(SearchEngineFactorType) overload below, which calls back here.
		PopularityHistory<T> history = (PopularityHistory<T>) get((Object) factorType);
		return history == null ? new PopularityHistory<T>(this) : history;
	}

	/**
	 * A raw-typed entry point that delegates to getPopularityHistory, so it also never returns
	 * null.
	 */
	public PopularityHistory get(SearchEngineFactorType factorType) {
		return getPopularityHistory(factorType);
	}
}
