/*
 * Entry point: hands the launcher a factory for the application controller together with the
 * command-line arguments.
 */
package com.calnobex.ranktracker;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;

public class RankTracker {

	public static void main(String[] args) {
		ApplicationControllerImpl.launch(RankTrackerApplicationController::new, args);
	}
}
