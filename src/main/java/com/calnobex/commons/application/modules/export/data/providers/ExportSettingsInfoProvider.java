package com.calnobex.commons.application.modules.export.data.providers;

import com.calnobex.commons.application.modules.export.util.Exporter;

/**
 * Gives export pages the export settings: those of the exporter.
 */
public interface ExportSettingsInfoProvider {
	Exporter getExportSettings();
}
