/*
 * Serializable extractor of part of a value, with a key naming it.
 */
package com.calnobex.commons.data.field;

import java.io.Serializable;

public interface Accessor<V, T> extends Serializable {
	T getValue(V value);

	String getKey();
}
