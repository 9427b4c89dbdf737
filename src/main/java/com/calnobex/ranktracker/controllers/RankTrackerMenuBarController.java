package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.ApplicationMenuBarController;
import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.ranktracker.controllers.template.RankTrackerReportsMenu;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.views.RankTrackerMenuBarView;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rank tracker's menu bar: the framework's items, and one item for each of the rank tracker's jobs.
 */
public class RankTrackerMenuBarController extends ApplicationMenuBarController {

	protected ApplicationMenuBarView createApplicationMenuBarView() {
		return new RankTrackerMenuBarView(this);
	}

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
				refresh(tab);
			}
		});
		getView().add(new RankTrackerReportsMenu(this), getView().getMenuCount() - 1);
	}

	/** Checks the rankings of every keyword of the projects of these tabs, then shows what was found. */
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

	/** Shows the project's data anew in its tab and its keyword table. */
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
	}
}
