/*
 * The content pane of the save-projects dialog: refreshData loads the dialog's projects into a
 * selectable table, and collectData hands the selected rows back as projectsToSave.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.views.SaveProjectsPanelView;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

public class SaveProjectsPanelController extends PanelController {

	SaveProjectsPanelView projectsPanelView;

	protected LocalizedPanel createView() {
		projectsPanelView = new SaveProjectsPanelView();
		// The select-all button gets its listener once, when the view is built.
		projectsPanelView.getSelectAllButton().addActionListener(new SelectAllProjectsAction(this));
		return projectsPanelView;
	}

	protected void refreshData() throws Exception {
		projectsPanelView.getProjectsTable().getSelectableModel().setData(getProvider(SaveProjectsDialogController.class).getProjects(), true);
	}

	@SuppressWarnings("unchecked")
	protected void collectData() {
		getProvider(SaveProjectsDialogController.class).setProjectsToSave(projectsPanelView.getProjectsTable().getSelectableModel().getSelectedRecords());
	}
}
