/*
 * Backs the add-report-template wizard, which opens on the select-pages panel; one settings
 * object, created with all ten flags on, serves both the wizard panels and the generator.
 */
package com.calnobex.spyglass.report.templates;

import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateSelectPagesWizardPanelController;
import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateWizardDialogController;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator;
import com.calnobex.commons.application.modules.report.util.ShadowTableTemplateGenerator;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.spyglass.report.providers.SGReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.spyglass.util.SGReportStringKey;

public class SpyGlassAddReportTemplateWizardDialogController extends AddReportTemplateWizardDialogController implements SGReportTemplateGeneratorSettingsInfoProvider {

	/**
	 * A single settings object returned by both getters and used by every generator, so page
	 * choices made through one are seen by the others.
	 */
	private final SpyGlassReportTemplateGeneratorSettings settings;

	public SpyGlassAddReportTemplateWizardDialogController() throws TagException {
		super(AddReportTemplateSelectPagesWizardPanelController.class);
		settings = new SpyGlassReportTemplateGeneratorSettings(new SGReportStringKey(DefaultReportTemplates.REPORT_NAME_SEO_SUCCESS_BLUEPRINT), true, true, true, true, true, true, true, true, true, true);
	}

	public SpyGlassReportTemplateGeneratorSettings getSGReportTemplateGeneratorSettings() {
		return settings;
	}

	public ReportTemplateGeneratorSettings getReportTemplateGeneratorSettings() {
		return settings;
	}

	/**
	 * Builds a new generator on each call over the current settings, so the text it produces
	 * follows the latest page selection.
	 */
	public ReportTemplateGenerator createReportTemplateGenerator() {
		return new ShadowTableTemplateGenerator(settings);
	}
}
