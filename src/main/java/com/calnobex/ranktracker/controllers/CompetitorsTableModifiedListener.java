/*
 * Runs after the competitors table changes to bring the show-competitors check box back in line
 * with the project. The box is enabled only when at least one competitor exists and ticked only
 * when the project setting is also on. The controller's button states are then refreshed.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.ranktracker.data.RankTrackerProject;

class CompetitorsTableModifiedListener implements Runnable {

	private final ManageCompetitorsPanelController controller;
	private final RankTrackerProject project;
	private final LocalizedCheckBox showCompetitorsCheckBox;

	CompetitorsTableModifiedListener(ManageCompetitorsPanelController controller, RankTrackerProject project, LocalizedCheckBox showCompetitorsCheckBox) {
		this.controller = controller;
		this.project = project;
		this.showCompetitorsCheckBox = showCompetitorsCheckBox;
	}

	public void run() {
		boolean hasCompetitors = project.getCompetitorsList().size() > 0;
		showCompetitorsCheckBox.setEnabled(hasCompetitors);
		// With an empty list the box is unticked even if the project flag is set; the flag itself
		// is left unchanged.
		showCompetitorsCheckBox.setSelected(project.isShowCompetitors() && hasCompetitors);
		ManageCompetitorsPanelController.accessUpdateButtonStates(controller);
	}
}
