/*
 * Adds nothing to DomainFactorOrderComparator: it passes the report data and the factor type list
 * through unchanged, so the ordering is the parent's.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

import java.util.List;

class SocialFactorOrderComparator extends DomainFactorOrderComparator {

	SocialFactorOrderComparator(SpyGlassReportData reportData, List<SearchEngineFactorType> allTypes) {
		super(reportData, allTypes);
	}
}
