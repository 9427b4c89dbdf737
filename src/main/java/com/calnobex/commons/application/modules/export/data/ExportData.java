/*
 * A single-method row source; Collections::emptyList serves as one with no rows.
 */
package com.calnobex.commons.application.modules.export.data;

import java.util.List;

public interface ExportData {

	List<?> getRows();
}
