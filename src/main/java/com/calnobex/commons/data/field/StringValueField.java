package com.calnobex.commons.data.field;

/**
 * A record field holding a String.
 *
 * @param <T> record type
 */
public class StringValueField<T> extends RecordBeanField<T, String> {
	private static final long serialVersionUID = 1L;

	public StringValueField(String name, Class<T> recordClass) {
		super(name, recordClass);
	}
}
