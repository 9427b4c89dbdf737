/*
 * Exposes the export template that the wizard pages edit and render.
 */
package com.calnobex.commons.application.modules.export.data.providers;

import com.calnobex.commons.application.modules.export.data.ExportTemplate;

public interface ExportTemplateInfoProvider {
	ExportTemplate getExportTemplate();
}
