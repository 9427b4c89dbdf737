/*
 * A singleton field type that writes CompetitionQueryType values as their constant names and reads
 * them back by name.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields.types;

import com.calnobex.commons.data.field.types.EnumType;
import com.calnobex.commons.io.searchengine.searchengines.data.CompetitionQueryType;

import java.io.IOException;

public class CompetitionQueryTypeType extends EnumType<CompetitionQueryType> {
	private static final long serialVersionUID = 1L;

	public static final CompetitionQueryTypeType TYPE = new CompetitionQueryTypeType();

	private CompetitionQueryTypeType() {
		super(CompetitionQueryType.class, "");
	}

	@Override
	public String serialize(CompetitionQueryType value) throws IOException {
		return value.name();
	}

	@Override
	public CompetitionQueryType deserialize(String text) throws IOException {
		// valueOf throws IllegalArgumentException for text that names no constant, and
		// NullPointerException for null.
		return CompetitionQueryType.valueOf(text);
	}
}
