/*
 * Abstract layer between Field and the concrete field kinds.
 */
package com.calnobex.commons.data.field;

public abstract class TypifiedField<H, V> extends Field<H, V> {
	private static final long serialVersionUID = 1L;

	protected TypifiedField(String name) {
		super(name);
	}
}
