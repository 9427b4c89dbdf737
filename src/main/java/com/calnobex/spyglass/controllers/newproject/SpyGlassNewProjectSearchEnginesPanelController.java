package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.spyglass.controllers.SpyGlassSelectSearchEnginesPanelController;

/**
 * The engine chooser of the new-project wizard, showing the expert-mode box.
 */
public class SpyGlassNewProjectSearchEnginesPanelController extends SpyGlassSelectSearchEnginesPanelController {

	public SpyGlassNewProjectSearchEnginesPanelController() {
		super(true);
	}
}
