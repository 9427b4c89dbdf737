/*
 * Action listener that asks the projects tab to close its project. The menu bar wires it to the
 * Close Project item.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class CloseProjectAction extends ErrorProofActionListener {

	final ProjectsTabController projectsTabController;

	CloseProjectAction(ProjectsTabController projectsTabController) {
		this.projectsTabController = projectsTabController;
	}

	public void actionPerformedProofed(ActionEvent e) throws Exception {
		projectsTabController.closeProject();
	}
}
