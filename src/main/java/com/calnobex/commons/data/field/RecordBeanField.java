/*
 * Reads its value from a RecordBean's map under this field's identity; any other record kind fails
 * with ClassCastException.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.RecordBean;

public class RecordBeanField<R, V> extends TypifiedField<R, V> {
	private static final long serialVersionUID = 1L;

	public RecordBeanField(String name, Class<R> recordClass) {
		super(name);
	}

	@Override
	public Object getObject(Object record) {
		return ((RecordBean) record).get(this);
	}
}
