/*
 * Base for a license panel: a subclass builds the view, and initController writes the name of the
 * application's license type into it. The cast in initController holds because createView returns
 * what createLicensePanelView made.
 */
package com.calnobex.commons.application.modules.trial.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.trial.views.LicensePanelView;
import com.calnobex.commons.mvc.controllers.PanelController;

public abstract class LicensePanelController extends PanelController {

	protected abstract LicensePanelView createLicensePanelView();

	protected LicensePanelView createView() {
		return createLicensePanelView();
	}

	protected void initController() throws Exception {
		((LicensePanelView) getView()).setLicenseName(((ApplicationControllerImpl<?>) getApplicationController()).getLicenseType().getName());
	}
}
