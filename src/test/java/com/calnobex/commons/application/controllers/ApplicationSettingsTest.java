/*
 * Drives the Rank tracker GUI through its settings dialogs, then restarts it to check that the
 * chosen values survive. Before each test, a settings file is placed in a temporary folder and a
 * controller is created and started on the event thread. After each test, the system properties
 * the tests touch are reset and the windows are disposed. The restart helper disposes the open
 * windows before building a fresh controller, so later lookups run against the new instance.
 */
package com.calnobex.commons.application.controllers;

import static com.calnobex.commons.SwingTestSupport.click;
import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.ok;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.type;
import static com.calnobex.commons.SwingTestSupport.useSettingsFile;
import static com.calnobex.commons.SwingTestSupport.waitForWindowWith;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.calnobex.commons.SwingTestSupport;
import com.calnobex.commons.application.util.settings.ApplicationSettings;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;

import java.awt.Color;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApplicationSettingsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private RankTrackerApplicationController application;
	private File settings;

	@Before
	public void startProgram() throws Exception {
		settings = useSettingsFile(folder.getRoot());
		application = restart();
	}

	@After
	public void stop() {
		System.clearProperty("smtpServer");
		System.setProperty("cacheFolder", folder.getRoot().getPath());
		disposeWindows();
	}

	/**
	 * Builds and starts the new controller inside onEdt and returns the started instance, so
	 * callers replace their reference with it.
	 */
	private static RankTrackerApplicationController restart() throws Exception {
		disposeWindows();
		return onEdt(() -> {
			RankTrackerApplicationController restarted = new RankTrackerApplicationController();
			restarted.start();
			return restarted;
		});
	}

	@Test
	public void settingsKeptAfterRestart() throws Exception {
		// One empty file in the cache folder is what makes the dialog report one kept page; the
		// property points the program at that folder.
		File cache = folder.newFolder("cache");
		new File(cache, "page").createNewFile();
		System.setProperty("cacheFolder", cache.getPath());
		Window dialog = SwingTestSupport.menu(application.getWindowView(), "miscellaneousSettings", "miscellaneousSettingsDialog");
		type(dialog, "smtpServer", "localhost:2526");
		ok(dialog);
		dialog = SwingTestSupport.menu(application.getWindowView(), "cacheSettings", "cacheSettingsDialog");
		JLabel pages = find(dialog, "cachedPages", JLabel.class);
		assertEquals("1 result pages are kept.", pages.getText());
		click(dialog, "clearCache");
		// Clearing may finish after the click returns, so the label is polled until its count
		// starts with zero.
		waitUntil(() -> pages.getText().startsWith("0 "));
		type(dialog, "cacheFolder", new File(folder.getRoot(), "other").getPath());
		ok(dialog);
		// Both properties are cleared before the restart, so the asserted values can only come
		// from what the dialogs saved to the settings file.
		System.clearProperty("smtpServer");
		System.clearProperty("cacheFolder");
		application = restart();
		assertEquals("localhost:2526", application.getParameters().getSmtpServer());
		assertEquals(new File(folder.getRoot(), "other"), application.getParameters().getCacheFolder());
	}

	@Test
	public void colourKept() throws Exception {
		Color first = UiUtil.PREDEFINED_COLORS[0];
		try {
			Window dialog = SwingTestSupport.menu(application.getWindowView(), "colorSettings", "colorSettingsDialog");
			onEdt(() -> {
				find(dialog, "colorChooser", JColorChooser.class).setColor(Color.BLACK);
				return null;
			});
			ok(dialog);
			// The static array is put back to its old value before restarting, so black can only
			// reappear if start-up loads the saved colour.
			UiUtil.PREDEFINED_COLORS[0] = first;
			restart();
			assertEquals(Color.BLACK, UiUtil.PREDEFINED_COLORS[0]);
		} finally {
			// PREDEFINED_COLORS is static and shared with other tests, so it is restored even when
			// an assertion fails.
			UiUtil.PREDEFINED_COLORS[0] = first;
		}
	}

	@Test
	public void languageFallsBack() throws Exception {
		ApplicationSettings kept = new ApplicationSettings(settings);
		kept.put("Rank tracker/language", "xx");
		kept.save();
		// Start is queued rather than run through onEdt, because it raises a message window that
		// this thread must find and dismiss.
		SwingUtilities.invokeLater(() -> new RankTrackerApplicationController().start());
		Window message = waitForWindowWith("OptionPane.button");
		// Once the message is showing, the unknown language code has already been replaced by "en"
		// in the stored settings.
		assertEquals("en", new ApplicationSettings(settings).get("Rank tracker/language", "xx"));
		clickLater(find(message, "OptionPane.button", AbstractButton.class));
	}
}
