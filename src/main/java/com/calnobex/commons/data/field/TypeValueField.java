/*
 * RecordBean field that also carries a Type describing its values, returned as given by getType.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.Type;

public class TypeValueField<T, V> extends RecordBeanField<T, V> {
	private static final long serialVersionUID = 1L;

	private final Type<?> type;

	public TypeValueField(String name, Class<T> recordClass, Type<?> type) {
		super(name, recordClass);
		this.type = type;
	}

	public Type<?> getType() {
		return type;
	}
}
