package com.calnobex.spyglass;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.spyglass.controllers.SpyGlassApplicationController;

/**
 * Starts the backlink analyser, then carries out its command line (a project path opens that project).
 */
public class SpyGlass {

	public static void main(String[] args) {
		ApplicationControllerImpl.launch(SpyGlassApplicationController::new, args);
	}
}
