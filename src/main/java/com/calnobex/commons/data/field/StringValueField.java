/*
 * Declares a record field whose values are Strings.
 */
package com.calnobex.commons.data.field;

public class StringValueField<T> extends RecordBeanField<T, String> {
	private static final long serialVersionUID = 1L;

	/**
	 * This String parameter makes Field.getIdentity return each instance itself, not its class.
	 */
	public StringValueField(String name, Class<T> recordClass) {
		super(name, recordClass);
	}
}
