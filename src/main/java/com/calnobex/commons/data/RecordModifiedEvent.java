package com.calnobex.commons.data;

import com.calnobex.commons.data.field.Field;

import java.util.EventObject;

/**
 * A field of a record took a new value. The source is the record.
 *
 * @param <R> record type
 * @param <V> value type of the field
 */
public class RecordModifiedEvent<R, V> extends EventObject {
	private static final long serialVersionUID = 1L;

	private final transient Field<R, V> field;

	public RecordModifiedEvent(RecordBean record, Field<R, V> field) {
		super(record);
		this.field = field;
	}

	public Field<R, V> getField() {
		return field;
	}
}
