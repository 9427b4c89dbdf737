package com.calnobex.ranktracker.controllers;

import java.util.List;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Remembers the traffic source the user picks, first, so that it stays chosen for the next keyword that has it.
 */
class TrafficSourcePopupListener implements PopupMenuListener {

	private final OrganicVisitsSourcesPanelController controller;

	TrafficSourcePopupListener(OrganicVisitsSourcesPanelController controller) {
		this.controller = controller;
	}

	@SuppressWarnings("unchecked")
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		Object source = OrganicVisitsSourcesPanelController.accessView(controller).getTrafficSourceComboBox().getSelectedItem();
		List<Object> sources = OrganicVisitsSourcesPanelController.accessTrafficSources(controller);
		if (source != null) {
			sources.remove(source);
			sources.add(0, source);
		}
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}
}
