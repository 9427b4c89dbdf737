/*
 * Action listener that selects or clears every row of the suggest keyword table. The one-argument
 * constructor selects; the two-argument constructor's flag decides.
 */
package com.calnobex.ranktracker.controllers.suggest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllActionListener implements ActionListener {

	private final SuggestCompleteAbstractPanelController controller;
	private final boolean select;

	SelectAllActionListener(SuggestCompleteAbstractPanelController controller) {
		this(controller, true);
	}

	SelectAllActionListener(SuggestCompleteAbstractPanelController controller, boolean select) {
		this.controller = controller;
		this.select = select;
	}

	public void actionPerformed(ActionEvent e) {
		// The same flag is applied on every action, so the listener never toggles.
		controller.suggestPanelView.getSuggestKeywordTable().selectAll(select);
	}
}
