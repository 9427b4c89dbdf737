package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationMenuBarController;
import com.calnobex.commons.application.modules.export.controllers.ExportTemplatesDialogController;
import com.calnobex.commons.application.modules.report.controllers.FieldsDialogController;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedMenu;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.report.BackLinksExportWizardDialogController;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The backlink analyser's menu bar until its own comes in: the framework's items, the analyse and
 * import wizards in File, and a Backlinks menu with the backlink jobs of the current project (export
 * included), the export templates and the company information.
 */
public class SpyGlassBackLinksMenuBarController extends ApplicationMenuBarController {

	/** A job of the current project's backlinks tab. */
	private interface Job {
		void run(BackLinksPanelController backLinks, SpyGlassProject project) throws Exception;
	}

	private final List<JMenuItem> projectItems = new ArrayList<JMenuItem>();

	protected void initController() throws Exception {
		super.initController();
		final SpyGlassProjectsTabController projectsTab = ((SpyGlassApplicationController) getApplicationController()).getProjectsTab();
		JMenu file = getView().getMenu(0);
		file.insert(item("New project by analysing backlinks", "newProjectAnalyseBacklinks", (b, p) -> projectsTab.newProjectAnalyseBackLins(), false), 1);
		file.insert(item("New project by importing backlinks", "newProjectImportBacklinks", (b, p) -> projectsTab.newProjectImportBacklinks(), false), 2);
		JMenu menu = new LocalizedMenu(new SpyGlassStringKey("Backlinks"), "backlinks");
		menu.add(item("Update selected rows", "updateSelectedRows", (b, p) -> b.updateSelectedRows(), true));
		menu.add(item("Update table rows", "updateTableRows", (b, p) -> b.updateTableRows(), true));
		menu.add(item("Update all rows", "updateAllRows", (b, p) -> b.updateAllRows(), true));
		menu.add(item("Update project", "updateProject", (b, p) -> b.updateProject(), true));
		menu.add(item("Analyze backlinks", "analyzeBacklinks", (b, p) -> b.analyze(new ArrayList<>(b.getRecords())), true));
		menu.add(item("Import CSV", "importCSV", (b, p) -> b.importBackLinks(false), true));
		menu.add(item("Import webmaster-tools CSV", "importGWT", (b, p) -> b.importBackLinks(true), true));
		menu.add(item("Ranking factors", "rankingFactors", (b, p) -> {
			b.createDialog(SpyGlassRankingFactorsDialogController.class).show(SpyGlassPrefferedProjectRankingFactorsPanelController.class, p.getUseSearchEngineFactorList());
			b.invalidateData();
		}, true));
		menu.add(item("Domain ranking factors", "domainRankingFactors", (b, p) -> b.createDialog(SpyGlassRankingFactorsDialogController.class)
				.show(SpyGlassDomainRankingFactorsPanelController.class, p.getUseDomainSearchEngineFactorList()), true));
		menu.add(item("Default ranking factors", "defaultRankingFactors", (b, p) -> {
			createDialog(SpyGlassRankingFactorsDialogController.class).show(SpyGlassGlobalPrefferedRankingFactorsPanelController.class,
					SpyGlassApplicationParameters.getInstance().getAnalyzeBacklinksSettings().getUseSearchEngineFactorList());
			((SpyGlassApplicationController) getApplicationController()).saveSettings();
		}, false));
		menu.add(item("Export backlinks", "exportBacklinks", (b, p) -> b.createDialog(BackLinksExportWizardDialogController.class).show(), true));
		menu.add(item("Export templates", "exportTemplates", (b, p) -> createDialog(ExportTemplatesDialogController.class).show(), false));
		menu.add(item("Company information", "companyInformation", (b, p) -> FieldsDialogController.showPersonInformation(this,
				((SpyGlassApplicationController) getApplicationController()).getCompanyInformation(), true), false));
		getView().add(menu, 1);
	}

	private JMenuItem item(String text, String name, final Job job, boolean ofProject) {
		JMenuItem item = new LocalizedMenuItem(new SpyGlassStringKey(text), name);
		item.addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) throws Exception {
				SpyGlassProjectPanelController tab = ((SpyGlassApplicationController) getApplicationController()).getProjectsTab().getCurrentProjectPanelController();
				job.run(tab == null ? null : tab.getProjectTabController().getBackLinksPanelController(), tab == null ? null : (SpyGlassProject) tab.getProject());
			}
		});
		if (ofProject) {
			projectItems.add(item);
		}
		return item;
	}

	protected void setProjectActionsEnabled(boolean enabled) {
		super.setProjectActionsEnabled(enabled);
		for (JMenuItem item : projectItems) {
			item.setEnabled(enabled);
		}
	}
}
