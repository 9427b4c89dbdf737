package com.calnobex.commons.application.modules.export.data.providers;

import com.calnobex.commons.application.modules.export.util.Exporter;

/**
 * Gives export pages the exporter.
 */
public interface ExportSupportedInfoProvider {
	Exporter getExporter();
}
