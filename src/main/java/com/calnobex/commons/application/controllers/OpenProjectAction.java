/*
 * An error-proof action listener that asks the projects tab controller to open a project each time
 * it fires.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class OpenProjectAction extends ErrorProofActionListener {

	final ProjectsTabController projectsTabController;

	OpenProjectAction(ProjectsTabController projectsTabController) {
		this.projectsTabController = projectsTabController;
	}

	public void actionPerformedProofed(ActionEvent e) {
		projectsTabController.openProject();
	}
}
