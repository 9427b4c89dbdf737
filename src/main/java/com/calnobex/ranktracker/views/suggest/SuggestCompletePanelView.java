/*
 * Lays out a scrollable suggested-keyword table with "Select all" and "Select none" buttons in a
 * left-aligned row beneath it. The class adds no listeners of its own; whoever holds the view
 * reaches the table and buttons through the getters and attaches the behavior.
 */
package com.calnobex.ranktracker.views.suggest;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.ranktracker.controllers.suggest.SuggestCompleteAbstractPanelController;
import com.calnobex.ranktracker.gui.SuggestKeywordTable;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SuggestCompletePanelView extends LocalizedPanel {

	private final SuggestKeywordTable suggestKeywordTable = new SuggestKeywordTable();
	private final AbstractButton selectAllButton = new LocalizedButton(new RankTrackerStringKey("Select all"), "selectAll");
	private final AbstractButton selectNoneButton = new LocalizedButton(new RankTrackerStringKey("Select none"), "selectNone");

	public SuggestCompletePanelView(SuggestCompleteAbstractPanelController controller) {
		super(new BorderLayout(4, 4));
		// Wrapping the table in a scroll pane gives it a visible header and scrolling, and CENTER
		// lets it take all the space above the button row.
		add(new JScrollPane(suggestKeywordTable), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(selectAllButton);
		buttons.add(selectNoneButton);
		add(buttons, BorderLayout.SOUTH);
	}

	public SuggestKeywordTable getSuggestKeywordTable() {
		return suggestKeywordTable;
	}

	public AbstractButton getSelectAllButton() {
		return selectAllButton;
	}

	public AbstractButton getSelectNoneButton() {
		return selectNoneButton;
	}
}
