/*
 * A calculated string column whose value is the keyword of a KeywordsDensity row.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.field.CalculatedStringField;

class KeywordField extends CalculatedStringField<KeywordsDensity> {
	private static final long serialVersionUID = 1L;

	KeywordField(String name) {
		super(name);
	}

	/**
	 * The cast means any record that is not a KeywordsDensity fails with ClassCastException.
	 */
	public Object getObject(Object record) {
		return ((KeywordsDensity) record).getKeyword();
	}
}
