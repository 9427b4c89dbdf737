/*
 * Base for About panels: a subclass supplies the view, and initController fills it from the
 * application controller. It sets the application name, the license type name and the product link
 * key set.
 */
package com.calnobex.commons.application.modules.trial.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.trial.views.AboutPanelView;
import com.calnobex.commons.mvc.controllers.PanelController;

public abstract class AboutPanelController extends PanelController {

	protected abstract AboutPanelView createAboutPanelView();

	protected AboutPanelView createView() {
		return createAboutPanelView();
	}

	protected void initController() throws Exception {
		ApplicationControllerImpl<?> applicationController = (ApplicationControllerImpl<?>) getApplicationController();
		// The cast holds because createView returns the AboutPanelView that the subclass built.
		AboutPanelView view = (AboutPanelView) getView();
		view.setApplicationName(applicationController.getApplicationName());
		view.setLicenseName(applicationController.getLicenseType().getName());
		view.setProductLink(applicationController.getUrlLabelKeySet());
	}
}
