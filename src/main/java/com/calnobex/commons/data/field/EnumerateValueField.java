/*
 * TypeValueField for enumerated values; it adds nothing beyond the Type its superclass keeps.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.Type;

public class EnumerateValueField<T, V> extends TypeValueField<T, V> {
	private static final long serialVersionUID = 1L;

	public EnumerateValueField(String name, Class<T> recordClass, Type<?> type) {
		super(name, recordClass, type);
	}
}
