package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.Type;

/**
 * A record field holding one value of an enumerated type.
 *
 * @param <T> record type
 * @param <V> value type
 */
public class EnumerateValueField<T, V> extends TypeValueField<T, V> {
	private static final long serialVersionUID = 1L;

	public EnumerateValueField(String name, Class<T> recordClass, Type<?> type) {
		super(name, recordClass, type);
	}
}
