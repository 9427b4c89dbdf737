/*
 * Field adapter that reuses another field's name and key and reads the value from a position
 * object. A null position gives null instead of being passed to the wrapped field.
 */
package com.calnobex.ranktracker.data.fields;

import com.calnobex.commons.data.field.Field;

public class KeywordPositionField extends Field<Object, Object> {

	private static final long serialVersionUID = 1L;

	private final Field<?, ?> field;

	public KeywordPositionField(Field<?, ?> field) {
		super(field.getName());
		this.field = field;
	}

	public String getKey() {
		return field.getKey();
	}

	public Object getObject(Object position) {
		return position == null ? null : field.getObject(position);
	}
}
