/*
 * Supplies the list of report templates; the template-selection panel gets its choices through
 * this.
 */
package com.calnobex.commons.application.modules.report.props.data.providers;

import com.calnobex.commons.application.modules.report.data.ReportTemplatesList;

public interface ReportTemplatesListInfoProvider {
	ReportTemplatesList getReportTemplatesList();
}
