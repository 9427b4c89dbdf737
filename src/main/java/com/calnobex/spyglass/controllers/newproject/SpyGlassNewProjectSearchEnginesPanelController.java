/*
 * Search-engine selection panel for new projects; all it adds is passing true to the
 * SpyGlassSelectSearchEnginesPanelController constructor.
 */
package com.calnobex.spyglass.controllers.newproject;

import com.calnobex.spyglass.controllers.SpyGlassSelectSearchEnginesPanelController;

public class SpyGlassNewProjectSearchEnginesPanelController extends SpyGlassSelectSearchEnginesPanelController {

	public SpyGlassNewProjectSearchEnginesPanelController() {
		super(true);
	}
}
