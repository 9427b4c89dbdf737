package com.calnobex.commons.application.modules.io.searchengine.data.providers;

import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;
import com.calnobex.commons.mvc.controllers.ButtonsDialogController;

/**
 * Gives pages the project's search-engine API keys and the dialog that selects engines.
 */
public interface SearchEnginesSettingsInfoProvider {
	SearchEnginesAPIKeys getSearchEnginesSettings();

	Class<? extends ButtonsDialogController> getSelectSEDialogClass();
}
