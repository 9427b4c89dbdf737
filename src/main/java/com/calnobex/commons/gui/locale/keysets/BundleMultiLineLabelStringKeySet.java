package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.localization.stringkey.StringKey;

/**
 * The text of a multi-line label taken from one key.
 */
public class BundleMultiLineLabelStringKeySet implements MultiLineLabelStringKeySet {

	private final StringKey key;

	public BundleMultiLineLabelStringKeySet(StringKey key) {
		this.key = key;
	}

	public String getText() {
		return key.getString();
	}
}
