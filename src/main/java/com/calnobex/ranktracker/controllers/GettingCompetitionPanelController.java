/*
 * Edits a project's keyword collector settings and its competition lookup options. createView
 * builds the view and attaches the listeners. refreshData loads the project's settings into the
 * widgets and builds the competitor engine list from global and regional search engines.
 * collectData writes the widget values back. The project field is set only in refreshData, so
 * collectData must not run before it. The static getView gives the listener classes access to the
 * view.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.ProjectKeywordCollectorsSettings;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.MatchType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SearchVolumeFilterType;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineAcceptor;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.CompetitionQueryType;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.gui.LocalizedTreeButtonComponent;
import com.calnobex.ranktracker.views.props.GettingCompetitionPanelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

public class GettingCompetitionPanelController extends PanelController {

	private RankTrackerProject project;
	private GettingCompetitionPanelView view;
	
	protected LocalizedPanel createView() {
		view = new GettingCompetitionPanelView();
		
		// Each listener receives this controller and reaches the view through the static getView
		// below.
		view.getCompetitorsComboBox().addActionListener(new CompetitorsComboBoxListener(this));
		view.getUseCompetitorsCheckBox().addActionListener(new UseCompetitorsListener(this));
		view.getUseAdditionalParametersCheckBox().addActionListener(new UseAdditionalParametersListener(this));
		
		return view;
	}

	protected void initController() throws Exception {}

	protected void refreshData() throws Exception {
		ProjectInfoProvider projectInfoProvider = getProvider(ProjectInfoProvider.class);

		// Cached here because collectData writes back to this same project object.
		project = (RankTrackerProject) projectInfoProvider.getProject();
		ProjectKeywordCollectorsSettings settings = project.getProjectKeywordCollectorSettings();
		view.getCollectorComboBox().setSelectedItem(settings.getKeywordCollectorType());
		view.getMatchTypeComboBox().setSelectedItem(settings.getMatchType());
		// Joining with an empty separator concatenates every entry: one entry, such as "en", stays
		// as it is, while two entries, such as "en" and "fr", become "enfr".
		view.getLanguageComboBox().setSelectedItem(String.join("", settings.getGoogleAdwordsLanguage()));
		view.getCountryComboBox().setSelectedItem(String.join("", settings.getGoogleAdwordsCountries()));
		view.getSearchVolumeFilterComboBox().setSelectedItem(settings.getSearchVolumeFilterType());
		view.getUseAnalyticsAccountCheckBox().setSelected(settings.isUseAnalyticsAccount());
		
		LocalizedTreeButtonComponent comboBox = this.view.getCompetitorsComboBox();
		SearchEngineList list = SearchEngineList.getInstance();
		
		List<SearchEngineType> types = new ArrayList<SearchEngineType>();
		
		// Only engines that are directly supported and report a result count can serve as the
		// competitor source.
		List<SearchEngineType> globalList = list.getAcceptedSearchEngineTypes(new SearchEngineAcceptor[]{SearchEngineAcceptor.ACCEPT_DIRECT_SUPPORTED, SearchEngineAcceptor.ACCEPT_HAS_RESULT_COUNT});
		List<SearchEngineType> regionalList = ((RankTrackerProject) projectInfoProvider.getProject()).getRegionalSearchEngineList().getAcceptedSearchEngineTypes(new SearchEngineAcceptor[]{SearchEngineAcceptor.ACCEPT_DIRECT_SUPPORTED, SearchEngineAcceptor.ACCEPT_HAS_RESULT_COUNT});

		// Global engines are listed first, then regional ones; duplicates are not removed.
		types.addAll(globalList);
		types.addAll(regionalList);
		
		view.getUseCompetitorsCheckBox().setSelected(this.project.isGetCompetitorsNumber());
		// Competitor selection is shown only when the checkbox that was just restored from the
		// project is ticked.
		view.setVisibleCompetitorSelection(view.getUseCompetitorsCheckBox().isSelected());
		
		SearchEngineType type = this.project.getPopularityAnalyzerType();
		
		// A stored type that is null or no longer offered falls back to the first entry; if both
		// lists are empty, get(0) throws an IndexOutOfBoundsException.
		if (!types.contains(type)) {
			type = types.get(0);
		}
		
		comboBox.setData(types);
		comboBox.setSelectedItem(type);

		// Which query types are offered depends on the major type of the chosen engine's major
		// type, so the choices change from engine to engine.
		this.view.getAdditionalParametersComboBox().setModel(new DefaultComboBoxModel<>(type.getMajorType().getMajorType().getCompetitionQueryTypes()));
		
		CompetitionQueryType queryType = this.project.getCompetitionQueryType();
		
		// DEFAULT means no additional parameters; any other stored value ticks the checkbox and is
		// preselected in the combo box.
		boolean selected = queryType != CompetitionQueryType.DEFAULT;
		
		this.view.getUseAdditionalParametersCheckBox().setSelected(selected);
		
		if (selected) {
			this.view.getAdditionalParametersComboBox().setSelectedItem(queryType);
		}
		
		this.view.getAdditionalParametersComboBox().setEnabled(selected);
	}
	
	protected void collectData() {
		ProjectKeywordCollectorsSettings settings = project.getProjectKeywordCollectorSettings();
		settings.setKeywordCollectorType((KeywordCollectorType) view.getCollectorComboBox().getSelectedItem());
		settings.setMatchType((MatchType) view.getMatchTypeComboBox().getSelectedItem());
		settings.setGoogleAdwordsLanguage((String) view.getLanguageComboBox().getSelectedItem());
		// Only the single selected country is saved, as a one-element list, so a stored list of
		// several countries is replaced by one entry.
		settings.setGoogleAdwordsCountries(Collections.singletonList((String) view.getCountryComboBox().getSelectedItem()));
		settings.setSearchVolumeFilterType((SearchVolumeFilterType) view.getSearchVolumeFilterComboBox().getSelectedItem());
		settings.setUseAnalyticsAccount(view.getUseAnalyticsAccountCheckBox().isSelected());
		project.setGetCompetitorsNumber(view.getUseCompetitorsCheckBox().isSelected());
		project.setPopularityAnalyzerType(view.getCompetitorsComboBox().getSelectedItem());
		
		// When the checkbox is unticked, DEFAULT is stored whatever the combo box shows, which
		// matches how refreshData reads the value back.
		project.setCompetitionQueryType(view.getUseAdditionalParametersCheckBox().isSelected() ? (CompetitionQueryType) this.view.getAdditionalParametersComboBox().getSelectedItem() : CompetitionQueryType.DEFAULT);
	}

	/**
	 * Gives the listener classes access to the view.
	 */
	static GettingCompetitionPanelView getView(
			GettingCompetitionPanelController controller) {
		// Package-private static access, so the listener classes can reach the private view field
		// without holding it themselves.
		return controller.view;
	}
}
