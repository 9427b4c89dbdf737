/*
 * A label whose text is resolved from a string key at construction.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.JLabel;

public class LocalizedLabel extends JLabel {

	public LocalizedLabel(StringKey key) {
		super(key.getString());
	}
}
