/*
 * Form for where keyword search volume and competition come from. It stacks labelled choosers for
 * collector, match type, language, country and volume filter, then an analytics check box, and
 * then two check-box-and-field pairs for competitor settings. The collector, match-type and filter
 * lists are fixed here. The language and country lists come from GoogleKeywordToolCollectorType
 * with an empty entry placed first. setVisibleCompetitorSelection hides or shows the competitor
 * fields. Because visibility is not honoured by the layout, their rows keep their space.
 */
package com.calnobex.ranktracker.views.props;

import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.io.searchengine.keyword.collectors.GoogleKeywordToolCollectorType;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorList;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.MatchType;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SearchVolumeFilterType;
import com.calnobex.ranktracker.gui.LocalizedTreeButtonComponent;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.jgoodies.forms.layout.FormLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class GettingCompetitionPanelView extends LocalizedForm {

	private final JComboBox<Object> collectorComboBox = new JComboBox<Object>(new Object[] {KeywordCollectorList.GOOGLE_ADWORDS_EXTERNAL_KEYWORD_TOOL,
			KeywordCollectorList.GOOGLE_ADWORDS_KEYWORD_TOOL, KeywordCollectorList.NONE});
	private final JComboBox<Object> matchTypeComboBox = new JComboBox<Object>(MatchType.values());
	private final JComboBox<String> languageComboBox = new JComboBox<String>(codes(Arrays.asList(GoogleKeywordToolCollectorType.ALL_LANGUAGES)));
	private final JComboBox<String> countryComboBox = new JComboBox<String>(codes(GoogleKeywordToolCollectorType.getAllCountries()));
	private final JComboBox<Object> searchVolumeFilterComboBox = new JComboBox<Object>(new Object[] {SearchVolumeFilterType.GOOGLE, SearchVolumeFilterType.SEARCH_NETWORK});
	private final LocalizedCheckBox useAnalyticsAccountCheckBox = new LocalizedCheckBox(new RankTrackerStringKey("Use the Google Analytics account"), "useAnalyticsAccount");
	private final LocalizedCheckBox useCompetitorsCheckBox = new LocalizedCheckBox(new RankTrackerStringKey("Get the number of competing pages from"), "useCompetitors");
	private final LocalizedTreeButtonComponent competitorsComboBox = new LocalizedTreeButtonComponent();
	private final LocalizedCheckBox useAdditionalParametersCheckBox = new LocalizedCheckBox(new RankTrackerStringKey("Search with the operator"), "useAdditionalParameters");
	private final JComboBox<Object> additionalParametersComboBox = new JComboBox<Object>();

	public GettingCompetitionPanelView() {
		// Column 3 is fixed at 120dlu. Content sits on the odd rows 1 to 15, separated by 4dlu
		// gaps.
		super("pref, 4dlu, 120dlu", "pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref", true);
		((FormLayout) getLayout()).setHonorsVisibility(false);
		addRow(1, "Search volume from", "keywordCollector", collectorComboBox);
		addRow(3, "Match type", "matchType", matchTypeComboBox);
		addRow(5, "Language", "collectorLanguage", languageComboBox);
		addRow(7, "Country", "collectorCountry", countryComboBox);
		addRow(9, "Search volume filter", "searchVolumeFilter", searchVolumeFilterComboBox);
		// Spans both columns, since it has no separate field.
		builder.add(useAnalyticsAccountCheckBox, cc.xyw(1, 11, 3));
		competitorsComboBox.setName("competitionEngine");
		additionalParametersComboBox.setName("competitionQueryType");
		builder.add(useCompetitorsCheckBox, cc.xy(1, 13));
		builder.add(competitorsComboBox, cc.xy(3, 13));
		builder.add(useAdditionalParametersCheckBox, cc.xy(1, 15));
		builder.add(additionalParametersComboBox, cc.xy(3, 15));
	}

	/**
	 * Names the field, then places the localized label in column 1 and the field in column 3 of
	 * the given row.
	 */
	private void addRow(int row, String label, String name, JComponent field) {
		field.setName(name);
		builder.add(new LocalizedLabel(new RankTrackerStringKey(label)), cc.xy(1, row));
		builder.add(field, cc.xy(3, row));
	}

	/**
	 * Copies into an ArrayList first, because add is not supported on the fixed-size list from
	 * Arrays.asList. For ["en", "de"] the result is ["", "en", "de"], so the first, preselected
	 * entry is empty.
	 */
	private static String[] codes(List<String> codes) {
		List<String> all = new ArrayList<String>(codes);
		all.add(0, "");
		return all.toArray(new String[0]);
	}

	public JComboBox<Object> getCollectorComboBox() {
		return collectorComboBox;
	}

	public JComboBox<Object> getMatchTypeComboBox() {
		return matchTypeComboBox;
	}

	public JComboBox<String> getLanguageComboBox() {
		return languageComboBox;
	}

	public JComboBox<String> getCountryComboBox() {
		return countryComboBox;
	}

	public JComboBox<Object> getSearchVolumeFilterComboBox() {
		return searchVolumeFilterComboBox;
	}

	public LocalizedCheckBox getUseAnalyticsAccountCheckBox() {
		return useAnalyticsAccountCheckBox;
	}

	public LocalizedCheckBox getUseCompetitorsCheckBox() {
		return useCompetitorsCheckBox;
	}

	public LocalizedTreeButtonComponent getCompetitorsComboBox() {
		return competitorsComboBox;
	}

	public LocalizedCheckBox getUseAdditionalParametersCheckBox() {
		return useAdditionalParametersCheckBox;
	}

	public JComboBox<Object> getAdditionalParametersComboBox() {
		return additionalParametersComboBox;
	}

	/**
	 * Hides or shows the competitor chooser and the whole operator row. useCompetitorsCheckBox
	 * stays visible in either case. Because the layout does not honour visibility, the hidden
	 * cells stay blank instead of collapsing.
	 */
	public void setVisibleCompetitorSelection(boolean visible) {
		competitorsComboBox.setVisible(visible);
		useAdditionalParametersCheckBox.setVisible(visible);
		additionalParametersComboBox.setVisible(visible);
	}
}
