/*
 * Selects every row of the projects table. It reaches the table directly through the save-projects
 * panel controller's projectsPanelView field and passes true to selectAll.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class SelectAllProjectsAction extends ErrorProofActionListener {

	final SaveProjectsPanelController saveProjectsPanelController;

	SelectAllProjectsAction(SaveProjectsPanelController saveProjectsPanelController) {
		this.saveProjectsPanelController = saveProjectsPanelController;
	}

	public void actionPerformedProofed(ActionEvent e) {
		saveProjectsPanelController.projectsPanelView.getProjectsTable().selectAll(true);
	}
}
