/*
 * Storage that translates text by using it as a key in a named resource bundle. Text comes back
 * unchanged when the bundle or the key is missing.
 */
package com.calnobex.commons.localization.util;

import com.calnobex.commons.localization.stringkey.StringKeyStorage;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class BundleStorage extends StringKeyStorage {
	private static final long serialVersionUID = 1L;

	private final String bundleName;

	public BundleStorage(String bundleName) {
		this.bundleName = bundleName;
	}

	public String apply(String text) {
		// Reads the JVM default locale on each call, so a language set by
		// Localizations.setLanguage applies to the next lookup.
		return getString(text, Locale.getDefault());
	}

	public String getString(String key, Locale locale) {
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale);
			// Neither a missing bundle nor a missing key is an error: the key itself is returned.
			return bundle.containsKey(key) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
