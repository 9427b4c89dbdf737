package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.mvc.controllers.PanelController;

/**
 * The rank tracker's application controller.
 */
public class RankTrackerApplicationController extends ApplicationControllerImpl<ProjectsTabController> {

	public String getApplicationName() {
		return "Rank tracker";
	}

	protected Class<ProjectsTabController> getProjectsTabClass() {
		return ProjectsTabController.class;
	}

	public Class<? extends PanelController> getAboutPanelControllerClass() {
		return RankTrackerAboutPanelController.class;
	}
}
