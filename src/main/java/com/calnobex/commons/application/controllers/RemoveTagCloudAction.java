/*
 * A plain Swing action that asks the tag cloud panel controller to remove a tag when fired. It has
 * no error-proof base class.
 */
package com.calnobex.commons.application.controllers;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RemoveTagCloudAction extends AbstractAction {

	final ManageTagsCloudPanelController manageTagsCloudPanelController;

	RemoveTagCloudAction(ManageTagsCloudPanelController manageTagsCloudPanelController) {
		this.manageTagsCloudPanelController = manageTagsCloudPanelController;
	}

	public void actionPerformed(ActionEvent e) {
		manageTagsCloudPanelController.removeTag();
	}
}
