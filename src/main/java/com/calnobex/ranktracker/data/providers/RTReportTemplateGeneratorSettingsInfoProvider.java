/*
 * Lets report-template code fetch the application's own RTReportTemplateGeneratorSettings in
 * addition to what the shared ReportTemplateGeneratorSettingsInfoProvider interface supplies.
 */
package com.calnobex.ranktracker.data.providers;

import com.calnobex.commons.application.modules.report.data.providers.ReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.ranktracker.data.RTReportTemplateGeneratorSettings;

public interface RTReportTemplateGeneratorSettingsInfoProvider extends ReportTemplateGeneratorSettingsInfoProvider {
   RTReportTemplateGeneratorSettings getRTReportTemplateGeneratorSettings();
}
