package com.calnobex.spyglass.data;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

/**
 * The domain factors a new project checks for its own site: those of the linking domains.
 */
class c extends UseSearchEngineFactorList.DefaultSearchEnginesFactors {

	@Override
	protected void addSearchEnginesFactors(UseSearchEngineFactorList factorList) {
		for (SearchEngineFactorType<?> factorType : SearchEngineFactorsList.getInstance().getAllRankingFactorsTypes()) {
			if (factorType.getUrlGroupType() == SearchEngineFactorType.URLGroupType.OUTSIDE_DOMAIN) {
				factorList.add(factorType);
			}
		}
	}
}
