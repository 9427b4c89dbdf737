/*
 * Type reporting the record class given at construction as its field class; the boolean argument
 * is not stored.
 */
package com.calnobex.commons.data.field.types;

public class RecordType extends Type<Object> {
	private static final long serialVersionUID = 1L;

	private final Class<?> recordClass;

	public RecordType(Class<?> recordClass, boolean unused) {
		this.recordClass = recordClass;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Class<Object> getFieldClass() {
		return (Class<Object>) recordClass;
	}
}
