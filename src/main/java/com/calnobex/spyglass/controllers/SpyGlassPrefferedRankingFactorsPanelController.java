/*
 * Abstract base for the ranking-factor selection panels. It supplies the factor set they offer and
 * a default testSelection hook that accepts every change, which subclasses override or narrow.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEnginesFactorsPanelController;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

import java.util.Set;

public abstract class SpyGlassPrefferedRankingFactorsPanelController extends UseSearchEnginesFactorsPanelController {
	
	public SpyGlassPrefferedRankingFactorsPanelController() {
		super(false);
	}

	@Override
	protected Set<SearchEngineFactorType<? extends Comparable> > getAllPopularityAnalyzers() {		
		// Takes the extended ranking factor set and adds the extra page info and visits factors.
		// Because the result is a Set, a factor that is already there is not added twice. The
		// global subclass removes visits from this result again.
		Set<SearchEngineFactorType<? extends Comparable> > result = SearchEngineFactorsList.getInstance().getAllRankingFactorsTypesExt();
		result.add(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE);
		result.add(SearchEngineFactorsList.VISITS_FACTOR_TYPE);
		return result;
	}
	
	/**
	 * Default rule for any selection or deselection: always allowed, no matter whether confirm is
	 * set.
	 */
	protected boolean testSelection(SearchEngineFactorType<?> factorType, boolean selected, boolean confirm) {
		return true;
	}
}
