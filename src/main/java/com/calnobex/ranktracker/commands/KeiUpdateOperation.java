/*
 * Adapts the KEI update operation to this command constructor shape: the superclass gets the
 * application as its controller, the application's parameters, the project, keywords, search
 * engine manager and a fresh scan info object.
 */
package com.calnobex.ranktracker.commands;

import com.calnobex.commons.application.controllers.ProjectApplicationController;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.ranktracker.controllers.update.UpdateKEIOperation;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordsScanInfo;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.util.List;

public class KeiUpdateOperation extends UpdateKEIOperation {

	public KeiUpdateOperation(Object owner, List<Keyword> keywords, ConnectionSettings connectionSettings, RankTrackerProject project,
			ProjectApplicationController application, SearchEngineManager manager) {
		// The application must also be a Controller, or the cast throws ClassCastException.
		super((Controller) application, connectionSettings, application.getParameters(), project, keywords, manager, new KeywordsScanInfo());
	}
}
