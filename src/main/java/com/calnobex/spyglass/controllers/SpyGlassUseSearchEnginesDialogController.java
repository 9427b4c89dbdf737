/*
 * Dialog for choosing which search engines the current project uses. It hosts a panel built with
 * the base flag set to false. It reads the engine list through the project provider and accepts
 * engines with the direct acceptor.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEngineListInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEnginesDialogController;
import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEnginesPanelController;
import com.calnobex.commons.application.modules.io.searchengine.data.RegionSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineAcceptor;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;

public class SpyGlassUseSearchEnginesDialogController extends UseSearchEnginesDialogController implements UseSearchEngineListInfoProvider {

	/**
	 * Built lazily on first request and reused after that.
	 */
	private RegionSearchEngineList customEngines;

	public SpyGlassUseSearchEnginesDialogController() {
		super(EnginesPanelController.class, "Search engines");
	}

	public UseSearchEngineList getUseSearchEngineList() {
		return ((WebProject) getProvider(ProjectInfoProvider.class).getProject()).getUseSearchEngineList();
	}

	public SearchEngineAcceptor getSearchEngineAcceptor() {
		return SearchEngineAcceptor.ACCEPT_DIRECT;
	}

	public RegionSearchEngineList getRegionSearchEngineList() {
		if (customEngines == null) {
			// Collects the engines the project uses that are missing from the global engine list,
			// in the project's list order. Because it is computed only once, later changes to the
			// project list are not picked up.
			customEngines = new RegionSearchEngineList(null);
			for (SearchEngineType engine : getUseSearchEngineList().getList()) {
				if (!SearchEngineList.getInstance().getSearchEngineTypes().contains(engine)) {
					customEngines.add(engine);
				}
			}
		}
		return customEngines;
	}

	/**
	 * Panel class handed to the base dialog. It calls the base constructor with false.
	 */
	static class EnginesPanelController extends UseSearchEnginesPanelController {

		EnginesPanelController() {
			super(false);
		}
	}
}
