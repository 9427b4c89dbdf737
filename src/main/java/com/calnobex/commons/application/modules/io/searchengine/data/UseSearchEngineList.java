package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

/**
 * The search engines a project checks.
 */
public class UseSearchEngineList extends RecordList<Record, SearchEngineType> {
	private static final long serialVersionUID = 1L;

	/**
	 * The engines a new project starts with.
	 */
	public abstract static class DefaultEngines {
		/** Google, Bing and Yahoo!. */
		public static final DefaultEngines DEFAULT_SEARCH_ENGINES = new DefaultSearchEngines();
		/** Every registered engine. */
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
		markModified();
	}

	public synchronized SearchEngineType[] getSearchEngineTypes() {
		return getList().toArray(new SearchEngineType[0]);
	}
}
