package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

/**
 * The projects tab: one tab per open project.
 */
public class ProjectsTabController extends PanelController {

	private final JTabbedPane tabbedPane = new JTabbedPane();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.setName("projectsTab");
		panel.add(tabbedPane, BorderLayout.CENTER);
		return panel;
	}

	protected JTabbedPane getTabbedPane() {
		return tabbedPane;
	}
}
