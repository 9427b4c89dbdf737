/*
 * Abstract layer over TypifiedField; subclasses compute values in getObject.
 */
package com.calnobex.commons.data.field;

public abstract class CalculatedTypeField<H, V> extends TypifiedField<H, V> {
	private static final long serialVersionUID = 1L;

	protected CalculatedTypeField(String name) {
		super(name);
	}
}
