/*
 * Routes the sections-selection step of the report template wizard to the RT color scheme step,
 * with all other behaviour inherited unchanged.
 */
package com.calnobex.ranktracker.controllers.template;

import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateSelectSectionsWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;

public class RTAddReportTemplateSelectSectionsWizardPanelController extends AddReportTemplateSelectSectionsWizardPanelController {

	@Override
	public Class<? extends WizardPanelController> getNextController() {
		return RTAddReportTemplateSelectColorSchemeWizardPanelController.class;
	}
}
