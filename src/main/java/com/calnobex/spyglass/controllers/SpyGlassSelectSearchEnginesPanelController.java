/*
 * Lets the user choose search engines for new projects, optionally with an expert-mode check box.
 * createView must run first because it creates the check box. refreshData then loads the projects
 * and backlink-analysis settings from providers and sets the box from those settings.
 * collectSelectedSearchEngines writes the box state back to the settings and passes the chosen
 * engines to the search-engine provider. Each engine's selection state comes from a selector built
 * around one engine type looked up by key.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.application.modules.io.searchengine.controllers.SelectSearchEnginesPanelController;
import com.calnobex.commons.application.modules.io.searchengine.data.providers.SearchEngineListInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.views.SearchEnginesTreePanelView;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.spyglass.data.AnalyzeBacklinksSettings;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.data.providers.AddSpyGlassProjectsInfoProvider;
import com.calnobex.spyglass.data.providers.AnalyzeBacklinksSettingsInfoProvider;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

public class SpyGlassSelectSearchEnginesPanelController extends
		SelectSearchEnginesPanelController {
	
	private LocalizedCheckBox expertModeCheckBox;
	/**
	 * These projects and the settings below are loaded from providers in refreshData and stay null
	 * until it runs.
	 */
	private SpyGlassProject[] spyGlassProjects;
	
	/**
	 * Fixed at construction. It controls only whether the check box is shown, not whether it
	 * exists.
	 */
	private boolean showExpertMode;
	
	private AnalyzeBacklinksSettings analyzeBacklinksSettings;
	
	
	

	protected SpyGlassSelectSearchEnginesPanelController(boolean showExpertMode) {
		super();
		this.showExpertMode = showExpertMode;
	}



	@Override
	protected LocalizedPanel createView() {
		SearchEnginesTreePanelView view = (SearchEnginesTreePanelView) super.createView();
		// The box is always created, so refreshData and isAdvancedSettingsShow still work when it
		// is hidden.
		expertModeCheckBox = new LocalizedCheckBox(new SpyGlassStringKey(KEYS[1]), KEYS[2]);
		
		if(showExpertMode) {
			// The box is placed in column 1 on the view's current row, aligned right, with a
			// 5-pixel top gap.
			view.add(expertModeCheckBox, new GridBagConstraints(1, view.getYConst(), 1, 1, 0, 0, GridBagConstraints.EAST,
					GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		}
		
		return view;
	}
	
	@Override
	protected void refreshData() {
		AddSpyGlassProjectsInfoProvider addProjectsInfoProvider = getProvider(AddSpyGlassProjectsInfoProvider.class);
		spyGlassProjects = addProjectsInfoProvider.getSpyGlassProjects();
		
		AnalyzeBacklinksSettingsInfoProvider settingsProvider = getProvider(AnalyzeBacklinksSettingsInfoProvider.class);
		analyzeBacklinksSettings = settingsProvider.getAnalyzeBacklinksSettings();
		
		// The settings must be non-null here. The box mirrors the stored expert-mode flag before
		// the superclass refresh runs.
		expertModeCheckBox.setSelected(analyzeBacklinksSettings.isUseExpertMode());
		
		super.refreshData();
	}

	@Override
	protected SelectableTableModel.IsSelectedRecord<SearchEngineType> getIsSelectedRecord() {
		AddSpyGlassProjectsInfoProvider provider = getProvider(AddSpyGlassProjectsInfoProvider.class);
		final List<SearchEngineType> searchEngines = provider.getSearchEngines();
		final boolean domainMode = provider.getSpyGlassProjects()[0].getDomain() != null;
		// The engine type comes from the shared engine list by the first key. It is handed to the
		// selector along with this controller and the provider's engines.
		final SearchEngineType searchEngineType = SearchEngineList.getInstance().getSearchEngineType(KEYS[0]);
		return new SearchEngineIsSelectedRecord(this, searchEngineType, searchEngines);
	}

	public static boolean isAllowed() {
		return true;
	}

	public boolean isAdvancedSettingsShow() {
		return expertModeCheckBox.isSelected();
	}
	
	public void collectSelectedSearchEngines(List<SearchEngineType> searchEngines) {
		// This uses the settings object from the last refreshData call, so refreshData must have
		// run first.
		analyzeBacklinksSettings.setUseExpertMode(expertModeCheckBox.isSelected());
		
		SearchEngineListInfoProvider provider = getProvider(SearchEngineListInfoProvider.class);
		provider.setSearchEngines(searchEngines);
	}

	static SpyGlassProject[] getSpyGlassProjects(SpyGlassSelectSearchEnginesPanelController controller) {
		return controller.spyGlassProjects;
	}

	/**
	 * Forwards to the inherited testSelection so that same-package code can call it.
	 */
	static boolean testSelection(SpyGlassSelectSearchEnginesPanelController controller, SearchEngineType type, boolean firstFlag,
			boolean secondFlag) {
		return controller.testSelection(type, firstFlag, secondFlag);
	}
	
	private final static String[] KEYS = {decode(""), decode(""), decode("")};

	// Resource keys are stored XOR-encoded and decoded once on class load.
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// The position modulo 5 picks the mask. For example, index 9 gives 4, which falls to
			// the default mask of 4.
			switch (i % 5) {
				case 0:
					mask = 92;
					break;
				case 1:
					mask = 24;
					break;
				case 2:
					mask = 81;
					break;
				case 3:
					mask = 87;
					break;
				default:
					mask = 4;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

}
