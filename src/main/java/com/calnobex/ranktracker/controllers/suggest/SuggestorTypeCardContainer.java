package com.calnobex.ranktracker.controllers.suggest;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The place of the suggestion source's settings on the source page.
 */
class SuggestorTypeCardContainer extends JPanel {

	SuggestorTypeCardContainer(SelectSuggestorTypePanelController controller) {
		super(new BorderLayout());
		SelectSuggestorTypePanelController.getPanelView(controller).add(this, BorderLayout.CENTER);
	}
}
