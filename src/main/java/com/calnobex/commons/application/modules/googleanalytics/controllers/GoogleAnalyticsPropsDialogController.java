/*
 * OK dialog titled "Google Analytics" whose content pane is GoogleAnalyticsPropsPanelController,
 * set when the controller is initialised.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkDialogController;

public class GoogleAnalyticsPropsDialogController extends OkDialogController {

	public GoogleAnalyticsPropsDialogController() {
		super(new CommonsStringKey("Google Analytics"), "googleAnalyticsProps");
	}

	protected void initController() {
		setContentPane(GoogleAnalyticsPropsPanelController.class);
	}
}
