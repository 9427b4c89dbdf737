/*
 * Adds to the generic report-settings provider a getter that hands back the settings as the
 * SpyGlass-specific settings type.
 */
package com.calnobex.spyglass.data.providers;

import com.calnobex.commons.application.modules.report.data.providers.ReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.spyglass.data.templates.SpyGlassReportTemplateGeneratorSettings;

public interface SGReportTemplateGeneratorSettingsInfoProvider extends ReportTemplateGeneratorSettingsInfoProvider {
	
    SpyGlassReportTemplateGeneratorSettings getSGReportTemplateGeneratorSettings();

}
