package com.calnobex.ranktracker;

import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;

import javax.swing.SwingUtilities;

/**
 * Starts the rank tracker.
 */
public class RankTracker {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new RankTrackerApplicationController().start();
			}
		});
	}
}
