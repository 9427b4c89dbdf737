/*
 * Serves an update folder from a local UpdateServer and checks what
 * RankTrackerApplicationController.checkForUpdate does with it. Before each test, system
 * properties point the update address at that server and java.io.tmpdir at a temporary folder.
 * After each test, the original tmpdir captured when the test object was built is restored, and
 * the server and windows are stopped. checkForUpdate returns the thread doing the work, and the
 * tests join it with a timeout.
 */
package com.calnobex.commons.application.modules.autoupdate;

import static com.calnobex.commons.SwingTestSupport.click;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import updateserver.UpdateServer;

public class AutoUpdateTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final String tmpdir = System.getProperty("java.io.tmpdir");
	private File updates;
	private File temp;
	private UpdateServer server;

	@Before
	public void startServer() throws Exception {
		updates = folder.newFolder("updates", "ranktracker");
		Files.write(new File(updates, "changes").toPath(), "Faster checks.".getBytes());
		server = new UpdateServer(updates.getParentFile(), 0);
		server.start();
		System.setProperty("updateServerAddress", "http://localhost:" + server.getPort() + "/");
		temp = folder.newFolder("temp");
		// A file not made by the updater; the download must leave it in place, as the assertion
		// below checks.
		new File(temp, "mine").createNewFile();
		System.setProperty("java.io.tmpdir", temp.getPath());
	}

	@After
	public void stop() {
		System.setProperty("java.io.tmpdir", tmpdir);
		System.clearProperty("updateServerAddress");
		server.stop();
		disposeWindows();
	}

	@Test
	public void updateDownloadedAndChangesShown() throws Exception {
		// A patch of 100000 bytes, each set to 7; the test expects it to be stored under the
		// updater's folder in a file named after that length.
		byte[] patch = new byte[100000];
		Arrays.fill(patch, (byte) 7);
		Files.write(new File(updates, "patch").toPath(), patch);
		// Version 1.1 differs from the "1.0" that noUpdateWhenCurrent treats as current, so an
		// update is offered.
		Files.write(new File(updates, "version").toPath(), "1.1".getBytes());
		Thread update = new RankTrackerApplicationController().checkForUpdate(new String[0]);
		Window dialog = waitForWindow("updateProgressDialog");
		// The ok button turns on and the change notes appear only once the download is done, so
		// both are polled before the file is read.
		waitUntil(() -> find(dialog, "ok", AbstractButton.class).isEnabled());
		waitUntil(() -> find(dialog, "updateChanges", JTextArea.class).getText().equals("Faster checks."));
		assertArrayEquals(patch, Files.readAllBytes(new File(temp, "ranktracker/100000").toPath()));
		assertTrue(new File(temp, "mine").exists());
		click(dialog, "cancel");
		// Joins for at most ten seconds; the thread must have ended after cancel, or the next
		// assertion fails.
		update.join(10000);
		assertFalse(update.isAlive());
	}

	@Test
	public void noUpdateWhenCurrent() throws Exception {
		Files.write(new File(updates, "version").toPath(), "1.0".getBytes());
		// Waits up to ten seconds for the check, then requires that no update dialog was left
		// showing.
		new RankTrackerApplicationController().checkForUpdate(new String[0]).join(10000);
		for (Window window : Window.getWindows()) {
			assertFalse(window.isShowing() && "updateProgressDialog".equals(window.getName()));
		}
	}
}
