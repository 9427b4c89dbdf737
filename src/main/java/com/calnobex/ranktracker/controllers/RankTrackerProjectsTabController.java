package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.AddEditProjectWizardDialogController;
import com.calnobex.commons.application.controllers.OpenNewProjectsTabController;
import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.data.field.Field;
import com.calnobex.ranktracker.data.RankTrackerProject;

/**
 * The rank tracker's projects tab: a tab per project, named by its domain; new projects come from the project wizard.
 */
public class RankTrackerProjectsTabController extends OpenNewProjectsTabController<RankTrackerProjectPanelController, RankTrackerProject> {

	public RankTrackerProjectsTabController() {
		super(RankTrackerProjectPanelController.class);
	}

	protected Field<? extends Project, ?> getProjectNameField() {
		return RankTrackerProject.PROPERTY_DOMAIN;
	}

	protected Class<? extends AddEditProjectWizardDialogController<RankTrackerProject>> getAddEditProjectDialogControllerClass() {
		return RankTrackerAddEditProjectDialogController.class;
	}
}
