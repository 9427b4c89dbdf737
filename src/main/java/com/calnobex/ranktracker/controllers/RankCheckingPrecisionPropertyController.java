/*
 * Edits the rank checking precision options of the current keyword set: analyzer method, positions
 * limit and three check boxes. refreshData copies the settings object from the keywords provider
 * into the view, and collectData writes the view back into that same object, so refreshData must
 * run before collectData. Listeners attached in createView reach the view and a cached analyzer
 * method through the static package-level accessors at the end.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.data.AnalyzerMethodType;
import com.calnobex.ranktracker.data.KeywordTrackingSettings;
import com.calnobex.ranktracker.data.KeywordsSearchLimits;
import com.calnobex.ranktracker.data.providers.KeywordsInfoProvider;
import com.calnobex.ranktracker.views.RankCheckingPrecisionPropertyView;

import javax.swing.DefaultComboBoxModel;

public class RankCheckingPrecisionPropertyController extends PanelController {
	private RankCheckingPrecisionPropertyView view;
	private KeywordTrackingSettings keywordTrackingSettings;
	/**
	 * Starts at SUCCESSIVE; only the static accessors below read or change it, and neither
	 * refreshData nor collectData touches it.
	 */
	private AnalyzerMethodType analyzerMethodType = AnalyzerMethodType.SUCCESSIVE;
 
	@Override
	protected LocalizedPanel createView() {
		this.view = new RankCheckingPrecisionPropertyView();
		// Each listener gets this controller, which it can pass to the static accessors below.
		this.view.getAnalyzerMethodComboBox().addActionListener(new AnalyzerMethodComboBoxListener(this));

		this.view.getUseUniversalSearch().addActionListener(new UseUniversalSearchListener(this));

		this.view.getTrackMultiplePositions().addActionListener(new TrackMultiplePositionsListener(this));

		return this.view;
	}

	@Override
	protected void initController() throws Exception {
	}

	@Override
	protected void refreshData() throws Exception {
		// Held between refreshData and collectData; collectData writes into whatever object this
		// call fetched.
		this.keywordTrackingSettings = getProvider(KeywordsInfoProvider.class).getKeywords().getKeywordTrackingSettings();

		// The model is rebuilt from every analyzer method type on each refresh, then the stored
		// method is selected.
		this.view.getAnalyzerMethodComboBox().setModel(new DefaultComboBoxModel<>(AnalyzerMethodType.values()));
		this.view.getAnalyzerMethodComboBox().setSelectedItem(this.keywordTrackingSettings.getAnalyzerMethod());

		this.view.setAnalyzerMethodDescription(this.keywordTrackingSettings.getAnalyzerMethod());

		KeywordsSearchLimits keywordsSearchLimits = this.keywordTrackingSettings.getKeywordsSearchLimits();

		this.view.getPositionsLimitSpinner().setValue(keywordsSearchLimits.getPositionsLimit());

		// The extra option is shown only when the selected method is MAX_APPROXIMATE_POSITION; the
		// identity comparison works because enum constants are singletons.
		this.view.getUseOtherMethods().setVisible(this.view.getAnalyzerMethodComboBox().getSelectedItem() == AnalyzerMethodType.MAX_APPROXIMATE_POSITION);

		this.view.getUseOtherMethods().setSelected(this.keywordTrackingSettings.isUseOtherMethodsWithInTop100());

		this.view.getUseUniversalSearch().setSelected(this.keywordTrackingSettings.isUseUniversalSearch());
		// Example: universal search on and multiple positions off still disables the combo box,
		// since both flags must be off for it to be enabled.
		this.view.getAnalyzerMethodComboBox().setEnabled((!this.keywordTrackingSettings.isUseUniversalSearch()) && (!this.keywordTrackingSettings.isTrackMultiplePositions()));
		this.view.getTrackMultiplePositions().setSelected(this.keywordTrackingSettings.isTrackMultiplePositions());
	}

	@Override
	protected void collectData() {
		// The selected method and the spinner value go through generic set calls by property name,
		// while the three flags use typed setters.
		this.keywordTrackingSettings.set(KeywordTrackingSettings.PROPERTY_ANALYZER_METHOD_TYPE, this.view.getAnalyzerMethodComboBox().getSelectedItem());
		this.keywordTrackingSettings.getKeywordsSearchLimits().set(KeywordsSearchLimits.POSITIONS_LIMIT, this.view.getPositionsLimitSpinner().getValue());
		this.keywordTrackingSettings.setUseOtherMethodsWithInTop100(this.view.getUseOtherMethods().isSelected());
		this.keywordTrackingSettings.setUseUniversalSearch(this.view.getUseUniversalSearch().isSelected());
		this.keywordTrackingSettings.setTrackMultiplePositions(this.view.getTrackMultiplePositions().isSelected());
	}

	// accessors used by the action listeners
	static RankCheckingPrecisionPropertyView getView(RankCheckingPrecisionPropertyController controller) {
		return controller.view;
	}

	/**
	 * Returns the value it stores, so a listener can assign and use it in one expression.
	 */
	static AnalyzerMethodType setAnalyzerMethodType(RankCheckingPrecisionPropertyController controller, AnalyzerMethodType analyzerMethodType) {
		controller.analyzerMethodType = analyzerMethodType;
		return analyzerMethodType;
	}

	static AnalyzerMethodType getAnalyzerMethodType(RankCheckingPrecisionPropertyController controller) {
		return controller.analyzerMethodType;
	}
}
