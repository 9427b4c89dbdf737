package com.calnobex.ranktracker;

import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the rank tracker, then carries out its command line (a project path opens that project).
 */
public class RankTracker {

	public static void main(final String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				RankTrackerApplicationController controller = new RankTrackerApplicationController();
				controller.start();
				controller.checkForUpdate(args);
				try {
					controller.executeCommands(args);
				} catch (Exception e) {
					JOptionPane.showMessageDialog(controller.getWindowView(), String.valueOf(e), null, JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}
}
