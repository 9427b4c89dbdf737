package com.calnobex.spyglass.data;

import com.calnobex.commons.data.field.CalculatedTypeField;
import com.calnobex.commons.gui.Progressable;

/**
 * Column of the anchor-text density of a keyword.
 */
class g extends CalculatedTypeField<KeywordsDensity, Progressable> {
	private static final long serialVersionUID = 1L;

	g(String name) {
		super(name);
	}

	public Object getObject(Object record) {
		return ((KeywordsDensity) record).getAnchotTextProgressable();
	}
}
