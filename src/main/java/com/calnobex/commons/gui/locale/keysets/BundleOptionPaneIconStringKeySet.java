/*
 * Option pane key set that adds nothing to its parent and serves as the argument type of the
 * yes/no dialog.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.localization.stringkey.StringKey;

public class BundleOptionPaneIconStringKeySet extends BundleOptionPaneStringKeySet {

	public BundleOptionPaneIconStringKeySet(StringKey key) {
		super(key);
	}
}
