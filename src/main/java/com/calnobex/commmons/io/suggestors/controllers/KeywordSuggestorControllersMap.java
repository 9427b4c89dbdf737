/*
 * Maps a keyword suggestor to the controller classes used in the keyword suggestion wizard. Both
 * lookups return one fixed class each, whatever suggestor is passed.
 */
package com.calnobex.commmons.io.suggestors.controllers;

import com.calnobex.commons.io.searchengine.keyword.suggestors.KeywordSuggestor;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.ranktracker.controllers.suggest.SuggestKeywordsProgressWizardPanelController;

public class KeywordSuggestorControllersMap {

	/**
	 * Returns the panel in which the user types the seed keywords.
	 */
	public static Class<? extends PanelController> getControllerClass(KeywordSuggestor suggestor) {
		return SuggestorKeywordsPanelController.class;
	}

	/**
	 * Returns the wizard page class that this map pairs with the suggestor.
	 */
	public static Class<? extends WizardPanelController> getNextWizardControllerClass(KeywordSuggestor suggestor) {
		return SuggestKeywordsProgressWizardPanelController.class;
	}
}
