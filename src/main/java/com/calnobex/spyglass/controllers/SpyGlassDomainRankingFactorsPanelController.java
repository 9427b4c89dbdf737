/*
 * Ranking factors panel whose factor choice is the full extended set of ranking factor types from
 * the shared factors list. The base is built with its flag set to false.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEnginesFactorsPanelController;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

import java.util.Set;

public class SpyGlassDomainRankingFactorsPanelController extends UseSearchEnginesFactorsPanelController {

	public SpyGlassDomainRankingFactorsPanelController() {
		super(false);
	}

	protected Set<SearchEngineFactorType<? extends Comparable>> getAllPopularityAnalyzers() {
		return SearchEngineFactorsList.getInstance().getAllRankingFactorsTypesExt();
	}
}
