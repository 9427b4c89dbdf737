package com.calnobex.spyglass;

import com.calnobex.spyglass.controllers.SpyGlassApplicationController;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the backlink analyser, then carries out its command line (a project path opens that project).
 */
public class SpyGlass {

	public static void main(final String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				SpyGlassApplicationController controller = new SpyGlassApplicationController();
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
