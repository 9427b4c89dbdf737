/*
 * Drives the new-project wizard end to end against a local HTTP server that serves one fixed page,
 * then checks what the new project tab shows. It also checks that a malformed address is refused
 * with a message, and that a saved file passed as a command-line argument reopens as an equal but
 * separate project. A last test checks that closing a modified project brings up a save prompt.
 * Each test gets a fresh server on a free loopback port and a fresh program from start, and stop
 * disposes the windows and stops the server, so tests share no state. enterWebsite and
 * createProject walk the wizard pages in order, waiting for each window or field before touching
 * it.
 */
package com.calnobex.ranktracker;

import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.next;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.startProgram;
import static com.calnobex.commons.SwingTestSupport.type;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.waitForWindowWith;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.gui.ctable.SelectableTable;
import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;
import com.calnobex.ranktracker.controllers.RankTrackerProjectsTabController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordsList;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RankTrackerProjectsTest {

	/**
	 * The keywords meta holds three comma-separated entries, one with no space after its comma and
	 * one in mixed case; createProject expects "widgets", "blue widgets" and "widget shop" one per
	 * line, so the wizard must trim and lower-case each entry.
	 */
	private static final String PAGE = "<html><head><title>Blue Widgets</title>"
			+ "<meta name=\"keywords\" content=\"widgets, blue widgets,Widget Shop\"></head><body></body></html>";

	private HttpServer server;
	private RankTrackerApplicationController application;
	private JFrame window;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick any free port, and backlog 0 takes the system default; the
		// real port is read back from server.getAddress().getPort() wherever a URL is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path answers with PAGE; the length given to sendResponseHeaders is the UTF-8 byte
		// count, which must match the bytes written to the body.
		server.createContext("/", exchange -> {
			byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		application = startProgram(RankTrackerApplicationController::new);
		// Tests look up components by name inside this frame, so it is kept once the program has
		// started.
		window = application.getWindowView();
	}

	@After
	public void stop() {
		disposeWindows();
		server.stop(0);
	}

	/**
	 * Opens the wizard from the main window's newProjectButton, types the address and presses next
	 * without waiting for the outcome; the wizard is returned so callers can wait for either the
	 * keywords page or an error message.
	 */
	private Window enterWebsite(final String address) throws Exception {
		clickLater(find(window, "newProjectButton", AbstractButton.class));
		Window wizard = waitForWindowWith("websiteTextField");
		type(wizard, "websiteTextField", address);
		clickLater(find(wizard, "next", AbstractButton.class));
		return wizard;
	}

	/**
	 * Runs the whole wizard against the local server and returns the project of the tab it opens;
	 * the order of waits matters because each page is touched only once it exists.
	 */
	private RankTrackerProject createProject() throws Exception {
		Window wizard = enterWebsite("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		waitForWindowWith("keywordsTextArea");
		// The keywords page can show before the fetched page fills it, so the text is polled until
		// it is non-empty before it is compared.
		waitUntil(() -> !find(wizard, "keywordsTextArea", JTextComponent.class).getText().isEmpty());
		assertEquals("widgets\nblue widgets\nwidget shop", find(wizard, "keywordsTextArea", JTextComponent.class).getText());
		next(wizard, "searchEnginesTable", "gaLoginClear");
		clickLater(find(wizard, "next", AbstractButton.class));
		// Finish starts disabled on this page, so the click is made only once it is enabled.
		waitUntil(() -> find(wizard, "finish", AbstractButton.class).isEnabled());
		clickLater(find(wizard, "finish", AbstractButton.class));
		waitForWindowWith("keywordsTable");
		// The window holding keywordsTable can show before the projects tab has a current tab, so
		// the project is read only once getCurrentTab is non-null.
		waitUntil(() -> projectsTab().getCurrentTab() != null);
		return (RankTrackerProject) projectsTab().getCurrentTab().getProject();
	}

	private RankTrackerProjectsTabController projectsTab() {
		return application.getProjectsTab();
	}

	@Test
	public void newProjectWizardOpensATabWithDomainEnginesAndKeywords() throws Exception {
		createProject();
		// The domain label keeps the address exactly as typed, trailing slash included, and three
		// engines are listed by default.
		assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/", find(window, "projectDomain", JLabel.class).getText());
		assertEquals("Google, Bing, Yahoo!", find(window, "projectEngines", JLabel.class).getText());
		JTable table = find(window, "keywordsTable", JTable.class);
		// One row per keyword and nine columns; row 1 is "blue widgets", the second entry of the
		// meta tag, so rows keep the order of entry.
		assertEquals(3, table.getRowCount());
		assertEquals(9, table.getColumnCount());
		assertEquals("blue widgets", table.getValueAt(1, 0));
	}

	@Test
	public void malformedWebsiteIsRefused() throws Exception {
		// An address with spaces cannot be taken as a site, so a message pane appears; after
		// dismissing it the website page is still showing and no tab was opened.
		Window wizard = enterWebsite("http://not a site");
		Window message = waitForWindowWith("OptionPane.button");
		clickLater(find(message, "OptionPane.button", AbstractButton.class));
		waitUntil(() -> !message.isShowing());
		assertTrue(find(wizard, "websiteTextField", Component.class).isShowing());
		assertEquals(0, projectsTab().getTabs().size());
	}

	@Test
	public void savedProjectReopensUnchangedFromTheCommandLine() throws Exception {
		final RankTrackerProject created = createProject();
		final File file = File.createTempFile("project", ".rtp");
		file.deleteOnExit();
		// Save, close and reopen run in one event-thread block, so all three finish in this order
		// before the current tab is read below.
		onEdt(() -> {
			projectsTab().save(created, file);
			projectsTab().closeProject();
			application.executeCommands(new String[] {file.getPath()});
			return null;
		});
		RankTrackerProject reopened = (RankTrackerProject) projectsTab().getCurrentTab().getProject();
		// The reopened project must be a new object, the closed tab must be gone, and loading must
		// leave the project unmodified.
		assertTrue(reopened != created);
		assertEquals(1, projectsTab().getTabs().size());
		assertEquals(created.getDomain(), reopened.getDomain());
		// Wrapping the arrays in lists compares engines element by element and in order, not by
		// array identity.
		assertEquals(Arrays.asList(created.getUseSearchEngineList().getSearchEngineTypes()), Arrays.asList(reopened.getUseSearchEngineList().getSearchEngineTypes()));
		// Keywords are compared through the list's toString text, so both their order and their
		// text form must match.
		assertEquals(created.getKeywords().getKeywordsList().getList().toString(), reopened.getKeywords().getKeywordsList().getList().toString());
		assertFalse(reopened.isModified());
	}

	@Test
	public void closingAModifiedProjectAsksToSaveAndSelectAllTicksIt() throws Exception {
		final RankTrackerProject project = createProject();
		// Adding a keyword is what makes the project modified here, which is why closing it asks
		// to save.
		onEdt(() -> {
			KeywordsList keywords = project.getKeywords().getKeywordsList();
			return keywords.add(new Keyword(keywords, "widget prices"));
		});
		clickLater(find(window, "closeProject", AbstractButton.class));
		Window dialog = waitForWindow("saveProjects");
		SelectableTable table = find(dialog, "projectsTable", SelectableTable.class);
		// Clearing the selection first means only the selectAll click can make the wait below
		// succeed, and it must select exactly this one project.
		onEdt(() -> {
			table.selectAll(false);
			return null;
		});
		clickLater(find(dialog, "selectAll", AbstractButton.class));
		waitUntil(() -> Arrays.asList(project).equals(table.getSelectableModel().getSelectedRecords()));
		// Cancel on the prompt keeps the project open, so its tab is still there.
		clickLater(find(dialog, "cancel", AbstractButton.class));
		waitUntil(() -> !dialog.isShowing());
		assertEquals(1, projectsTab().getTabs().size());
	}
}
