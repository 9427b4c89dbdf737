/*
 * Exposes the exporter; the export wizard implements this, returning its exporter.
 */
package com.calnobex.commons.application.modules.export.data.providers;

import com.calnobex.commons.application.modules.export.util.Exporter;

public interface ExportSupportedInfoProvider {
	Exporter getExporter();
}
