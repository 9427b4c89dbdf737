/*
 * Keeps records whose page passes URLType.HOME_PAGE_OPERATION, which is called with a null
 * parameter.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.data.field.types.URLType;
import com.calnobex.spyglass.data.AnalyzeRecord;

class HomePageAcceptor extends RecordAcceptor {

	HomePageAcceptor(SpyGlassReportData reportData) {
	}

	boolean accept(AnalyzeRecord record) {
		return URLType.HOME_PAGE_OPERATION.accept(record.getPage(), null);
	}
}
