package com.calnobex.ranktracker.views.props;

import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.ranktracker.gui.LocalizedTreeButtonComponent;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JComboBox;

/**
 * Whether a keyword's competition is asked of an engine, which one, and with which operator.
 */
public class GettingCompetitionPanelView extends LocalizedForm {

	private final LocalizedCheckBox useCompetitorsCheckBox = new LocalizedCheckBox(new RankTrackerStringKey("Get the number of competing pages from"), "useCompetitors");
	private final LocalizedTreeButtonComponent competitorsComboBox = new LocalizedTreeButtonComponent();
	private final LocalizedCheckBox useAdditionalParametersCheckBox = new LocalizedCheckBox(new RankTrackerStringKey("Search with the operator"), "useAdditionalParameters");
	private final JComboBox<Object> additionalParametersComboBox = new JComboBox<Object>();

	public GettingCompetitionPanelView() {
		super("pref, 4dlu, 120dlu", "pref, 4dlu, pref", true);
		((FormLayout) getLayout()).setHonorsVisibility(false);
		competitorsComboBox.setName("competitionEngine");
		additionalParametersComboBox.setName("competitionQueryType");
		builder.add(useCompetitorsCheckBox, cc.xy(1, 1));
		builder.add(competitorsComboBox, cc.xy(3, 1));
		builder.add(useAdditionalParametersCheckBox, cc.xy(1, 3));
		builder.add(additionalParametersComboBox, cc.xy(3, 3));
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

	public void setVisibleCompetitorSelection(boolean visible) {
		competitorsComboBox.setVisible(visible);
		useAdditionalParametersCheckBox.setVisible(visible);
		additionalParametersComboBox.setVisible(visible);
	}
}
