/*
 * Turns a keyword-check command into one queued operation for a RankTracker project.
 * createProjectModifyOperations collects the controller's connection settings, the project's
 * keywords and its selected search engines into an ImportKeywordsSettings. It then wraps a
 * CheckKeywordsOperation in an ExecuteWithCommonOperation and returns it as a one-element list.
 * The static flag UpdateVisitsCommandExecutor.limitToFirstKeyword and the counter
 * RankTrackerStringKey.limitCounter are shared with UpdateKEICommandExecutor, which flips the flag
 * once the counter is nonzero.
 */
package com.calnobex.ranktracker.commands;

import com.calnobex.commons.application.controllers.ProjectApplicationController;
import com.calnobex.commons.application.modules.commands.execution.ProjectModificationOperationCommandExecutor;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.io.proxy.util.ExecuteWithCommonOperation;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.mvc.controllers.ApplicationController;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.Keywords;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CheckKeywordsCommandExecutor extends ProjectModificationOperationCommandExecutor<RankTrackerProject> {

	/**
	 * Package-private, so only classes in this package, such as RankTrackerCommand.createExecutor,
	 * can construct it.
	 */
	CheckKeywordsCommandExecutor(ApplicationController controller, String projectPath, Map<String, Object> parameters) {
		super(controller, projectPath, parameters);
	}

	protected List<Operation> createProjectModifyOperations(RankTrackerProject project,
			SearchEngineManager searchEngineManager) {
		
		List<Operation> ops = new ArrayList<Operation>();
		ProjectApplicationController projectController = getApplicationController();
		ConnectionSettings conSettings = projectController.getConnectionSettings();
		Keywords keywords = project.getKeywords();
		UseSearchEngineList useSearchEngineList = project.getUseSearchEngineList();
		
		ImportKeywordsSettings importSettings = new ImportKeywordsSettings();
		importSettings.setProject(project);
		
		List<Keyword> list = keywords.getKeywordsList().getList();
		List<Keyword> importKeywords = new LinkedList<Keyword>();
		
		
		// Copies the project's keywords in order. When limitToFirstKeyword is set, only the first
		// keyword is taken and limitCounter is bumped once, so a project with 10 keywords yields a
		// one-element list and the counter rises by one. An empty keyword list leaves the copy
		// empty and the counter unchanged.
		for (Iterator iter = list.iterator(); iter.hasNext(); ) {
			importKeywords.add((Keyword)iter.next());
			if (UpdateVisitsCommandExecutor.limitToFirstKeyword) {
				RankTrackerStringKey.limitCounter++;
				break;
			}
		}
		
		importSettings.setImportKeywords(importKeywords);
		importSettings.setSearchEngines(useSearchEngineList.getList());
		
		// The settings go in as a one-element array, and the operation receives this executor as
		// its owner.
		CheckKeywordsOperation checkKeywordsOperation = new CheckKeywordsOperation(this, conSettings, projectController.getParameters(), new ImportKeywordsSettings[] {importSettings}, searchEngineManager);
		ops.add(new ExecuteWithCommonOperation(conSettings, checkKeywordsOperation, null));
		return ops;
	}
}
