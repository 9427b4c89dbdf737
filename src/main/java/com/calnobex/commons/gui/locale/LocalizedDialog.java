/*
 * Application-modal dialog titled from a string key, with sizing helpers that pack first.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JDialog;

public class LocalizedDialog extends JDialog {

	public LocalizedDialog(Window owner, StringKey title) {
		// A null key gives an empty title.
		super(owner, title == null ? "" : title.getString(), ModalityType.APPLICATION_MODAL);
	}

	/**
	 * Packs to the preferred size, then fixes the width and keeps at least minimalHeight: a packed
	 * height of 300 with a minimum of 400 gives 400.
	 */
	public void setGoldenHeight(int width, int minimalHeight) {
		pack();
		setSize(new Dimension(width, Math.max(minimalHeight, getHeight())));
	}

	public void setSizeFromProperty() {
		pack();
	}
}
