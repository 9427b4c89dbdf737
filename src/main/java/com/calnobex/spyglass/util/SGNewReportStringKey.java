/*
 * Localization key type bound to one resource bundle. At class load the static block XORs each
 * character of a literal with one of five masks cycling by index, interns the result as the bundle
 * name and builds a single BundleStorage. Every instance passes that shared storage and its own
 * key to the superclass.
 */
package com.calnobex.spyglass.util;

import com.calnobex.commons.localization.stringkey.PartialApplicationStringKey;
import com.calnobex.commons.localization.stringkey.StringKeyStorage;
import com.calnobex.commons.localization.util.BundleStorage;

public class SGNewReportStringKey extends PartialApplicationStringKey {

	private static final StringKeyStorage storage;

	private static final String BUNDLE_NAME;

	// The bundle name is stored as an obfuscated literal and decoded with a cyclic XOR
	static {
		char[] chars = "".toCharArray();
		// Example: i = 6 gives 6 % 5 = 1, so that character is XORed with 86.
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 1;
					break;
				case 1:
					mask = 86;
					break;
				case 2:
					mask = 57;
					break;
				case 3:
					mask = 124;
					break;
				default:
					mask = 98;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		BUNDLE_NAME = new String(chars).intern();
		storage = new BundleStorage(BUNDLE_NAME);
	}

	public SGNewReportStringKey(String key) {
		super(storage, key);
	}

}
