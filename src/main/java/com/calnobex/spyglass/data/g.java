package com.calnobex.spyglass.data;

import com.calnobex.commons.data.field.CalculatedTypeField;
import com.calnobex.commons.gui.Progressable;

class g extends CalculatedTypeField<KeywordsDensity, Progressable> {
	private static final long serialVersionUID = 1L;

	g(String name) {
		super(name);
	}

	public Object getObject(Object record) {
		return ((KeywordsDensity) record).getAnchotTextProgressable();
	}
}
