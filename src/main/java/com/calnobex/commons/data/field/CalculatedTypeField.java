package com.calnobex.commons.data.field;

/**
 * A read-only typed column computed from the record; subclasses implement getObject(record).
 *
 * @param <H> record type
 * @param <V> value type
 */
public abstract class CalculatedTypeField<H, V> extends TypifiedField<H, V> {
	private static final long serialVersionUID = 1L;

	protected CalculatedTypeField(String name) {
		super(name);
	}
}
