package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.localization.stringkey.StringKey;

/**
 * Texts of an option pane taken from one key.
 */
public class BundleOptionPaneStringKeySet {

	private final StringKey key;

	public BundleOptionPaneStringKeySet(StringKey key) {
		this.key = key;
	}

	public String getMessage() {
		return key.getString();
	}
}
