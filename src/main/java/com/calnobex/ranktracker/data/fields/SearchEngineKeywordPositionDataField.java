/*
 * Field that reads a wrapped field from a keyword's position for one search engine, so one
 * position field can appear once per engine.
 */
package com.calnobex.ranktracker.data.fields;

import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.data.Keyword;

public class SearchEngineKeywordPositionDataField extends Field<Keyword, Object> {

	private static final long serialVersionUID = 1L;

	private final SearchEngineType type;
	private final Field<?, ?> field;

	public SearchEngineKeywordPositionDataField(SearchEngineType type, Field<?, ?> field) {
		super(field.getName());
		this.type = type;
		this.field = field;
	}

	/**
	 * The key combines the engine type with the wrapped key, separating the same field across
	 * different engines.
	 */
	public String getKey() {
		return type.getType() + '/' + field.getKey();
	}

	public Object getObject(Object keyword) {
		// The argument must be a Keyword; a keyword with no position for this engine yields null.
		Object position = ((Keyword) keyword).getPosition(type);
		return position == null ? null : field.getObject(position);
	}
}
