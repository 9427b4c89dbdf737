/*
 * Routes the pages-selection step of the report template wizard to the RT color scheme step,
 * keeping all other inherited behaviour.
 */
package com.calnobex.ranktracker.controllers.template;

import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateSelectPagesWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;

public class RTAddReportTemplateSelectPagesWizardPanelController extends AddReportTemplateSelectPagesWizardPanelController {

	@Override
	public Class<? extends WizardPanelController> getNextController() {
		return RTAddReportTemplateSelectColorSchemeWizardPanelController.class;
	}
}
