/*
 * Supplies the ReportGenerator used for previews. Getting one may throw IOException or
 * TagException, and callers must handle both.
 */
package com.calnobex.commons.application.modules.report.data.providers;

import com.calnobex.commons.application.modules.report.util.ReportGenerator;
import com.calnobex.commons.modules.dynatags.TagException;

import java.io.IOException;

public interface ReportGeneratorInfoProvider {

	ReportGenerator getPreviewReportGenerator() throws IOException, TagException;
	
}
