/*
 * Supplies the ReportTemplateGeneratorSettings held by its implementor.
 */
package com.calnobex.commons.application.modules.report.data.providers;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;

public interface ReportTemplateGeneratorSettingsInfoProvider {

	ReportTemplateGeneratorSettings getReportTemplateGeneratorSettings();
	
}
