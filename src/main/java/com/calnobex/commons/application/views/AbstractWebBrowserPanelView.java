/*
 * A localized panel laid out with a GridBagLayout, for subclasses to fill.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.GridBagLayout;

public class AbstractWebBrowserPanelView extends LocalizedPanel {

	public AbstractWebBrowserPanelView() {
		super(new GridBagLayout());
	}
}
