/*
 * Type for a value class given at construction, which getFieldClass returns; subclasses convert
 * values to and from text. The typeName argument is not stored.
 */
package com.calnobex.commons.data.field.types;

import java.io.IOException;

public abstract class EnumType<E> extends Type<E> {
	private static final long serialVersionUID = 1L;

	private final Class<E> enumClass;

	protected EnumType(Class<E> enumClass, String typeName) {
		this.enumClass = enumClass;
	}

	@Override
	public Class<E> getFieldClass() {
		return enumClass;
	}

	public abstract String serialize(E value) throws IOException;

	public abstract E deserialize(String text) throws IOException;
}
