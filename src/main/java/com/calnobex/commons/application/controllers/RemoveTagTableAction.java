/*
 * An error-proof action listener that asks the tags table panel controller to remove a tag. It
 * works through ErrorProofActionListener's actionPerformedProofed hook.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class RemoveTagTableAction extends ErrorProofActionListener {
	
	final ManageTagsTablePanelController manageTagsTablePanelController;
	
	RemoveTagTableAction(ManageTagsTablePanelController manageTagsTablePanelController) {
		this.manageTagsTablePanelController = manageTagsTablePanelController;
	}

	public void actionPerformedProofed(ActionEvent e) {
		manageTagsTablePanelController.removeTag();
	}
}
