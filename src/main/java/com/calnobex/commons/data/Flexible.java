/*
 * Immutable pair of a field type and a long value. Ordering and hashing use only the value, while
 * equality also needs the same Class instance. So two objects with equal values but different
 * types compare as 0 yet are not equal.
 */
package com.calnobex.commons.data;

import java.io.Serializable;

public class Flexible implements Serializable, Comparable<Flexible> {
	private static final long serialVersionUID = 1L;

	private final Class<?> fieldType;
	private final long value;

	public Flexible(Class<?> fieldType, long value) {
		this.fieldType = fieldType;
		this.value = value;
	}

	public Class<?> getFieldType() {
		return fieldType;
	}

	public long getValue() {
		return value;
	}

	@Override
	public int compareTo(Flexible other) {
		return Long.compare(value, other.value);
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof Flexible && ((Flexible) object).value == value && ((Flexible) object).fieldType == fieldType;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(value);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
