package com.calnobex.commons.application.modules.export.data.providers;

import com.calnobex.commons.application.modules.export.data.ExportTemplate;

/**
 * Gives export pages the template the file is written through.
 */
public interface ExportTemplateInfoProvider {
	ExportTemplate getExportTemplate();
}
