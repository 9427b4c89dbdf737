/*
 * An error-proof action that asks the tags table panel controller to edit the selected tag. It
 * works through ErrorProofAbstractAction's actionPerformedProofed hook.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

class ManageTagsTableEditAction extends ErrorProofAbstractAction {

	final ManageTagsTablePanelController manageTagsTablePanelController;

	ManageTagsTableEditAction(ManageTagsTablePanelController manageTagsTablePanelController) {
		this.manageTagsTablePanelController = manageTagsTablePanelController;
	}

	public void actionPerformedProofed(ActionEvent e) {
		manageTagsTablePanelController.editSelectedTag();
	}
}
