/*
 * Queues a visits update for a RankTracker project and holds the static limitToFirstKeyword flag
 * that the keyword-check and KEI executors read. createProjectModifyOperations passes the
 * project's Google Analytics settings, the connection settings, the search engine manager and the
 * project's full keyword list to a VisitsUpdateOperation. It wraps that operation in an
 * ExecuteWithCommonOperation and returns it as the only list entry.
 */
package com.calnobex.ranktracker.commands;

import com.calnobex.commons.application.controllers.ProjectApplicationController;
import com.calnobex.commons.application.modules.commands.execution.ProjectModificationOperationCommandExecutor;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.io.proxy.util.ExecuteWithCommonOperation;
import com.calnobex.commons.application.modules.io.searchengine.data.GoogleAnalyticsSettings;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.mvc.controllers.ApplicationController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.Keywords;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateVisitsCommandExecutor extends ProjectModificationOperationCommandExecutor<RankTrackerProject> {

	public UpdateVisitsCommandExecutor(ApplicationController controller, String projectPath, Map<String, Object> parameters) {
		super(controller, projectPath, parameters);
	}

	protected List<Operation> createProjectModifyOperations(RankTrackerProject project, SearchEngineManager searchEngineManager) throws IOException, InterruptedException {
	    List<Operation> ops = new ArrayList<Operation>();
		ProjectApplicationController projectController = getApplicationController();
		ConnectionSettings conSettings = projectController.getConnectionSettings();
		GoogleAnalyticsSettings analyticsSettings = project.getGoogleAnalyticsSettings();
		
 		
		Keywords keywords = project.getKeywords();
		// The project's list is passed on directly; this executor never consults
		// limitToFirstKeyword.
		List<Keyword> list = keywords.getKeywordsList().getList();	
		ops.add(
				new ExecuteWithCommonOperation(conSettings, 
						new VisitsUpdateOperation(this,conSettings,analyticsSettings,searchEngineManager,list,project), null));
		return ops;
	}
	
	/**
	 * Static, so one value is shared by every executor in the JVM. It starts false, is read by
	 * CheckKeywordsCommandExecutor and UpdateKEICommandExecutor, and is toggled in the shown code
	 * only by UpdateKEICommandExecutor.
	 */
	public static boolean limitToFirstKeyword;

}
