/*
 * Empty BorderLayout panel that adds itself to the north region of the controller's view as soon
 * as it is constructed.
 */
package com.calnobex.ranktracker.controllers.suggest;

import java.awt.BorderLayout;

import javax.swing.JPanel;

class QuickSearchLayinContainer extends JPanel {

	QuickSearchLayinContainer(SuggestCompleteAbstractPanelController controller) {
		super(new BorderLayout());
		controller.getView().add(this, BorderLayout.NORTH);
	}
}
