/*
 * Holds the positions limit for keyword searches, 100 by default, and decides from a page of
 * search results whether enough positions have been collected.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.io.searchengine.searchengines.SearchResults;

public class KeywordsSearchLimits extends RecordBean {

	private static final long serialVersionUID = 1L;
	private static final int DEFAULT_POSITIONS_LIMIT = 100;

	public static final RecordBeanField<KeywordsSearchLimits, Integer> POSITIONS_LIMIT = new RecordBeanField<KeywordsSearchLimits, Integer>("", KeywordsSearchLimits.class);

	public KeywordsSearchLimits(Record parent) {
		super(parent);
		set(POSITIONS_LIMIT, DEFAULT_POSITIONS_LIMIT);
	}

	public int getPositionsLimit() {
		return (Integer) get(POSITIONS_LIMIT);
	}

	/** Whether the page reaches the positions limit (for a run from the menu, at most 100), so that no later page is needed. */
	public boolean limit(SearchResults results, boolean fromMenu) {
		int limit = fromMenu ? Math.min(100, getPositionsLimit()) : getPositionsLimit();
		// Adds the results from earlier pages to those on this page; for example, 90 earlier plus
		// 10 now reaches a limit of 100.
		return results.getPreviousResultsCount() + results.getFoundResults().size() >= limit;
	}

	/**
	 * The same check without the menu cap.
	 */
	public boolean limit(SearchResults results) {
		return limit(results, false);
	}
}
