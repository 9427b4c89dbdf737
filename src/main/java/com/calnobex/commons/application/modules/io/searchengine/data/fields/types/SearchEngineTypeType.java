/*
 * A singleton field type that writes search engine types by their type string and looks them up
 * again in the shared SearchEngineList.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields.types;

import com.calnobex.commons.data.field.types.EnumType;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

import java.io.IOException;

public class SearchEngineTypeType extends EnumType<SearchEngineType> {
	private static final long serialVersionUID = 1L;

	public static final SearchEngineTypeType TYPE = new SearchEngineTypeType();

	private SearchEngineTypeType() {
		super(SearchEngineType.class, "");
	}

	@Override
	public String serialize(SearchEngineType value) throws IOException {
		return value.getType();
	}

	@Override
	public SearchEngineType deserialize(String text) throws IOException {
		// Resolution goes through the shared SearchEngineList instance, so only types registered
		// there can be read back.
		return SearchEngineList.getInstance().getSearchEngineType(text);
	}
}
