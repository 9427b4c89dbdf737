/*
 * Base dialog controller for the add-project wizard over one SpyGlassProject. It starts at
 * SpyGlassDomainWizardPanelController and is the provider that pages reach through getProvider to
 * read and write the project, its search engines and the backlink analysis settings. Subclasses
 * choose the page shown after search engines by overriding getPageAfterEngines. Here it returns
 * null, so the engines page is the last one.
 */
package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.commons.application.controllers.AddEditProjectWizardDialogController;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.providers.SearchEngineListInfoProvider;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.spyglass.data.AnalyzeBacklinksSettings;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.data.providers.AddSpyGlassProjectsInfoProvider;
import com.calnobex.spyglass.data.providers.AnalyzeBacklinksSettingsInfoProvider;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;

import java.util.ArrayList;
import java.util.List;

public class SpyGlassAddProjectWizardDialogController extends AddEditProjectWizardDialogController<SpyGlassProject>
		implements AddSpyGlassProjectsInfoProvider, AnalyzeBacklinksSettingsInfoProvider, SearchEngineListInfoProvider {

	public SpyGlassAddProjectWizardDialogController() {
		this("addProjectWizard");
	}

	/**
	 * dialogName lets subclasses register under distinct names while sharing the same first page.
	 */
	protected SpyGlassAddProjectWizardDialogController(String dialogName) {
		super(SpyGlassDomainWizardPanelController.class, dialogName);
	}

	protected Class<? extends WizardPanelController> getPageAfterEngines() {
		return null;
	}

	public SpyGlassProject[] getSpyGlassProjects() {
		return new SpyGlassProject[] {getProject()};
	}

	public List<SearchEngineType> getSearchEngines() {
		// Returns a copy, so a caller editing the list changes nothing in the project until it
		// calls setSearchEngines.
		return new ArrayList<SearchEngineType>(getProject().getUseSearchEngineList().getList());
	}

	public void setSearchEngines(List<SearchEngineType> searchEngines) {
		setSearchEngines(getProject(), searchEngines);
	}

	/**
	 * Replaces the project's engine list wholesale. If the new list is non-empty and lacks the
	 * current main engine, its first entry becomes the main one: with main X and a new list [A,
	 * B], the main engine becomes A. An empty list leaves the main engine as it was.
	 */
	public static void setSearchEngines(SpyGlassProject project, List<SearchEngineType> searchEngines) {
		UseSearchEngineList engines = project.getUseSearchEngineList();
		engines.clear();
		engines.addAll(searchEngines);
		if (!searchEngines.isEmpty() && !searchEngines.contains(project.getMainSearchEngine())) {
			project.setMainSearchEngineType(searchEngines.get(0));
		}
	}

	public AnalyzeBacklinksSettings getAnalyzeBacklinksSettings() {
		// These settings come from the application-wide parameters singleton, not from the
		// project.
		return SpyGlassApplicationParameters.getInstance().getAnalyzeBacklinksSettings();
	}
}
