/*
 * A combo box over the given model, with the given component name and the string key as tooltip.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class LocalizedComboBox extends JComboBox {

	public LocalizedComboBox(StringKey key, ComboBoxModel model, String name) {
		super(model);
		setName(name);
		// An empty resolved string leaves the box with no tooltip.
		setToolTipText(key.getString().isEmpty() ? null : key.getString());
	}
}
