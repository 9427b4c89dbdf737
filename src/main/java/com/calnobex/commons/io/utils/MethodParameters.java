/*
 * Nests a public subclass of AbstractMap.SimpleEntry that only fixes a serialVersionUID; all
 * behaviour is inherited.
 */
package com.calnobex.commons.io.utils;

import java.util.AbstractMap;

public class MethodParameters {

	public static class SimpleEntry<K, V> extends AbstractMap.SimpleEntry<K, V> {
		private static final long serialVersionUID = 1L;

		public SimpleEntry(K key, V value) {
			super(key, value);
		}
	}
}
