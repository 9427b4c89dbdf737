/*
 * A StringKey subtype whose constructor passes the key straight to StringKey.
 */
package com.calnobex.spyglass.util;

import com.calnobex.commons.localization.stringkey.StringKey;

public class SpyGlassStringKey extends StringKey {

	public static int flowFlag;

	public SpyGlassStringKey(String key) {
		super(key);
	}
}
