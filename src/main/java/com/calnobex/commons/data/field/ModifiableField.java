/*
 * RecordBean field of any value type; the value class argument is not stored.
 */
package com.calnobex.commons.data.field;

public class ModifiableField<T, V> extends RecordBeanField<T, V> {
	private static final long serialVersionUID = 1L;

	public ModifiableField(String name, Class<T> recordClass, Class<V> valueClass) {
		super(name, recordClass);
	}

}
