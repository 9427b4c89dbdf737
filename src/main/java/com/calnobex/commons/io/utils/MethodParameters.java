package com.calnobex.commons.io.utils;

import java.util.AbstractMap;

/**
 * Helpers for name/value parameters.
 */
public class MethodParameters {

	/**
	 * A plain name/value pair.
	 */
	public static class SimpleEntry<K, V> extends AbstractMap.SimpleEntry<K, V> {
		private static final long serialVersionUID = 1L;

		public SimpleEntry(K key, V value) {
			super(key, value);
		}
	}
}
