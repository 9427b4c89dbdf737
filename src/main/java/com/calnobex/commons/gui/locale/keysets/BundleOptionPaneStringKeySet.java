/*
 * Option pane key set whose message is resolved from one string key each time it is read.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.localization.stringkey.StringKey;

public class BundleOptionPaneStringKeySet {

	private final StringKey key;

	public BundleOptionPaneStringKeySet(StringKey key) {
		this.key = key;
	}

	public String getMessage() {
		return key.getString();
	}
}
