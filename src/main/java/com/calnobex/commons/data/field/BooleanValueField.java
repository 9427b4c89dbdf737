/*
 * Field whose Boolean value lives in a RecordBean's value map.
 */
package com.calnobex.commons.data.field;

public class BooleanValueField<T> extends RecordBeanField<T, Boolean> {
	private static final long serialVersionUID = 1L;

	public BooleanValueField(String name, Class<T> recordClass) {
		super(name, recordClass);
	}
}
