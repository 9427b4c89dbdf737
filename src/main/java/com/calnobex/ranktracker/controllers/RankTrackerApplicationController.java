package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.data.Project;
import com.calnobex.commons.application.util.ProjectFileFilter;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.data.RankTrackerProject;

/**
 * The rank tracker's application controller.
 */
public class RankTrackerApplicationController extends ApplicationControllerImpl<RankTrackerProjectsTabController> {

	private final ProjectFileFilter projectFileFilter = new ProjectFileFilter("rtp", "Rank tracker projects (*.rtp)");

	public String getApplicationName() {
		return "Rank tracker";
	}

	protected Class<RankTrackerProjectsTabController> getProjectsTabClass() {
		return RankTrackerProjectsTabController.class;
	}

	public Class<? extends Project> getProjectRecordBeanClass() {
		return RankTrackerProject.class;
	}

	public ProjectFileFilter getProjectFileFilter() {
		return projectFileFilter;
	}

	protected Class<RankTrackerMenuBarController> getMenuBarControllerClass() {
		return RankTrackerMenuBarController.class;
	}

	public Class<? extends PanelController> getAboutPanelControllerClass() {
		return RankTrackerAboutPanelController.class;
	}

	/** Whether a project with {@code competitors} competitors may have no more in this edition. */
	public boolean isCompetitorsLimitReached(int competitors) {
		return competitors >= LicenseType.getLicenseType().getCompetitorsLimit();
	}
}
