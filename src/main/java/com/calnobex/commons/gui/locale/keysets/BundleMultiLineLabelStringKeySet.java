/*
 * Key set whose multi-line label text is one string key, resolved each time the text is read.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.localization.stringkey.StringKey;

public class BundleMultiLineLabelStringKeySet implements MultiLineLabelStringKeySet {

	private final StringKey key;

	public BundleMultiLineLabelStringKeySet(StringKey key) {
		this.key = key;
	}

	public String getText() {
		return key.getString();
	}
}
