/*
 * Wizard dialog that creates several backlink projects at once, starting at the domains page. It
 * keeps the list of projects being built. Through its provider interfaces it serves the wizard
 * pages that list, the search engines and the analyze settings.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationWizardDialogController;
import com.calnobex.commons.application.modules.io.searchengine.data.providers.SearchEngineListInfoProvider;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.spyglass.controllers.newproject.SpyGlassAddProjectWizardDialogController;
import com.calnobex.spyglass.controllers.newproject.SpyGlassDomainsWizardPanelController;
import com.calnobex.spyglass.data.AnalyzeBacklinksSettings;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.data.providers.AddSpyGlassProjectsInfoProvider;
import com.calnobex.spyglass.data.providers.AnalyzeBacklinksSettingsInfoProvider;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.util.ArrayList;
import java.util.List;

public class SpyGlassAddProjectsBunchWizardDialogController extends ApplicationWizardDialogController
		implements AddSpyGlassProjectsInfoProvider, AnalyzeBacklinksSettingsInfoProvider, SearchEngineListInfoProvider {

	/**
	 * Owned list of projects. setSpyGlassProjects replaces its contents rather than the reference.
	 */
	private final List<SpyGlassProject> projects = new ArrayList<SpyGlassProject>();

	public SpyGlassAddProjectsBunchWizardDialogController() {
		super(SpyGlassDomainsWizardPanelController.class, new SpyGlassStringKey("New projects"), "addProjectsBunchWizard");
	}

	public SpyGlassProject[] getSpyGlassProjects() {
		// Returns a new array, so a caller that changes the array does not alter this list.
		return projects.toArray(new SpyGlassProject[projects.size()]);
	}

	public void setSpyGlassProjects(List<SpyGlassProject> projects) {
		this.projects.clear();
		this.projects.addAll(projects);
	}

	public List<SearchEngineType> getSearchEngines() {
		// The engines come from the first project only, as a fresh list. With no projects an empty
		// list is returned.
		return projects.isEmpty() ? new ArrayList<SearchEngineType>() : new ArrayList<SearchEngineType>(projects.get(0).getUseSearchEngineList().getList());
	}

	public void setSearchEngines(List<SearchEngineType> searchEngines) {
		// Applies the same engine choice to every project. With no projects nothing changes.
		for (SpyGlassProject project : projects) {
			SpyGlassAddProjectWizardDialogController.setSearchEngines(project, searchEngines);
		}
	}

	public AnalyzeBacklinksSettings getAnalyzeBacklinksSettings() {
		// Settings come from the global application parameters, not from any project.
		return SpyGlassApplicationParameters.getInstance().getAnalyzeBacklinksSettings();
	}
}
