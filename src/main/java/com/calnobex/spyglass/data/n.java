package com.calnobex.spyglass.data;

import com.calnobex.commons.data.field.CalculatedStringField;

class n extends CalculatedStringField<KeywordsDensity> {
	private static final long serialVersionUID = 1L;

	n(String name) {
		super(name);
	}

	public Object getObject(Object record) {
		return ((KeywordsDensity) record).getKeyword();
	}
}
