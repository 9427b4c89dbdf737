/*
 * Extends the composite operation progress view with a grid of three keyword counters placed at
 * the bottom: total keywords, competition checked and searches checked. Each value label starts at
 * "0" and is updated by outside code through its getter.
 */
package com.calnobex.ranktracker.views.update;

import com.calnobex.commons.application.modules.concurrent.controllers.CompositeOperationPanelController;
import com.calnobex.commons.application.modules.concurrent.views.CompositeOperationPanelView;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class UpdateKEIProgressOperationPanelView extends CompositeOperationPanelView {

	private final JLabel totalKeywordsLabel = new JLabel("0");
	private final JLabel checkedCompetitionKeywordsLabel = new JLabel("0");
	private final JLabel checkedNumberSearchesKeywordsLabel = new JLabel("0");

	public UpdateKEIProgressOperationPanelView(CompositeOperationPanelController controller) {
		JPanel counts = new JPanel(new GridLayout(0, 2, 8, 4));
		String[] captions = {"Keywords:", "Competition checked:", "Searches checked:"};
		JLabel[] labels = {totalKeywordsLabel, checkedCompetitionKeywordsLabel, checkedNumberSearchesKeywordsLabel};
		for (int i = 0; i < labels.length; i++) {
			counts.add(new LocalizedLabel(new RankTrackerStringKey(captions[i])));
			counts.add(labels[i]);
		}
		// Using BorderLayout.SOUTH relies on the inherited panel having a BorderLayout; the grid
		// then sits below whatever the base view puts in the other areas.
		add(counts, BorderLayout.SOUTH);
	}

	public JLabel getTotalKeywordsLabel() {
		return totalKeywordsLabel;
	}

	public JLabel getCheckedCompetitionKeywordsLabel() {
		return checkedCompetitionKeywordsLabel;
	}

	public JLabel getCheckedNumberSearchesKeywordsLabel() {
		return checkedNumberSearchesKeywordsLabel;
	}
}
