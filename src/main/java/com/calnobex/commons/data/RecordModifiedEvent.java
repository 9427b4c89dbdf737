/*
 * Event sent by RecordBean.set, with the changed record as source plus the field; the field is
 * transient and not serialized.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.Field;

import java.util.EventObject;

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
