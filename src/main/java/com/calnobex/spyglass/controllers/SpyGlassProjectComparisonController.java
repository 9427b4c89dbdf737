package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.spyglass.data.CompareProject;
import com.calnobex.spyglass.data.SpyGlassProject;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The comparison tab of a project: the competitor projects it is compared with.
 */
public class SpyGlassProjectComparisonController extends PanelController {

	private final DefaultListModel<String> compareProjects = new DefaultListModel<String>();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		JList<String> list = new JList<String>(compareProjects);
		list.setName("compareProjects");
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
		return panel;
	}

	protected void refreshData() {
		compareProjects.clear();
		for (CompareProject project : ((SpyGlassProject) getProvider(ProjectInfoProvider.class).getProject()).getCompareProjects()) {
			compareProjects.addElement(project.getProjectName());
		}
	}
}
