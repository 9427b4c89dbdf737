package com.calnobex.commons.data.field;

/**
 * A record field holding a mutable nested value object (usually a nested record).
 *
 * @param <T> record type
 * @param <V> value type
 */
public class ModifiableField<T, V> extends RecordBeanField<T, V> {
	private static final long serialVersionUID = 1L;

	public ModifiableField(String name, Class<T> recordClass, Class<V> valueClass) {
		super(name, recordClass);
	}

}
