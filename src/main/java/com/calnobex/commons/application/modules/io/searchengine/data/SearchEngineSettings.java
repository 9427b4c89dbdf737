/*
 * Adapts ApplicationParameters to ISearchEngineSettings by passing each getter straight through to
 * the parameters object.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.io.searchengine.searchengines.data.ISearchEngineSettings;

public class SearchEngineSettings implements ISearchEngineSettings {

	private final ApplicationParameters parameters;

	/**
	 * Only the parameters are kept. Each getter reads from them at call time, so later changes
	 * show through.
	 */
	public SearchEngineSettings(ApplicationParameters parameters, WebProject project) {
		this.parameters = parameters;
	}

	public String getSearchEngineAddress() {
		return parameters.getSearchEngineAddress();
	}

	public SearchEnginesAPIKeys getSearchEnginesAPIKeys() {
		return parameters.getSearchEnginesAPIKeys();
	}
}
