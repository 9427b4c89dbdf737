/*
 * A record list of factor types to use, seeded at construction by a pluggable default strategy.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

public class UseSearchEngineFactorList extends RecordList<Record, SearchEngineFactorType<?>> {
	private static final long serialVersionUID = 1L;

	/**
	 * A strategy that fills a new list with its starting factor types. NONE_SEARCH_ENGINES_FACTORS
	 * adds nothing, so the list starts empty.
	 */
	public abstract static class DefaultSearchEnginesFactors {
		public static final DefaultSearchEnginesFactors NONE_SEARCH_ENGINES_FACTORS = new DefaultSearchEnginesFactors() {
			@Override
			protected void addSearchEnginesFactors(UseSearchEngineFactorList factorList) {
			}
		};

		protected abstract void addSearchEnginesFactors(UseSearchEngineFactorList factorList);
	}

	public UseSearchEngineFactorList(Record parent, DefaultSearchEnginesFactors defaultFactors) {
		super(parent);
		// Runs after super(parent), so the list already exists when defaults are added. A null
		// strategy throws NullPointerException.
		defaultFactors.addSearchEnginesFactors(this);
	}
}
