/*
 * One step in a StringKey's text chain, turning the text it receives into new text. Fixed replaces
 * a single named placeholder with a value.
 */
package com.calnobex.commons.localization.stringkey;

import java.io.Serializable;

public abstract class StringKeyStorage implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract String apply(String text);

	public static class Fixed extends StringKeyStorage {

		private static final long serialVersionUID = 1L;

		private final String name;
		private final Object value;

		public Fixed(String name, Object value) {
			this.name = name;
			this.value = value;
		}

		public String apply(String text) {
			if (name.isEmpty()) {
				return text;
			}
			// Replaces every "{name}" occurrence, using String.valueOf so that a null value gives
			// "null"; when the name is empty, the method above skips the replacement.
			return text.replace("{" + name + "}", String.valueOf(value));
		}
	}
}
