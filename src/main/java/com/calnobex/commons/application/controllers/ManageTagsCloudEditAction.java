/*
 * A plain Swing action, without the error-proof base class used by the neighbouring actions, that
 * asks the tag cloud panel controller to edit a tag.
 */
package com.calnobex.commons.application.controllers;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ManageTagsCloudEditAction extends AbstractAction {

	final ManageTagsCloudPanelController manageTagsCloudPanelController;

	ManageTagsCloudEditAction(ManageTagsCloudPanelController manageTagsCloudPanelController) {
		this.manageTagsCloudPanelController = manageTagsCloudPanelController;
	}

	public void actionPerformed(ActionEvent e) {
		manageTagsCloudPanelController.editTag();
	}
}
