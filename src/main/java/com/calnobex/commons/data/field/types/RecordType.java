package com.calnobex.commons.data.field.types;

/**
 * Value type "nested record of a class".
 */
public class RecordType extends Type<Object> {
	private static final long serialVersionUID = 1L;

	private final Class<?> recordClass;

	/** The boolean's meaning is not fixed by the callers; it is accepted and not used. */
	public RecordType(Class<?> recordClass, boolean unused) {
		this.recordClass = recordClass;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Class<Object> getFieldClass() {
		return (Class<Object>) recordClass;
	}
}
