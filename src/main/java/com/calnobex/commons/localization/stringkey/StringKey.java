/*
 * Localisable text key passed through an ordered chain of storages: getString feeds the key to
 * each storage in turn. The createExtension methods return copies with a longer key or one more
 * storage and leave the original untouched, so one base key can yield several variants.
 */
package com.calnobex.commons.localization.stringkey;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class StringKey implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String key;
	private List<StringKeyStorage> storages = new ArrayList<StringKeyStorage>();

	public StringKey(String key) {
		this.key = key;
	}

	protected StringKey(String key, StringKeyStorage storage) {
		this(key);
		storages.add(storage);
	}

	public String getKey() {
		return key;
	}

	public String getString() {
		// Each storage sees the previous one's output; key "Hello {user}" with Fixed("user",
		// "Ann") gives "Hello Ann".
		String text = key;
		for (StringKeyStorage storage : storages) {
			text = storage.apply(text);
		}
		return text;
	}

	public String getString(Object[] args) {
		String text = getString();
		// MessageFormat runs only when arguments are given and the text is not empty; otherwise
		// braces are left as they are.
		return args == null || args.length == 0 || text.isEmpty() ? text : MessageFormat.format(text, args);
	}

	public StringKey createExtension(String suffix) {
		StringKey extension = copy();
		extension.key = key + suffix;
		return extension;
	}

	public StringKey createExtension(StringKeyStorage storage) {
		StringKey extension = copy();
		extension.storages.add(storage);
		return extension;
	}

	private StringKey copy() {
		try {
			// clone is shallow, so the list is replaced to keep an extension's added storage out
			// of the original's list; the storages themselves are shared.
			StringKey copy = (StringKey) clone();
			copy.storages = new ArrayList<StringKeyStorage>(storages);
			return copy;
		} catch (CloneNotSupportedException e) {
			// StringKey implements Cloneable, so Object.clone does not throw this here.
			throw new IllegalStateException(e);
		}
	}

	public String toString() {
		return getString();
	}
}
