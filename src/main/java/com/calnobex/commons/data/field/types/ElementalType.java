/*
 * Type whose values convert to and from text through serialize and deserialize, either of which
 * may throw IOException.
 */
package com.calnobex.commons.data.field.types;

import java.io.IOException;

public abstract class ElementalType<T> extends Type<T> {
	private static final long serialVersionUID = 1L;

	public abstract String serialize(T value) throws IOException;

	public abstract T deserialize(String text) throws IOException;
}
