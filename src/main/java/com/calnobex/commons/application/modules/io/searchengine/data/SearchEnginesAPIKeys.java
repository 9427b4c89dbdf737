/*
 * A record bean that stores search engine API keys as string fields. The Yahoo key is read and
 * written through the bean's get and set.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;

public class SearchEnginesAPIKeys extends RecordBean {
	private static final long serialVersionUID = 1L;

	public SearchEnginesAPIKeys(Record parent) {
		super(parent);
	}

	private static final StringValueField<SearchEnginesAPIKeys> YAHOO_API_KEY = new StringValueField<SearchEnginesAPIKeys>("", SearchEnginesAPIKeys.class);

	public String getYahooApiKey() {
		return (String) get(YAHOO_API_KEY);
	}

	/**
	 * The key is written through the bean's set, so it lives in the record's fields rather than in
	 * a Java field.
	 */
	public void setYahooApiKey(String key) {
		set(YAHOO_API_KEY, key);
	}
}
