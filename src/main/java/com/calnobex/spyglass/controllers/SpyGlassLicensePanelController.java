/*
 * License panel controller that builds its view from a SpyGlassStringKey wrapping the
 * licenseKeyName constant.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.trial.controllers.LicensePanelController;
import com.calnobex.commons.application.modules.trial.views.LicensePanelView;
import com.calnobex.spyglass.util.SpyGlassStringKey;

public class SpyGlassLicensePanelController extends LicensePanelController {
	
	private static final String licenseKeyName = "";

	/**
	 * Called by the base LicensePanelController; each call creates a new view.
	 */
	protected LicensePanelView createLicensePanelView() {
		return new LicensePanelView(new SpyGlassStringKey(licenseKeyName));
	}	
}
