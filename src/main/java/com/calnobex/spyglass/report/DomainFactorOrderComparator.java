/*
 * Orders factor types by their position in a reference list given at construction.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

import java.util.Comparator;
import java.util.List;

class DomainFactorOrderComparator implements Comparator<SearchEngineFactorType> {
	private final List<SearchEngineFactorType> allTypes;

	DomainFactorOrderComparator(SpyGlassReportData reportData, List<SearchEngineFactorType> allTypes) {
		this.allTypes = allTypes;
	}

	public int compare(SearchEngineFactorType left, SearchEngineFactorType right) {
		// A type that is not in the list gets index -1 from indexOf and so sorts before every
		// listed type.
		return Integer.compare(allTypes.indexOf(left), allTypes.indexOf(right));
	}
}
