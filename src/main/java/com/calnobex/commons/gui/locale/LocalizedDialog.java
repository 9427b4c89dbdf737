package com.calnobex.commons.gui.locale;

import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JDialog;

/**
 * The framework's dialog window, titled by a string key.
 */
public class LocalizedDialog extends JDialog {

	public LocalizedDialog(Window owner, StringKey title) {
		super(owner, title == null ? "" : title.getString(), ModalityType.APPLICATION_MODAL);
	}

	/**
	 * Sizes the dialog to the given width and to the height that its content asks for,
	 * but no less than the given height.
	 */
	public void setGoldenHeight(int width, int minimalHeight) {
		pack();
		setSize(new Dimension(width, Math.max(minimalHeight, getHeight())));
	}

	/**
	 * Sizes the dialog to what its content asks for.
	 */
	public void setSizeFromProperty() {
		pack();
	}
}
