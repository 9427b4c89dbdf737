/*
 * Connects the rank tracker's menu items to dialogs and operations on the current project tab or
 * on all tabs. Most items go through onCurrentTab, which runs an action for the tab and then
 * refreshes it. Ranking checks build one ImportKeywordsSettings per project holding all its
 * keywords and pass them to a single wizard. setProjectActionsEnabled turns all project-dependent
 * items on or off together, so its item names must match those wired here.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.ApplicationMenuBarController;
import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.modules.captcha.controllers.SearchEngineCaptchaRequestor;
import com.calnobex.commons.application.modules.concurrent.controllers.SingleOperationDialogController;
import com.calnobex.commons.application.modules.googleanalytics.controllers.GoogleAnalyticsPropsDialogController;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.modules.io.searchengine.controllers.SearchEnginesAPIKeysDialogController;
import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.ranktracker.controllers.template.RankTrackerReportsMenu;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.ranktracker.commands.VisitsUpdateOperation;
import com.calnobex.ranktracker.controllers.suggest.SuggestKeywordsWizardDialogController;
import com.calnobex.ranktracker.controllers.update.UpdateKEIWizardDialogController;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordsList;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.views.RankTrackerMenuBarView;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class RankTrackerMenuBarController extends ApplicationMenuBarController {

	protected ApplicationMenuBarView createApplicationMenuBarView() {
		return new RankTrackerMenuBarView(this);
	}

	/**
	 * The cast holds because createApplicationMenuBarView returns a RankTrackerMenuBarView.
	 */
	public RankTrackerMenuBarView getView() {
		return (RankTrackerMenuBarView) super.getView();
	}

	private RankTrackerProjectsTabController getProjectsTab() {
		return ((RankTrackerApplicationController) getApplicationController()).getProjectsTab();
	}

	protected void initController() throws Exception {
		super.initController();
		getView().getCheckRankingsMenuItem().addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				// Only the current tab, wrapped in a one-element list so it shares the
				// all-projects path.
				checkRankings(Collections.singletonList(getProjectsTab().getCurrentTab()));
			}
		});
		getView().getCheckAllProjectsMenuItem().addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				checkRankings(getProjectsTab().getTabs());
			}
		});
		getView().getRankCheckingPrecisionMenuItem().addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				ProjectPanelController tab = getProjectsTab().getCurrentTab();
				tab.createDialog(RankCheckingPrecisionDialogController.class).show();
				// The tab is refreshed after the dialog returns, so a changed precision shows up.
				refresh(tab);
			}
		});
		onCurrentTab("positionChart", tab -> {
			PositionChartDialogController dialog = tab.createDialog(PositionChartDialogController.class);
			Keyword keyword = tab.getSubcontroller(KeywordsPanelController.class).getSelectedKeyword();
			KeywordsList keywords = ((RankTrackerProject) tab.getProject()).getKeywords().getKeywordsList();
			// Falls back to the first keyword when nothing is selected; with no keywords, null is
			// passed and every engine series is empty.
			dialog.setKeyword((RankTrackerProject) tab.getProject(), keyword != null || keywords.size() == 0 ? keyword : keywords.get(0));
			dialog.show();
		});
		onCurrentTab("visibilityChart", tab -> tab.createDialog(VisibilityChartDialogController.class).show());
		onCurrentTab("competitors", tab -> tab.createDialog(ManageCompetitorsDialogController.class).show());
		onCurrentTab("searchEngines", tab -> tab.createDialog(RankTrackerUseSearchEnginesDialogController.class).show());
		onCurrentTab("keiSettings", tab -> tab.createDialog(KEISettingsDialogController.class).show());
		onCurrentTab("removeResults", tab -> {
			RemoveResultsDateRangeWizardDialogController dialog = tab.createDialog(RemoveResultsDateRangeWizardDialogController.class);
			// The dialog gets its own ArrayList holding all the project's keywords.
			dialog.setKeywordList(new ArrayList<Keyword>(((RankTrackerProject) tab.getProject()).getKeywords().getKeywordsList().getList()));
			dialog.show();
		});
		// Inserted before the last menu: with five menus it goes in at index 4, and the former
		// last menu moves to index 5.
		getView().add(new RankTrackerReportsMenu(this), getView().getMenuCount() - 1);
		addKeywordsAndVisitsItems();
	}

	/**
	 * Every item wired here refreshes its tab after the action, whatever the action did.
	 */
	private void onCurrentTab(String item, Consumer<ProjectPanelController> dialog) {
		getView().getMenuItem(item).addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				// The tab is looked up at click time, not at wiring time, so the item follows tab
				// switches.
				ProjectPanelController tab = getProjectsTab().getCurrentTab();
				dialog.accept(tab);
				refresh(tab);
			}
		});
	}

	/**
	 * Settings for every tab are built before the wizard opens, each with a copy of that project's
	 * keyword list, and each tab is refreshed after show returns.
	 */
	private void checkRankings(List<ProjectPanelController> tabs) {
		List<ImportKeywordsSettings> settings = new ArrayList<ImportKeywordsSettings>();
		for (ProjectPanelController tab : tabs) {
			RankTrackerProject project = (RankTrackerProject) tab.getProject();
			ImportKeywordsSettings projectSettings = new ImportKeywordsSettings();
			projectSettings.setProject(project);
			projectSettings.setImportKeywords(new ArrayList<Keyword>(project.getKeywords().getKeywordsList().getList()));
			settings.add(projectSettings);
		}
		RTCheckAllProjectsWizardDialogController dialog = createDialog(RTCheckAllProjectsWizardDialogController.class);
		dialog.setImportKeywordsSettings(settings.toArray(new ImportKeywordsSettings[0]));
		dialog.show();
		for (ProjectPanelController tab : tabs) {
			refresh(tab);
		}
	}

	/**
	 * Invalidates both the tab and its keywords panel, then updates the projects tab's button
	 * states.
	 */
	private void refresh(ProjectPanelController tab) {
		tab.invalidateData();
		tab.getSubcontroller(KeywordsPanelController.class).invalidateData();
		getProjectsTab().setButtonsEnabled();
	}

	protected void setProjectActionsEnabled(boolean enabled) {
		super.setProjectActionsEnabled(enabled);
		getView().getCheckRankingsMenuItem().setEnabled(enabled);
		getView().getCheckAllProjectsMenuItem().setEnabled(enabled);
		getView().getRankCheckingPrecisionMenuItem().setEnabled(enabled);
		// Lists every item wired through onCurrentTab; searchEngineAPIKeys is not included because
		// its action uses no project tab.
		for (String item : new String[] {"positionChart", "visibilityChart", "competitors", "searchEngines", "keiSettings", "removeResults", "suggestKeywords", "updateKEI", "updateVisits", "googleAnalytics", "visitsGraph"}) {
			getView().getMenuItem(item).setEnabled(enabled);
		}
	}

	private void addKeywordsAndVisitsItems() {
		onCurrentTab("suggestKeywords", tab -> {
			SuggestKeywordsWizardDialogController dialog = tab.createDialog(SuggestKeywordsWizardDialogController.class);
			Keyword keyword = tab.getSubcontroller(KeywordsPanelController.class).getSelectedKeyword();
			// The selected keyword's query seeds the suggestions, passed as a mutable ArrayList;
			// with no selection the list starts empty.
			dialog.setInitialKeywords(keyword == null ? new ArrayList<String>() : new ArrayList<String>(Collections.singletonList(keyword.getQuery())));
			dialog.show();
		});
		onCurrentTab("updateKEI", tab -> {
			RankTrackerProject project = (RankTrackerProject) tab.getProject();
			ImportKeywordsSettings settings = new ImportKeywordsSettings();
			settings.setProject(project);
			settings.setImportKeywords(new ArrayList<Keyword>(project.getKeywords().getKeywordsList().getList()));
			UpdateKEIWizardDialogController dialog = tab.createDialog(UpdateKEIWizardDialogController.class);
			// Only the current project, as a one-element array.
			dialog.setImportKeywordsSettings(new ImportKeywordsSettings[] {settings});
			dialog.show();
		});
		onCurrentTab("updateVisits", tab -> {
			RankTrackerProject project = (RankTrackerProject) tab.getProject();
			ConnectionSettings connectionSettings = ((RankTrackerApplicationController) getApplicationController()).getConnectionSettings();
			// Captcha prompts raised during the operation are routed through this tab.
			tab.createDialog(SingleOperationDialogController.class).show(new VisitsUpdateOperation(this, connectionSettings, project.getGoogleAnalyticsSettings(),
					new SearchEngineManager(new SearchEngineCaptchaRequestor(tab)), project.getKeywords().getKeywordsList().getList(), project));
		});
		onCurrentTab("googleAnalytics", tab -> tab.createDialog(GoogleAnalyticsPropsDialogController.class).show());
		onCurrentTab("visitsGraph", tab -> {
			VisitsGraphDialogController dialog = tab.createDialog(VisitsGraphDialogController.class);
			Keyword keyword = tab.getSubcontroller(KeywordsPanelController.class).getSelectedKeyword();
			KeywordsList keywords = ((RankTrackerProject) tab.getProject()).getKeywords().getKeywordsList();
			// Same fallback as the position chart: the first keyword when nothing is selected, or
			// null when there are none.
			dialog.setKeyword(keyword != null || keywords.size() == 0 ? keyword : keywords.get(0));
			dialog.show();
		});
		// Wired directly rather than through onCurrentTab, because it opens from the menu bar
		// itself and refreshes no tab.
		getView().getMenuItem("searchEngineAPIKeys").addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				createDialog(SearchEnginesAPIKeysDialogController.class).show();
			}
		});
	}
}
