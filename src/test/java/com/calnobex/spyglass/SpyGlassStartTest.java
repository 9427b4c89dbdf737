/*
 * Starts the application before each test and disposes only its main window afterwards. The first
 * test checks that the main window is showing along with its exit item, toolbar, projects tab and
 * penalty-risk label. The second opens About and checks that the license label shows the free
 * edition's name.
 */
package com.calnobex.spyglass;

import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.startProgram;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calnobex.spyglass.controllers.SpyGlassApplicationController;
import com.calnobex.commons.application.util.settings.LicenseType;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SpyGlassStartTest {

	private JFrame window;

	@Before
	public void start() throws Exception {
		window = startProgram(SpyGlassApplicationController::new).getWindowView();
	}

	@After
	public void close() {
		// Disposes only the main frame. The About dialog is closed by its own test.
		window.dispose();
	}

	@Test
	public void startsIntoMainWindowWithItsToolbarAndPenaltyRiskStatusBar() {
		assertTrue(window.isShowing());
		assertNotNull(find(window, "exit", JMenuItem.class));
		assertNotNull(find(window, "toolbar", JComponent.class));
		// isShowing goes further than presence: the component must actually be displayed.
		assertTrue(find(window, "projectsTab", JComponent.class).isShowing());
		assertTrue(find(window, "penaltyRisk", JLabel.class).isShowing());
	}

	@Test
	public void licencePanelShowsTheFreeEdition() throws Exception {
		clickLater(find(window, "about", JMenuItem.class));
		Window dialog = waitForWindow("about");
		assertNotNull(find(dialog, "licensePanel", JComponent.class));
		assertEquals(LicenseType.FREE.getName(), find(dialog, "licenseType", JLabel.class).getText());
		// Queued with clickLater so the dialog is closed without blocking the test thread.
		clickLater(find(dialog, "ok", AbstractButton.class));
	}
}
