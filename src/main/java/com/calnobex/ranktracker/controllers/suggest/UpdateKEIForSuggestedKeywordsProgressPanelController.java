/*
 * Runs the step that fetches competition and search counts for the suggested keywords.
 * createRootOperation copies the provider's suggested keywords, reads the project's collector,
 * popularity-analyzer and competition-query settings, and wraps an UpdateKEIOperation in an
 * ExecuteWithCommonOperation. The class offers synchronized add methods for the checked counters
 * and static accessors for its flags. showStatus shows the three counters, and cleanup turns them
 * into completed and failed task counts on the import scan info.
 */
package com.calnobex.ranktracker.controllers.suggest;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.concurrent.controllers.CompositeOperationPanelController;
import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.commons.application.modules.concurrent.views.CompositeOperationPanelView;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.io.proxy.util.ExecuteWithCommonOperation;
import com.calnobex.commons.application.modules.io.searchengine.controllers.KeywordSuggestInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.ProjectKeywordCollectorsSettings;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineHumanEmulationStrategy;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineSettings;
import com.calnobex.commons.application.modules.io.searchengine.data.providers.SearchEnginesSettingsInfoProvider;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorList;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.commons.io.searchengine.searchengines.data.CompetitionQueryType;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.data.KeywordsScanInfo;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.providers.ImportKeywordsInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.update.UpdateKEIProgressOperationPanelView;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class UpdateKEIForSuggestedKeywordsProgressPanelController extends CompositeOperationPanelController {

	
	/**
	 * Kept by createCompositeOperationPanelView so that showStatus can reach the labels.
	 */
	private UpdateKEIProgressOperationPanelView progressView;
	private int totalKeywords;
	private int checkedNumberSearches;
	private int checkedCompetitionKeywords;
	
	/**
	 * Both flags are derived from project settings in createRootOperation and read back by cleanup
	 * and the static accessors, so they hold old values until that method has run.
	 */
	private boolean competitionEnabled;
	private boolean competitorsNumberEnabled;


	
	
	protected CompositeOperationPanelView createCompositeOperationPanelView() {
		this.progressView = new UpdateKEIProgressOperationPanelView(this);
		return this.progressView;
	}


	protected Operation createRootOperation() throws UnknownHostException {
		int skipFlag = UpdateKEIForSuggestedKeywordsProgressPanelController.skipFlag;
		this.totalKeywords = 0;
		this.checkedNumberSearches = 0;
		this.checkedCompetitionKeywords = 0;

		KeywordSuggestInfoProvider suggestInfoProvider = getProvider(KeywordSuggestInfoProvider.class);

		// A copy, so later changes to the provider's collection do not alter the list the
		// operation works on; a null collection from the provider makes this constructor throw.
		List<SuggestedKeyword> keywords = new ArrayList<SuggestedKeyword>(suggestInfoProvider.getSuggestedKeywords());

		ProjectInfoProvider projectInfoProvider = getProvider(ProjectInfoProvider.class);
		RankTrackerProject project = (RankTrackerProject) projectInfoProvider.getProject();
		ProjectKeywordCollectorsSettings projectKeywordCollectorsSettings = project.getProjectKeywordCollectorSettings();
		KeywordCollectorType keywordCollectorType = projectKeywordCollectorsSettings.getKeywordCollectorType();

		ApplicationControllerImpl applicationController = (ApplicationControllerImpl)getApplicationController();
		ConnectionSettings connectionSettings = applicationController.getConnectionSettings();
		SearchEngineType searchEngineType = project.getPopularityAnalyzerType();
		CompetitionQueryType competitionQueryType = project.getCompetitionQueryType();

		SearchEnginesSettingsInfoProvider searchEnginesSettingsInfoProvider = getProvider(SearchEnginesSettingsInfoProvider.class);
		SearchEngineSettings searchEngineSettings = new SearchEngineSettings(applicationController.getParameters(), project);
		
		// Competition counting is on unless the project's collector is KeywordCollectorList.NONE,
		// and this choice picks the failure formula in cleanup.
		this.competitionEnabled = !keywordCollectorType.equals(KeywordCollectorList.NONE);
		this.competitorsNumberEnabled = project.isGetCompetitorsNumber();
		// Taken from the copied list, so the total stays fixed for the whole run.
		this.totalKeywords = keywords.size();
		
		UpdateKEIOperation updateKEIOperation = new UpdateKEIOperation(this, keywords, connectionSettings, keywordCollectorType, 
				projectKeywordCollectorsSettings, searchEngineType, searchEngineSettings, getSearchEngineManager(), competitionQueryType);
		ExecuteWithCommonOperation executeWithCommonOperation = new ExecuteWithCommonOperation(connectionSettings, updateKEIOperation, this);
		if (skipFlag != 0) {
			int skipCounter = RankTrackerStringKey.skipCounter;
			skipCounter++;
			RankTrackerStringKey.skipCounter = skipCounter;
		}
		
		return executeWithCommonOperation;
	}

	protected void showStatus() {
		this.progressView.getTotalKeywordsLabel().setText(Integer.toString(this.totalKeywords));
		this.progressView.getCheckedCompetitionKeywordsLabel().setText(Integer.toString(this.checkedCompetitionKeywords));
		this.progressView.getCheckedNumberSearchesKeywordsLabel().setText(Integer.toString(this.checkedNumberSearches));
	}

	/**
	 * Records the run time, then splits totalKeywords into completed and failed tasks. With
	 * competition on, the larger of the two shortfalls is the failed count: with 10 keywords, 7
	 * competition checks and 9 search checks, the shortfalls are 3 and 1, so 3 fail and 7
	 * complete. With competition off, only the competition counter is used. The method always
	 * returns true.
	 */
	protected boolean cleanup(Operation operation, boolean cancelled) {
		ImportKeywordsInfoProvider importKeywordsInfoProvider = getProvider(ImportKeywordsInfoProvider.class);
		KeywordsScanInfo scanInfo = importKeywordsInfoProvider.getKeywordsScanInfo();
		scanInfo.setScanTime(operation.getOperationTime());
		
		int missed = 0;
		
		if (this.competitionEnabled) {
			int competition = this.totalKeywords - this.checkedCompetitionKeywords;

			int departure = this.totalKeywords - this.checkedNumberSearches;

			missed = Math.max(competition, departure);
		} else {
			missed = this.totalKeywords - this.checkedCompetitionKeywords;
		}
		
		scanInfo.setCompleteTasks(this.totalKeywords - missed);
		scanInfo.setFailedTasks(missed);
		
		return true;
	}

	/**
	 * Synchronized on the controller so that concurrent calls do not lose additions; callers pass
	 * a batch count, not just one.
	 */
	protected synchronized void addCheckedNumberSearches(int checkedNumberSearches) {
		this.checkedNumberSearches += checkedNumberSearches;
	}

	protected synchronized void addCheckedCompetitionKeywords(int checkedCompetitionKeywords) {
		this.checkedCompetitionKeywords += checkedCompetitionKeywords;
	}
	
	/**
	 * Static accessors that take the controller, so package classes can read private state; the
	 * values mean something only after createRootOperation.
	 */
	static boolean isCompetitionEnabled(UpdateKEIForSuggestedKeywordsProgressPanelController controller) {
		return controller.competitionEnabled;
	}
	
	static boolean isCompetitorsNumberEnabled(UpdateKEIForSuggestedKeywordsProgressPanelController controller) {
		return controller.competitorsNumberEnabled;
	}
	
	static SearchEngineHumanEmulationStrategy getHumanEmulationStrategy(UpdateKEIForSuggestedKeywordsProgressPanelController controller) {
		return controller.getHumanEmulationStrategy();
	}
	
	/**
	 * Read by several classes in this package; a nonzero value changes what createRootOperation,
	 * the suggestion cleanup and the dialog's collectData do.
	 */
	public static int skipFlag;
}
