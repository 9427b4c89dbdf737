/*
 * Drives the running application through its Swing interface to check how projects are created,
 * saved and reopened. Before each test start() launches a fresh application, and after each test
 * stop() disposes its windows. createProject fills in the new-project wizard and returns the
 * project of the tab that opens. projectsTab and projectTab reach into the live controllers, so
 * the assertions can compare model objects and exact view instances as well as what the window
 * shows.
 */
package com.calnobex.spyglass;

import static com.calnobex.commons.SwingTestSupport.answer;
import static com.calnobex.commons.SwingTestSupport.click;
import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.next;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.startProgram;
import static com.calnobex.commons.SwingTestSupport.type;
import static com.calnobex.commons.SwingTestSupport.waitForWindowWith;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.controllers.SpyGlassApplicationController;
import com.calnobex.spyglass.controllers.SpyGlassProjectPanelController;
import com.calnobex.spyglass.controllers.SpyGlassProjectTabController;
import com.calnobex.spyglass.controllers.SpyGlassProjectsTabController;
import com.calnobex.spyglass.controllers.SpyGlassReportPanelController;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.report.SpyGlassReportData;

import java.awt.Window;
import java.io.File;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SpyGlassProjectsTest {

	/**
	 * Replaced before every test. window holds its main frame, which is where menu items are
	 * looked up.
	 */
	private SpyGlassApplicationController application;
	private JFrame window;

	@Before
	public void start() throws Exception {
		application = startProgram(SpyGlassApplicationController::new);
		window = application.getWindowView();
	}

	@After
	public void stop() {
		disposeWindows();
	}

	/**
	 * The menu click goes through clickLater, and the wizard is then found by waiting for a window
	 * that holds a component named domain. Each next call names the component expected on the
	 * following wizard page.
	 */
	private SpyGlassProject createProject() throws Exception {
		clickLater(find(window, "newProject", JMenuItem.class));
		Window wizard = waitForWindowWith("domain");
		type(wizard, "domain", "www.example.com");
		next(wizard, "keyword");
		type(wizard, "keyword", "blue widgets");
		next(wizard, "searchEngines");
		click(wizard, "finish");
		// Answers the question shown after finish with the look and feel's own "No" label, so the
		// match does not depend on the locale.
		answer(UIManager.getString("OptionPane.noButtonText"));
		// The window holding backlinksTable marks the finished project tab, so the current tab is
		// read only after it exists.
		waitForWindowWith("backlinksTable");
		return (SpyGlassProject) projectsTab().getCurrentTab().getProject();
	}

	private SpyGlassProjectsTabController projectsTab() {
		return application.getProjectsTab();
	}

	private SpyGlassProjectTabController projectTab() {
		// Throws ClassCastException if the current tab is not a project panel.
		return ((SpyGlassProjectPanelController) projectsTab().getCurrentTab()).getProjectTabController();
	}

	@Test
	public void newProjectWizardOpensATabWithBacklinksReportAndComparison() throws Exception {
		SpyGlassProject project = createProject();
		assertEquals(new UnicodeURL("http://www.example.com"), project.getDomain());
		assertEquals("blue widgets", project.getKeyword());
		assertEquals(1, projectsTab().getTabs().size());
		// The sub-tab pane is expected to be the first child of the project tab's view.
		JTabbedPane subTabs = (JTabbedPane) projectTab().getView().getComponent(0);
		assertEquals(3, subTabs.getTabCount());
		// These use == rather than equals: the sub-tabs must be the controllers' own view
		// instances, in the order backlinks, report, comparison.
		assertTrue(subTabs.getComponentAt(0) == projectTab().getBackLinksPanelController().getView());
		assertTrue(subTabs.getComponentAt(1) == ((SpyGlassReportPanelController) projectTab().getSubController(SpyGlassReportPanelController.class)).getView());
		assertTrue(subTabs.getComponentAt(2) == projectTab().getSpyGlassProjectComparisonController().getView());
	}

	@Test
	public void savedProjectReopensUnchangedFromTheCommandLine() throws Exception {
		final SpyGlassProject created = createProject();
		// The .sgp suffix is kept on the temporary file, and deleteOnExit removes the file when
		// the JVM exits.
		final File file = File.createTempFile("project", ".sgp");
		file.deleteOnExit();
		// Save, close and reopen run as one task on the event thread, so the zero-tab check falls
		// between the close and the reopen.
		onEdt(() -> {
			projectsTab().save(created, file);
			projectsTab().closeProject();
			assertEquals(0, projectsTab().getTabs().size());
			// The file path is passed the way a command-line argument would be. The assertions
			// below show that it opens the saved project in a new tab.
			application.executeCommands(new String[] {file.getPath()});
			return null;
		});
		SpyGlassProject reopened = (SpyGlassProject) projectsTab().getCurrentTab().getProject();
		// A different instance proves the values below were read back from the file.
		assertTrue(reopened != created);
		assertEquals(1, projectsTab().getTabs().size());
		assertEquals(created.getDomain(), reopened.getDomain());
		assertEquals(created.getKeyword(), reopened.getKeyword());
		assertEquals(created.getUseSearchEngineList().getList(), reopened.getUseSearchEngineList().getList());
		// Compared by identity: after loading, the main search engine is the same shared instance.
		assertTrue(created.getMainSearchEngine() == reopened.getMainSearchEngine());
		// The open project's path is recorded as an absolute path, which is why it is compared
		// with getAbsolutePath rather than getPath.
		assertEquals(file.getAbsolutePath(), projectsTab().getProjectPaths().iterator().next());
		// Loading the file must leave the project marked as unmodified.
		assertFalse(reopened.isModified());
	}

	@Test
	public void reportTabShowsTheDefaultTemplateFilledWithTheProject() throws Exception {
		createProject();
		// The editor's text is read on the event thread. The HTML is also passed as the failure
		// message, so a failing run shows what was rendered.
		String html = onEdt(() -> find(window, "report", JEditorPane.class).getText());
		assertTrue(html, html.contains("<html") && html.contains("blue widgets") && html.contains("www.example.com"));
		SpyGlassReportData data = (SpyGlassReportData) projectTab().getReportData();
		assertNotNull(data.getRealBackLinks());
	}

	@Test
	public void newProjectsBunchOpensATabPerSite() throws Exception {
		clickLater(find(window, "newBunchProjects", JMenuItem.class));
		Window wizard = waitForWindowWith("domains");
		// The blank line between the sites must not become a project: three lines go in and
		// exactly two tabs are expected. "example.org/blog" keeps its path and gains an http
		// scheme.
		type(wizard, "domains", "www.example.com\n\nexample.org/blog\n");
		next(wizard, "searchEngines");
		click(wizard, "finish");
		// Polled, because the tabs appear only after finish returns.
		waitUntil(() -> projectsTab().getTabs().size() == 2);
		assertEquals(new UnicodeURL("http://example.org/blog"), ((SpyGlassProject) projectsTab().getTabs().get(1).getProject()).getDomain());
	}
}
