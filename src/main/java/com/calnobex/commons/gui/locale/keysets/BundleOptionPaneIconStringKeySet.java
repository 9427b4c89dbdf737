package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.localization.stringkey.StringKey;

/**
 * Texts of an option pane that shows the standard icon of its message type, taken from one key.
 */
public class BundleOptionPaneIconStringKeySet extends BundleOptionPaneStringKeySet {

	public BundleOptionPaneIconStringKeySet(StringKey key) {
		super(key);
	}
}
