package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.StringValueField;

/**
 * One tracked keyword of a project.
 */
public class Keyword extends RecordBean {

	private static final long serialVersionUID = 1L;
	private static final StringValueField<Keyword> QUERY = new StringValueField<Keyword>("", Keyword.class);

	public Keyword(KeywordsList list, String query) {
		super(list);
		set(QUERY, query);
	}

	static Field<Keyword, String> getQueryField() {
		return QUERY;
	}

	public String getQuery() {
		return (String) get(QUERY);
	}

	public String toString() {
		return getQuery();
	}
}
