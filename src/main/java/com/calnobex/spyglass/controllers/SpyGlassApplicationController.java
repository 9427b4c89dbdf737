package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ApplicationStatusBarController;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.application.views.ApplicationToolBarView;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.spyglass.views.SpyGlassToolBarView;

/**
 * The backlink analyser's application controller.
 */
public class SpyGlassApplicationController extends ApplicationControllerImpl<ProjectsTabController> {

	public String getApplicationName() {
		return "Backlink analyser";
	}

	protected Class<ProjectsTabController> getProjectsTabClass() {
		return ProjectsTabController.class;
	}

	public Class<? extends PanelController> getAboutPanelControllerClass() {
		return SpyGlassLicensePanelController.class;
	}

	protected ApplicationToolBarView createToolBarView() {
		return new SpyGlassToolBarView(this);
	}

	protected Class<? extends ApplicationStatusBarController> getStatusBarControllerClass() {
		return SpyGlassStatusBarController.class;
	}
}
