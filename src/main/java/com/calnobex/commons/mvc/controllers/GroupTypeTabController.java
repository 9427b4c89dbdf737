/*
 * Panel holding a tabbed pane, with one tab for each subcontroller added through addTab.
 */
package com.calnobex.commons.mvc.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

public abstract class GroupTypeTabController extends PanelController {

	private final JTabbedPane tabbedPane = new JTabbedPane();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.add(tabbedPane, BorderLayout.CENTER);
		return panel;
	}

	public PanelController addTab(StringKey title, Class<? extends PanelController> tabClass) {
		// Null constraints skip the generic placement, because the tabbed pane adds the view
		// itself under its title.
		PanelController tab = (PanelController) createSubController(tabClass, null);
		tabbedPane.addTab(title.getString(), tab.getView());
		return tab;
	}
}
