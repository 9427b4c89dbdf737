package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

/**
 * A project's search-engine API keys (record).
 */
public class SearchEnginesAPIKeys extends RecordBean {
	private static final long serialVersionUID = 1L;

	public SearchEnginesAPIKeys(Record parent) {
		super(parent);
	}
}
