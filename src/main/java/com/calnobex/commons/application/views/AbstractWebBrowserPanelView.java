package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.GridBagLayout;

/**
 * The view of a panel with an embedded browser: a grid of rows.
 */
public class AbstractWebBrowserPanelView extends LocalizedPanel {

	public AbstractWebBrowserPanelView() {
		super(new GridBagLayout());
	}
}
