/*
 * An action listener that saves the selected tab's project through the given controller, either in
 * place or, when saveAs is set, always through a file chooser.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class SaveProjectAction extends ErrorProofActionListener {

	final ProjectsTabController projectsTabController;
	final boolean saveAs;

	SaveProjectAction(ProjectsTabController projectsTabController, boolean saveAs) {
		this.projectsTabController = projectsTabController;
		this.saveAs = saveAs;
	}

	public void actionPerformedProofed(ActionEvent e) throws Exception {
		if (saveAs) {
			projectsTabController.saveProjectAs();
		} else {
			projectsTabController.saveProject();
		}
	}
}
