package com.calnobex.commons.data.field;

/**
 * A read-only string column computed from the record; subclasses implement getObject(record).
 *
 * @param <H> record type
 */
public abstract class CalculatedStringField<H> extends CalculatedTypeField<H, String> {
	private static final long serialVersionUID = 1L;

	protected CalculatedStringField(String name) {
		super(name);
	}
}
