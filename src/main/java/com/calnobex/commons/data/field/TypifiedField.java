package com.calnobex.commons.data.field;

/**
 * A field with a known value type.
 *
 * @param <H> record type
 * @param <V> value type
 */
public abstract class TypifiedField<H, V> extends Field<H, V> {
	private static final long serialVersionUID = 1L;

	protected TypifiedField(String name) {
		super(name);
	}
}
