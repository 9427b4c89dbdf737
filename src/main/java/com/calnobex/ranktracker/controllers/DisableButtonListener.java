package com.calnobex.ranktracker.controllers;

/**
 * Disables the selected competitors.
 */
class DisableButtonListener extends EnableButtonListener {

	DisableButtonListener(ManageCompetitorsPanelController controller) {
		super(controller, false);
	}
}
