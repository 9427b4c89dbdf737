/*
 * Selects every tag in the cloud panel view and then calls the controller's selectionChanged. The
 * call comes in that order, so the controller runs after the whole selection is made.
 */
package com.calnobex.commons.application.controllers;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SelectAllTagsCloudAction extends AbstractAction {

	final ManageTagsCloudPanelController manageTagsCloudPanelController;

	SelectAllTagsCloudAction(ManageTagsCloudPanelController manageTagsCloudPanelController) {
		this.manageTagsCloudPanelController = manageTagsCloudPanelController;
	}

	public void actionPerformed(ActionEvent e) {
		manageTagsCloudPanelController.cloudPanelView.getCloudPanel().selectAll();
		manageTagsCloudPanelController.selectionChanged();
	}
}
