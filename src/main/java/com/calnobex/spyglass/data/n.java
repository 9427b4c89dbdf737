package com.calnobex.spyglass.data;

import com.calnobex.commons.data.field.CalculatedStringField;

/**
 * Column of the keyword of a keyword density.
 */
class n extends CalculatedStringField<KeywordsDensity> {
	private static final long serialVersionUID = 1L;

	n(String name) {
		super(name);
	}

	public Object getObject(Object record) {
		return ((KeywordsDensity) record).getKeyword();
	}
}
