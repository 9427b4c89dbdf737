/*
 * Chooses which search-engine ranking factors a new domain list starts with. It walks every
 * ranking factor type in the order SearchEngineFactorsList gives them and adds those that match
 * the filter, so the resulting list keeps that order.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

class DefaultDomainFactors extends UseSearchEngineFactorList.DefaultSearchEnginesFactors {

	@Override
	protected void addSearchEnginesFactors(UseSearchEngineFactorList factorList) {
		for (SearchEngineFactorType<?> factorType : SearchEngineFactorsList.getInstance().getAllRankingFactorsTypes()) {
			// A factor type is kept when its URL group type is OUTSIDE_DOMAIN or INDEXATION, or
			// when it is one of GOOGLE, YAHOO or MSN whatever its group.
			if (factorType.getUrlGroupType() == SearchEngineFactorType.URLGroupType.OUTSIDE_DOMAIN || factorType.getUrlGroupType() == SearchEngineFactorType.URLGroupType.INDEXATION
					|| factorType == SearchEngineFactorsList.GOOGLE || factorType == SearchEngineFactorsList.YAHOO || factorType == SearchEngineFactorsList.MSN) {
				factorList.add(factorType);
			}
		}
	}
}
