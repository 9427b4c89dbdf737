/*
 * Tag cloud tab of the tags dialog. It shows each tag with its usage, taken from the parent
 * ManageTagsDialogController, and passes edit and remove requests for the selected tags to that
 * dialog. It must be a subcontroller of that dialog, because getDialog casts the parent.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.views.ManageTagsCloudPanelView;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

class ManageTagsCloudPanelController extends PanelController {

	ManageTagsCloudPanelView cloudPanelView;

	protected LocalizedPanel createView() {
		cloudPanelView = new ManageTagsCloudPanelView();
		cloudPanelView.getEditButton().addActionListener(new ManageTagsCloudEditAction(this));
		cloudPanelView.getRemoveButton().addActionListener(new RemoveTagCloudAction(this));
		cloudPanelView.getSelectAllButton().addActionListener(new SelectAllTagsCloudAction(this));
		cloudPanelView.getCloudPanel().addListSelectionListener(e -> selectionChanged());
		return cloudPanelView;
	}

	private ManageTagsDialogController getDialog() {
		return (ManageTagsDialogController) getParent();
	}

	protected void refreshData() {
		cloudPanelView.getCloudPanel().setTags(getDialog().getTagUsage());
		selectionChanged();
	}

	/**
	 * Edit needs exactly one selected tag, while remove needs at least one. It runs after each
	 * refresh so the buttons match the new, possibly empty, selection.
	 */
	void selectionChanged() {
		int selected = cloudPanelView.getCloudPanel().getSelectedIndices().length;
		cloudPanelView.getEditButton().setEnabled(selected == 1);
		cloudPanelView.getRemoveButton().setEnabled(selected > 0);
	}

	void editTag() {
		getDialog().editTag(cloudPanelView.getCloudPanel().getSelectedValue());
	}

	void removeTag() {
		getDialog().removeTags(cloudPanelView.getCloudPanel().getSelectedValuesList());
	}
}
