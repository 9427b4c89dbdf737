/*
 * Abstract calculated field with String values; subclasses implement getObject.
 */
package com.calnobex.commons.data.field;

public abstract class CalculatedStringField<H> extends CalculatedTypeField<H, String> {
	private static final long serialVersionUID = 1L;

	protected CalculatedStringField(String name) {
		super(name);
	}
}
