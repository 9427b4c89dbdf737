/*
 * Tool bar that cannot float and draws no border, and can hold nested tool bars as groups.
 */
package com.calnobex.commons.gui;

import javax.swing.JToolBar;

public class PureToolBarView extends JToolBar {

	public PureToolBarView(int orientation) {
		super(orientation);
		setFloatable(false);
		setBorderPainted(false);
	}

	/**
	 * The group gets the same fixed settings, is added as a child, and is returned so the caller
	 * can fill it.
	 */
	public PureToolBarView addGroupComponent(int orientation) {
		PureToolBarView group = new PureToolBarView(orientation);
		add(group);
		return group;
	}
}
