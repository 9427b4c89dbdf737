/*
 * Keeps the additional-parameters combo box enabled only while its check box is ticked, reading
 * both from the controller's view on each action event.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.ranktracker.views.props.GettingCompetitionPanelView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UseAdditionalParametersListener implements ActionListener {

	private final GettingCompetitionPanelController controller;

	UseAdditionalParametersListener(GettingCompetitionPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		GettingCompetitionPanelView view = GettingCompetitionPanelController.getView(controller);
		view.getAdditionalParametersComboBox().setEnabled(view.getUseAdditionalParametersCheckBox().isSelected());
	}
}
