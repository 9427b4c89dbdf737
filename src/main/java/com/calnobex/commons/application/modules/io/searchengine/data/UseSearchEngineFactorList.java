package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

/**
 * The ranking factors enabled for a project.
 */
public class UseSearchEngineFactorList extends RecordList<Record, SearchEngineFactorType<?>> {
	private static final long serialVersionUID = 1L;

	/**
	 * The factors a new list starts with.
	 */
	public abstract static class DefaultSearchEnginesFactors {
		/** No factors. */
		public static final DefaultSearchEnginesFactors NONE_SEARCH_ENGINES_FACTORS = new DefaultSearchEnginesFactors() {
			@Override
			protected void addSearchEnginesFactors(UseSearchEngineFactorList factorList) {
			}
		};

		protected abstract void addSearchEnginesFactors(UseSearchEngineFactorList factorList);
	}

	public UseSearchEngineFactorList(Record parent, DefaultSearchEnginesFactors defaultFactors) {
		super(parent);
		defaultFactors.addSearchEnginesFactors(this);
	}
}
