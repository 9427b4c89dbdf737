/*
 * A singleton field type that writes search engine factor types by key and resolves them back
 * through the SearchEngineFactorsList registry.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields.types;

import com.calnobex.commons.data.field.types.EnumType;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

import java.io.IOException;

public class SearchEngineFactorTypeType extends EnumType<SearchEngineFactorType<? extends Comparable>> {
	private static final long serialVersionUID = 1L;

	public static final SearchEngineFactorTypeType TYPE = new SearchEngineFactorTypeType();

	/**
	 * The raw Class cast is needed because a class literal cannot carry the wildcard type argument
	 * that the generic EnumType parameter expects.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private SearchEngineFactorTypeType() {
		super((Class) SearchEngineFactorType.class, "");
	}

	@Override
	public String serialize(SearchEngineFactorType<? extends Comparable> value) throws IOException {
		return value.getKey();
	}

	@Override
	public SearchEngineFactorType<? extends Comparable> deserialize(String text) throws IOException {
		// Reading back depends on the registry knowing every key that serialize can produce.
		return SearchEngineFactorsList.getFactorType(text);
	}
}
