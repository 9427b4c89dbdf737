/*
 * A singleton field type that writes CompetitionType values as their constant names and reads them
 * back by name.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields.types;

import com.calnobex.commons.data.field.types.EnumType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.CompetitionType;

import java.io.IOException;

public class CompetitionTypeType extends EnumType<CompetitionType> {
	private static final long serialVersionUID = 1L;

	public static final CompetitionTypeType TYPE = new CompetitionTypeType();

	private CompetitionTypeType() {
		super(CompetitionType.class, "");
	}

	@Override
	public String serialize(CompetitionType value) throws IOException {
		// Throws NullPointerException for a null value. The name must match a constant exactly to
		// read back.
		return value.name();
	}

	@Override
	public CompetitionType deserialize(String text) throws IOException {
		return CompetitionType.valueOf(text);
	}
}
