/*
 * Calculated field on KeywordsDensity that reads the anchor-text Progressable from the record each
 * time it is accessed; its constructor is package-private.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.field.CalculatedTypeField;
import com.calnobex.commons.gui.Progressable;

class AnchorTextDensityField extends CalculatedTypeField<KeywordsDensity, Progressable> {
	private static final long serialVersionUID = 1L;

	AnchorTextDensityField(String name) {
		super(name);
	}

	public Object getObject(Object record) {
		return ((KeywordsDensity) record).getAnchotTextProgressable();
	}
}
