/*
 * Extends the common application status bar with one penalty-risk element, added as an info-type
 * entry in the bar's own color. Its refresh step does nothing, so the element is not updated from
 * here.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationStatusBarController;
import com.calnobex.commons.application.controllers.PenaltyRiskStatusBarElementController;
import com.calnobex.commons.mvc.controllers.StatusBarController.StatusBarConstraints;
import com.calnobex.commons.mvc.controllers.StatusBarController.StatusBarType;

public class SpyGlassStatusBarController extends ApplicationStatusBarController {

	@Override
	protected void addApplicationUniqueComponents() {
		addComponent(PenaltyRiskStatusBarElementController.class, new StatusBarConstraints(false, StatusBarType.INFO, getStatusBarColor()));		
	}

	@Override
	protected void refreshData() throws Exception {
		
	}

}
