/*
 * Starts the SpyGlass controller and passes it two saved project files as commands, which leaves
 * two project tabs open. The tests then check reopening an already open file, a file that is not a
 * project, and the save prompt shown on exit and on close. Every test begins from the state set up
 * in start, and the windows are disposed afterwards.
 */
package com.calnobex.commons.application.controllers;

import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.controllers.SpyGlassApplicationController;
import com.calnobex.spyglass.controllers.SpyGlassProjectsTabController;
import com.calnobex.spyglass.data.SpyGlassProject;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProjectsTabControllerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private SpyGlassApplicationController application;
	private File first;
	private File second;

	@Before
	public void start() throws Exception {
		first = projectFile("first.sgp", "http://first.example/");
		second = projectFile("second.sgp", "http://second.example/");
		application = onEdt(() -> {
			SpyGlassApplicationController controller = new SpyGlassApplicationController();
			controller.start();
			controller.executeCommands(new String[] {first.getPath(), second.getPath()});
			return controller;
		});
	}

	@After
	public void stop() {
		disposeWindows();
	}

	/**
	 * Saves a project holding only a domain into the temporary folder and returns its file, so it
	 * can be opened as a command argument.
	 */
	private File projectFile(String name, String domain) throws Exception {
		SpyGlassProject project = new SpyGlassProject();
		project.setDomain(new UnicodeURL(domain));
		File file = folder.newFile(name);
		Database.save(project, file);
		return file;
	}

	private SpyGlassProjectsTabController tabs() {
		return application.getProjectsTab();
	}

	private SpyGlassProject project(int tab) {
		return (SpyGlassProject) tabs().getTabs().get(tab).getProject();
	}

	@Test
	public void openingAnOpenFileSelectsItsTab() throws Exception {
		onEdt(() -> {
			// The "/./" segment gives a different path string for the same file, so the tab match
			// must follow the file and not the literal text.
			application.executeCommands(new String[] {first.getParent() + "/./" + first.getName()});
			return null;
		});
		assertEquals(2, tabs().getTabs().size());
		// Compares by identity: the current tab must be the very first tab object, not an equal
		// one.
		assertTrue(tabs().getCurrentTab() == tabs().getTabs().get(0));
	}

	@Test
	public void fileThatIsNoProjectOpensNoTab() throws Exception {
		File notes = folder.newFile("notes.sgp");
		// The file has the project extension, but its bytes are not a saved database.
		Files.write(notes.toPath(), "not a project".getBytes("UTF-8"));
		try {
			onEdt(() -> {
				application.executeCommands(new String[] {notes.getPath()});
				return null;
			});
			// Reached only if executeCommands returns normally; the expected IOException must come
			// out through onEdt.
			fail();
		} catch (IOException expected) {
		}
		assertEquals(2, tabs().getTabs().size());
	}

	@Test
	public void cancelOnExitKeepsTheProgramRunning() throws Exception {
		// Changing the domain leaves the project with unsaved changes, which is what makes exit
		// show the saveProjects dialog.
		project(0).setDomain(new UnicodeURL("http://changed.example/"));
		clickLater(find(application.getWindowView(), "exit", JMenuItem.class));
		Window dialog = waitForWindow("saveProjects");
		clickLater(find(dialog, "cancel", AbstractButton.class));
		// Waiting for the dialog to close ensures the cancel has been handled before the main
		// window is checked.
		waitUntil(() -> !dialog.isShowing());
		assertTrue(application.getWindowView().isShowing());
		assertEquals(2, tabs().getTabs().size());
	}

	@Test
	public void okOnCloseSavesTheProjectToItsFile() throws Exception {
		// The test relies on closeProject acting on the second project, the last one opened, since
		// it is that file which is reread afterwards.
		project(1).setDomain(new UnicodeURL("http://changed.example/"));
		clickLater(find(application.getWindowView(), "closeProject", JMenuItem.class));
		Window dialog = waitForWindow("saveProjects");
		clickLater(find(dialog, "ok", AbstractButton.class));
		waitUntil(() -> tabs().getTabs().size() == 1);
		// Reads the file back through a new Database, so the check sees what was written to disk
		// and not the object in memory.
		SpyGlassProject saved = (SpyGlassProject) new Database(null, second).getRootRecord(SpyGlassProject.class);
		assertEquals(new UnicodeURL("http://changed.example/"), saved.getDomain());
	}
}
