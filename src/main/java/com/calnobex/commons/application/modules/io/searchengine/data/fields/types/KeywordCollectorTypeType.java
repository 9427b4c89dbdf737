/*
 * A singleton field type that writes keyword collector types by their key and resolves them back
 * through the KeywordCollectorList registry.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.fields.types;

import com.calnobex.commons.data.field.types.EnumType;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorList;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;

import java.io.IOException;

public class KeywordCollectorTypeType extends EnumType<KeywordCollectorType> {
	private static final long serialVersionUID = 1L;

	public static final KeywordCollectorTypeType TYPE = new KeywordCollectorTypeType();

	private KeywordCollectorTypeType() {
		super(KeywordCollectorType.class, "");
	}

	@Override
	public String serialize(KeywordCollectorType value) throws IOException {
		return value.getKey();
	}

	@Override
	public KeywordCollectorType deserialize(String text) throws IOException {
		// Round-trips only if the registry maps each type's getKey() text back to the same type.
		// The result for an unknown key depends on the registry.
		return KeywordCollectorList.getKeywordCollectorType(text);
	}
}
