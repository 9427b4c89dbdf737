/*
 * Converts SearchVolumeFilterType values to and from strings for the enum type framework, and is
 * used by SearchVolumeFilterTypeValueField. A value is written as its key and read back by looking
 * that key up on SearchVolumeFilterType.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.data.field.types.EnumType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SearchVolumeFilterType;

import java.io.IOException;

public class SearchVolumeFilterTypeType extends EnumType<SearchVolumeFilterType> {
	private static final String typeName = "".intern();
	/**
	 * TYPE must stay below typeName because static fields initialize in order and intern() is not
	 * a compile-time constant, so declaring it earlier would pass null as the name.
	 */
	public static final SearchVolumeFilterTypeType TYPE = new SearchVolumeFilterTypeType();

	public SearchVolumeFilterTypeType() {
		super(SearchVolumeFilterType.class, typeName);
	}

	@Override
	public SearchVolumeFilterType deserialize(String s) throws IOException {
		return SearchVolumeFilterType.getSearchVolumeFilterType(s);
	}

	@Override
	public String serialize(SearchVolumeFilterType src) throws IOException {
		// src must be non-null, because calling getKey on null throws NullPointerException.
		return src.getKey();
	}

}
