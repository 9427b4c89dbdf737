package com.calnobex.ranktracker;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;

/**
 * Starts the rank tracker, then carries out its command line (a project path opens that project).
 */
public class RankTracker {

	public static void main(String[] args) {
		ApplicationControllerImpl.launch(RankTrackerApplicationController::new, args);
	}
}
