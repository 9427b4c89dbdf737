/*
 * A serializable collector type identified by its key string. On serialization, writeReplace
 * substitutes the object through ConstantReference, naming KeywordCollectorList as the class that
 * holds the constants.
 */
package com.calnobex.commons.io.searchengine.keyword.collectors;

import com.calnobex.commons.data.ConstantReference;

import java.io.ObjectStreamException;
import java.io.Serializable;

public class KeywordCollectorType implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String key;

	public KeywordCollectorType(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String toString() {
		return key;
	}

	protected Object writeReplace() throws ObjectStreamException {
		return ConstantReference.replace(KeywordCollectorList.class, this);
	}
}
