package com.calnobex.spyglass.report;

import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

import java.util.List;

class n extends m {

	n(SpyGlassReportData reportData, List<SearchEngineFactorType> allTypes) {
		super(reportData, allTypes);
	}
}
