/*
 * Tab that opens rank-tracking projects, each in a RankTrackerProjectPanelController, names them
 * by their domain, and adds or edits them through RankTrackerAddEditProjectDialogController.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.AddEditProjectWizardDialogController;
import com.calnobex.commons.application.controllers.OpenNewProjectsTabController;
import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.data.field.Field;
import com.calnobex.ranktracker.data.RankTrackerProject;

public class RankTrackerProjectsTabController extends OpenNewProjectsTabController<RankTrackerProjectPanelController, RankTrackerProject> {

	public RankTrackerProjectsTabController() {
		super(RankTrackerProjectPanelController.class);
	}

	/**
	 * The project's domain serves as its displayed name.
	 */
	protected Field<? extends Project, ?> getProjectNameField() {
		return RankTrackerProject.PROPERTY_DOMAIN;
	}

	protected Class<? extends AddEditProjectWizardDialogController<RankTrackerProject>> getAddEditProjectDialogControllerClass() {
		return RankTrackerAddEditProjectDialogController.class;
	}
}
