/*
 * A read-only, unfocusable, transparent text area that word-wraps text from a string key and uses
 * the label font, so long text reads as a wrapped label.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.MultiLineLabelStringKeySet;
import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class LocalizedMultiLineLabel extends JTextArea {

	public LocalizedMultiLineLabel(StringKey key) {
		super(key.getString());
		setEditable(false);
		setFocusable(false);
		setOpaque(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		setBorder(BorderFactory.createEmptyBorder());
		setFont(UIManager.getFont("Label.font"));
	}

	/**
	 * Replaces the text with the key set's text.
	 */
	public void setKeySet(MultiLineLabelStringKeySet keySet) {
		setText(keySet.getText());
	}

	public void setReallyEnabled(boolean enabled) {
		setEnabled(enabled);
	}
}
