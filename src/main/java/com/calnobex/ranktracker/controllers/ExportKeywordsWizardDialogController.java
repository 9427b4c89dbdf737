/*
 * Export wizard for the keywords the user has selected in the current project's keywords table.
 * createExporter finds the table inside the keywords panel, maps each selected view row to its
 * model row and passes those keywords to the exporter. The wizard starts on search engine
 * selection and goes to the export settings page after the scope page.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.modules.export.controllers.ExportWizardDialogController;
import com.calnobex.commons.application.modules.export.util.Exporter;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.RankTrackerExporter;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ExportKeywordsWizardDialogController extends ExportWizardDialogController {

	public ExportKeywordsWizardDialogController() {
		super(ExportSelectSeachEnginesWizardPanelController.class);
	}

	protected Exporter createExporter() {
		ProjectPanelController tab = getProvider(ProjectPanelController.class);
		RankTrackerProject project = (RankTrackerProject) tab.getProject();
		// Relies on the panel's first component being a scroll pane whose viewport view is the
		// keywords table.
		JTable table = (JTable) ((JScrollPane) tab.getSubcontroller(KeywordsPanelController.class).getView().getComponent(0)).getViewport().getView();
		List<Keyword> selected = new ArrayList<Keyword>();
		for (int row : table.getSelectedRows()) {
			// Converting to model indices keeps the pick right when the table is sorted or
			// filtered, where view row 0 may be model row 5.
			selected.add(project.getKeywords().getKeywordsList().get(table.convertRowIndexToModel(row)));
		}
		return new RankTrackerExporter(project, selected);
	}

	protected Class<? extends WizardPanelController> getPageAfterScope() {
		return ExportKeywordsSettingsPanelController.class;
	}
}
