package com.calnobex.commons.data.field;

import com.calnobex.commons.data.RecordBean;

/**
 * A field stored in a RecordBean: read with {@code record.get(field)}, written with {@code record.set(field, value)}.
 *
 * @param <R> record type
 * @param <V> value type
 */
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
