package com.calnobex.spyglass.util;

import com.calnobex.commons.localization.stringkey.StringKey;

public class SpyGlassStringKey extends StringKey {

	public static int a;

	public SpyGlassStringKey(String key) {
		super(key);
	}
}
