package com.calnobex.commons.util;

import javax.swing.SwingUtilities;

/**
 * Runs work on the Swing event thread.
 */
public final class ThreadSafeUtil {

	private ThreadSafeUtil() {
	}

	public static void invokeLater(Runnable task) {
		SwingUtilities.invokeLater(task);
	}
}
