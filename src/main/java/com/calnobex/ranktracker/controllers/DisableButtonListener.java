/*
 * Enable listener fixed to disable the selected competitors on each action.
 */
package com.calnobex.ranktracker.controllers;

class DisableButtonListener extends EnableButtonListener {

	DisableButtonListener(ManageCompetitorsPanelController controller) {
		super(controller, false);
	}
}
