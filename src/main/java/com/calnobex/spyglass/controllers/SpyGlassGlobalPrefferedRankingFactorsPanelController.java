/*
 * Panel controller for choosing ranking factors. validate() rejects the panel when no records are
 * selected, and the offered factors are the parent's set with the visits factor taken out.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.validation.ValidationException;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.util.Set;

public class SpyGlassGlobalPrefferedRankingFactorsPanelController extends SpyGlassPrefferedRankingFactorsPanelController {
	private static final String emptySelectionMessage = "";

	/**
	 * Fails with a localized validation error when getSelectedRecords() is empty; any non-empty
	 * selection passes.
	 */
	protected void validate() throws ValidationException {
		if (getSelectedRecords().isEmpty()) {			
			throw new LocalizedValidationException(new BundleOptionPaneStringKeySet(new SpyGlassStringKey(emptySelectionMessage)), null);					
		}			
	}

	
	@Override
	protected Set<SearchEngineFactorType<? extends Comparable> > getAllPopularityAnalyzers() {
		Set<SearchEngineFactorType<? extends Comparable> > result = super.getAllPopularityAnalyzers();
		// The parent adds the visits factor to its set, so this removal means this panel never
		// lists it.
		result.remove(SearchEngineFactorsList.VISITS_FACTOR_TYPE);
		return result;
	}

}
