/*
 * Starts the program before each test and disposes its main frame afterwards, checking the main
 * window parts, the About dialog opened from its menu item, and that Exit closes the frame and
 * ends the program with status 0.
 */
package com.calnobex.ranktracker;

import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.startProgram;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;

import java.awt.Window;
import java.security.Permission;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RankTrackerStartTest {

	private RankTrackerApplicationController application;
	private JFrame window;

	@Before
	public void start() throws Exception {
		application = startProgram(RankTrackerApplicationController::new);
		window = application.getWindowView();
	}

	@After
	public void close() {
		window.dispose();
	}

	@Test
	public void startsIntoMainWindowWithMenuBarToolbarProjectsTabAndStatusBar() {
		assertTrue(window.isShowing());
		assertNotNull(window.getJMenuBar());
		assertNotNull(find(window, "exit", JMenuItem.class));
		assertNotNull(find(window, "toolbar", JComponent.class));
		assertTrue(find(window, "projectsTab", JComponent.class).isShowing());
		assertNotNull(application.getProjectsTab());
	}

	@Test
	public void aboutPageOpensFromTheHelpMenuWithTheProductLink() throws Exception {
		clickLater(find(window, "about", JMenuItem.class));
		Window dialog = waitForWindow("about");
		assertNotNull(find(dialog, "rankTrackerAboutPanel", JComponent.class));
		assertNotNull(find(dialog, "productLink", JLabel.class));
		assertEquals("Free edition", find(dialog, "licenseType", JLabel.class).getText());
		clickLater(find(dialog, "ok", AbstractButton.class));
		waitUntil(() -> !dialog.isShowing());
	}

	@Test
	public void exitClosesTheWindowAndEndsTheProgram() throws Exception {
		// Holds -1 until checkExit stores the exit code; a one-element array lets the anonymous
		// class write it.
		final int[] status = {-1};
		// This manager allows every permission but turns System.exit into a thrown ExitCalled
		// after storing the code, so the test JVM keeps running; being an Error, it passes through
		// catch blocks that handle only Exception.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int code) {
				status[0] = code;
				throw new ExitCalled();
			}
		});
		try {
			clickLater(find(window, "exit", JMenuItem.class));
			// Polls at most 50 times at 100 ms, about five seconds, and stops as soon as a code is
			// stored.
			for (int i = 0; i < 50 && status[0] == -1; i++) {
				Thread.sleep(100);
			}
		} finally {
			// The manager is removed even if the wait fails, so later tests can exit normally.
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
		// A frame that is no longer displayable has been disposed, so the window was closed before
		// the exit call.
		assertFalse(window.isDisplayable());
	}

	static class ExitCalled extends Error {
	}
}
