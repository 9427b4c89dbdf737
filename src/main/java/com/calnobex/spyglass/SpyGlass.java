/*
 * Program entry point that launches the application framework with the command-line arguments and
 * a factory that creates a SpyGlassApplicationController.
 */
package com.calnobex.spyglass;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.spyglass.controllers.SpyGlassApplicationController;

public class SpyGlass {

	public static void main(String[] args) {
		ApplicationControllerImpl.launch(SpyGlassApplicationController::new, args);
	}
}
