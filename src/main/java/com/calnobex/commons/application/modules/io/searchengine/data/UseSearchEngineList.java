/*
 * A record list of the search engine types to use, filled at construction by one of two shared
 * default strategies. It can be cleared as a whole or copied out as an array.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

public class UseSearchEngineList extends RecordList<Record, SearchEngineType> {
	private static final long serialVersionUID = 1L;

	public abstract static class DefaultEngines {
		/**
		 * Shared strategy instances; a new list starts with whatever types the chosen strategy
		 * adds.
		 */
		public static final DefaultEngines DEFAULT_SEARCH_ENGINES = new DefaultSearchEngines();
		public static final DefaultEngines REGISTERED_SEARCH_ENGINES = new RegisteredSearchEngines();

		protected abstract void addSearchEngines(UseSearchEngineList engineList);
	}

	public UseSearchEngineList(Record parent, DefaultEngines defaultEngines) {
		super(parent);
		defaultEngines.addSearchEngines(this);
	}

	public void clear() {
		synchronized (this) {
			getList().clear();
		}
		// Runs outside the lock, after the list is emptied, so the record is flagged as modified
		// even if it was already empty.
		markModified();
	}

	public synchronized SearchEngineType[] getSearchEngineTypes() {
		// Returns a fresh array, so callers can iterate without holding the lock.
		return getList().toArray(new SearchEngineType[0]);
	}
}
