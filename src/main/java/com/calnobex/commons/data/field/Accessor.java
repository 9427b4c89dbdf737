package com.calnobex.commons.data.field;

import java.io.Serializable;

/**
 * Reads a value out of the value of another field, for a CompositTypeField.
 *
 * @param <V> value type of the heir field
 * @param <T> type of the value read
 */
public interface Accessor<V, T> extends Serializable {
	T getValue(V value);

	/** Identifies what is read; part of the key of the composite field. */
	String getKey();
}
