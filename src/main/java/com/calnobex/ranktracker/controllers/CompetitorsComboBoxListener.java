/*
 * Keeps the additional-parameters combo box in step with the competitors combo box. On each action
 * it reads the selected search engine type and replaces the other box's model with that type's
 * competition query types.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.views.props.GettingCompetitionPanelView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

class CompetitorsComboBoxListener implements ActionListener {

	private final GettingCompetitionPanelController controller;

	CompetitorsComboBoxListener(GettingCompetitionPanelController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		GettingCompetitionPanelView view = GettingCompetitionPanelController.getView(controller);
		SearchEngineType type = view.getCompetitorsComboBox().getSelectedItem();
		// A new model replaces the old one, so any earlier additional-parameter selection is not
		// carried over.
		view.getAdditionalParametersComboBox().setModel(new DefaultComboBoxModel<Object>(type.getMajorType().getMajorType().getCompetitionQueryTypes()));
	}
}
