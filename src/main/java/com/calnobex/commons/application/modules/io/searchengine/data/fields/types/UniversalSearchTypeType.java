/*
 * A singleton field type that writes UniversalSearchType values as their constant names and reads
 * them back by name.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields.types;

import com.calnobex.commons.data.field.types.EnumType;
import com.calnobex.commons.io.searchengine.searchengines.data.UniversalSearchType;

import java.io.IOException;

public class UniversalSearchTypeType extends EnumType<UniversalSearchType> {
	private static final long serialVersionUID = 1L;

	public static final UniversalSearchTypeType TYPE = new UniversalSearchTypeType();

	private UniversalSearchTypeType() {
		super(UniversalSearchType.class, "");
	}

	@Override
	public String serialize(UniversalSearchType value) throws IOException {
		return value.name();
	}

	@Override
	public UniversalSearchType deserialize(String text) throws IOException {
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		// null.
		return UniversalSearchType.valueOf(text);
	}
}
