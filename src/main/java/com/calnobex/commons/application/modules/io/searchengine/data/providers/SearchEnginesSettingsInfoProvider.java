/*
 * An interface that supplies the stored search engine API keys and the dialog controller class
 * used to pick search engines.
 */
package com.calnobex.commons.application.modules.io.searchengine.data.providers;

import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;
import com.calnobex.commons.mvc.controllers.ButtonsDialogController;

public interface SearchEnginesSettingsInfoProvider {
	SearchEnginesAPIKeys getSearchEnginesSettings();

	Class<? extends ButtonsDialogController> getSelectSEDialogClass();
}
