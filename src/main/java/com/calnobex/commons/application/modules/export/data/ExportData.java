package com.calnobex.commons.application.modules.export.data;

import java.util.List;

/**
 * The data an export template reads: {@code ${each rows}...${end}} runs over the rows, each a map
 * of the exporter's columns to their values.
 */
public interface ExportData {

	List<?> getRows();
}
