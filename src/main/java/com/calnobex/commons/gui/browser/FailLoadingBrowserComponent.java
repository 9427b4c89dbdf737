/*
 * Centred label that shows a localized message saying the page could not be loaded, under a fixed
 * component name.
 */
package com.calnobex.commons.gui.browser;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class FailLoadingBrowserComponent extends JLabel {

	public FailLoadingBrowserComponent() {
		super(new CommonsStringKey("The page could not be loaded.").getString(), SwingConstants.CENTER);
		setName("failLoadingBrowser");
	}
}
