/*
 * Builds a panel where the user picks a keyword suggestion source from a combo box filled with the
 * suggestor types of the shared KeywordSuggestorList, with a multi-line label below it. Both
 * components are handed out through getters, so outside code reacts to the choice and sets the
 * label text.
 */
package com.calnobex.ranktracker.views.suggest;

import com.calnobex.commons.gui.locale.LocalizedComboBox;
import com.calnobex.commons.gui.locale.LocalizedMultiLineLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.keyword.suggestors.KeywordSuggestorList;
import com.calnobex.ranktracker.gui.KeywordSuggestorListCellRenderer;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;

public class SelectSuggestorTypePanelView extends LocalizedPanel {

	/**
	 * The model is filled once, from the types returned at construction; "suggestType" is the
	 * component name given to the localized combo box.
	 */
	private final LocalizedComboBox suggestTypeComboBox = new LocalizedComboBox(new RankTrackerStringKey("Suggestion source"),
			new DefaultComboBoxModel<Object>(KeywordSuggestorList.getInstance().getKeywordSuggestorTypes()), "suggestType");
	/**
	 * Starts with an empty string key, so it shows nothing until its text is set from outside.
	 */
	private final LocalizedMultiLineLabel suggestTypeMultiLineLabel = new LocalizedMultiLineLabel(new RankTrackerStringKey(""));

	public SelectSuggestorTypePanelView() {
		super(new BorderLayout(8, 8));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		setPreferredSize(new Dimension(600, 400));
		// The custom renderer draws each suggestor type entry, both in the drop-down list and in
		// the closed box.
		suggestTypeComboBox.setRenderer(new KeywordSuggestorListCellRenderer());
		LocalizedPanel source = new LocalizedPanel(new BorderLayout(4, 4));
		source.add(suggestTypeComboBox, BorderLayout.NORTH);
		source.add(suggestTypeMultiLineLabel, BorderLayout.CENTER);
		// Placing the inner panel at NORTH keeps the combo box and label at their preferred height
		// at the top, instead of stretching them over the 600 by 400 preferred area.
		add(source, BorderLayout.NORTH);
	}

	public LocalizedComboBox getSuggestTypeComboBox() {
		return suggestTypeComboBox;
	}

	public LocalizedMultiLineLabel getSuggestTypeMultiLineLabel() {
		return suggestTypeMultiLineLabel;
	}
}
