/*
 * Makes the competitor selection visible while the use-competitors check box is ticked and not
 * visible otherwise, reading the view from the controller on each action event.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.ranktracker.views.props.GettingCompetitionPanelView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UseCompetitorsListener implements ActionListener {

	private final GettingCompetitionPanelController controller;

	UseCompetitorsListener(GettingCompetitionPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		GettingCompetitionPanelView view = GettingCompetitionPanelController.getView(controller);
		view.setVisibleCompetitorSelection(view.getUseCompetitorsCheckBox().isSelected());
	}
}
