/*
 * Builds the panel for one open rank-tracking project: a header with the project's domain and the
 * names of its search engines, a keywords panel in the centre and a historical data panel at the
 * bottom. refreshData rereads the project on every call, rewrites both labels, and marks the
 * history panel and its engine selector stale so they rebuild from the current engine list. The
 * same project also answers the keyword and search-engine provider methods.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEngineListInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.RegionSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineAcceptor;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.data.Keywords;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.providers.KeywordsInfoProvider;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RankTrackerProjectPanelController extends ProjectPanelController implements KeywordsInfoProvider, UseSearchEngineListInfoProvider {

	private final JLabel domainLabel = new JLabel();
	private final JLabel enginesLabel = new JLabel();

	protected void initController() throws Exception {
		// A GridLayout with zero rows and one column stacks the two labels vertically, one per
		// row.
		JPanel header = new JPanel(new GridLayout(0, 1));
		header.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		domainLabel.setName("projectDomain");
		enginesLabel.setName("projectEngines");
		header.add(domainLabel);
		header.add(enginesLabel);
		getView().add(header, BorderLayout.NORTH);
		createSubController(KeywordsPanelController.class, BorderLayout.CENTER);
		createSubController(CompositeHistoricalDataPanelController.class, BorderLayout.SOUTH);
	}

	protected void refreshData() {
		RankTrackerProject project = (RankTrackerProject) getProject();
		// A project with no domain shows an empty label instead of failing on null.
		domainLabel.setText(project.getDomain() == null ? "" : project.getDomain().toUnicodeString());
		StringBuilder engines = new StringBuilder();
		for (SearchEngineType engine : project.getUseSearchEngineList().getSearchEngineTypes()) {
			// The separator is added only once the builder holds text, so engines A and B give "A,
			// B" with no leading comma.
			engines.append(engines.length() == 0 ? "" : ", ").append(engine.getName());
		}
		enginesLabel.setText(engines.toString());
		CompositeHistoricalDataPanelController history = getSubcontroller(CompositeHistoricalDataPanelController.class);
		// The engine selector is invalidated along with the history panel because the project's
		// engine list may have changed since it was filled.
		history.getSearchEngineTypePanelController().invalidateData();
		history.invalidateData();
	}

	public Keywords getKeywords() {
		return ((RankTrackerProject) getProject()).getKeywords();
	}

	public UseSearchEngineList getUseSearchEngineList() {
		return ((RankTrackerProject) getProject()).getUseSearchEngineList();
	}

	public RegionSearchEngineList getRegionSearchEngineList() {
		return ((RankTrackerProject) getProject()).getRegionalSearchEngineList();
	}

	public SearchEngineAcceptor getSearchEngineAcceptor() {
		// Every engine type is accepted directly, with no filtering.
		return SearchEngineAcceptor.ACCEPT_DIRECT;
	}
}
