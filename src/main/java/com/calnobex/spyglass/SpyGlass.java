package com.calnobex.spyglass;

import com.calnobex.spyglass.controllers.SpyGlassApplicationController;

import javax.swing.SwingUtilities;

/**
 * Starts the backlink analyser.
 */
public class SpyGlass {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new SpyGlassApplicationController().start();
			}
		});
	}
}
