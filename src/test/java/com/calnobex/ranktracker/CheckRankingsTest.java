/*
 * End-to-end tests of ranking checks in the rank tracker, run against a local search server.
 * runfast builds a project with one site, one competitor, GOOGLE as the only engine and two
 * keywords. Three tests open the project in a running application and start the check from the
 * menu or the new project wizard; the fourth runs the check operation directly with no window.
 * Once a check ends, positions are read per keyword, for the site and for the competitor, and
 * compared with the ranks the server returns for these queries.
 */
package com.calnobex.ranktracker;

import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.next;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.startProgram;
import static com.calnobex.commons.SwingTestSupport.startSearchServer;
import static com.calnobex.commons.SwingTestSupport.type;
import static com.calnobex.commons.SwingTestSupport.useProxy;
import static com.calnobex.commons.SwingTestSupport.waitForWindowWith;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.SwingTestSupport;
import com.calnobex.commons.application.modules.io.pagereader.ConnectionSettings;
import com.calnobex.commons.application.util.settings.ApplicationParameters;
import com.calnobex.commons.io.searchengine.captcha.SearchEngineManager;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.commands.CheckKeywordsOperation;
import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.ImportKeywordsSettings;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordsSearchLimits;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import searchserver.SearchServer;

public class CheckRankingsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private SearchServer server;
	private RankTrackerApplicationController application;

	@Before
	public void start() throws Exception {
		// Each test gets a new server with a fresh folder named cache, so a captcha setting made
		// in one test cannot affect another.
		server = startSearchServer(folder.newFolder("cache"));
	}

	@After
	public void stop() {
		SwingTestSupport.stop(server);
	}

	private void startApplication() throws Exception {
		application = startProgram(RankTrackerApplicationController::new);
	}

	/**
	 * The engine list is cleared before GOOGLE is added, so each keyword is checked on that single
	 * engine; the position lookups below read only GOOGLE results.
	 */
	private static RankTrackerProject runfast() throws Exception {
		RankTrackerProject project = new RankTrackerProject();
		project.setDomain(new UnicodeURL("http://www.runfast.example/"));
		Competitor competitor = project.getCompetitorsList().createCompetitor();
		competitor.setURL(new UnicodeURL("http://www.speedyfeet.example/"));
		project.getCompetitorsList().add(competitor);
		project.getUseSearchEngineList().clear();
		project.getUseSearchEngineList().add(SearchEngineList.GOOGLE);
		for (String query : Arrays.asList("running shoes", "trail running")) {
			// Each Keyword is given the list it belongs to as well as being added to it.
			project.getKeywords().getKeywordsList().add(new Keyword(project.getKeywords().getKeywordsList(), query));
		}
		return project;
	}

	/**
	 * A null competitor selects the site's own position. If the keyword has no GOOGLE result for
	 * that competitor, the chained call throws NullPointerException instead of returning.
	 */
	private static int position(RankTrackerProject project, int keyword, Competitor competitor) {
		return project.getKeywords().getKeywordsList().get(keyword).getPosition(SearchEngineList.GOOGLE, competitor).getPosition();
	}

	private static void finishCheck() throws Exception {
		// The finish button is enabled only after the check completes. The helper waits for that
		// before clicking, and then waits for the window to close, after which the project holds
		// the results.
		Window wizard = waitForWindowWith("finish");
		waitUntil(() -> find(wizard, "finish", AbstractButton.class).isEnabled());
		clickLater(find(wizard, "finish", AbstractButton.class));
		waitUntil(() -> !wizard.isShowing());
	}

	@Test
	public void checkRankingsFromTheMenuFindsTheSiteAndItsCompetitor() throws Exception {
		startApplication();
		RankTrackerProject project = runfast();
		// Creating the tab and enabling its buttons touch Swing state, so both run on the event
		// thread before the menu button is looked up.
		onEdt(() -> {
			application.getProjectsTab().createTab(project);
			application.getProjectsTab().setButtonsEnabled();
			return null;
		});
		clickLater(find(application.getWindowView(), "checkRankings", AbstractButton.class));
		finishCheck();
		Competitor competitor = project.getCompetitorsList().get(0);
		// Expected ranks: for running shoes the site is 2nd and the competitor 1st; for trail
		// running the site is 1st and the competitor 3rd.
		assertEquals(2, position(project, 0, null));
		assertEquals(1, position(project, 0, competitor));
		assertEquals(1, position(project, 1, null));
		assertEquals(3, position(project, 1, competitor));
		assertTrue(project.isModified());
	}

	@Test
	public void aSkippedCaptchaFailsOnlyItsCheck() throws Exception {
		startApplication();
		RankTrackerProject project = runfast();
		// setCaptchaEvery(2) makes the server raise a captcha during the check. The assertions
		// show it hits the second keyword: after skip, the first keyword still has position 2 and
		// the second has no GOOGLE result.
		server.setCaptchaEvery(2);
		onEdt(() -> {
			application.getProjectsTab().createTab(project);
			application.getProjectsTab().setButtonsEnabled();
			return null;
		});
		clickLater(find(application.getWindowView(), "checkRankings", AbstractButton.class));
		Window captcha = waitForWindowWith("skipButton");
		clickLater(find(captcha, "skipButton", AbstractButton.class));
		finishCheck();
		assertEquals(2, position(project, 0, null));
		assertNull(project.getKeywords().getKeywordsList().get(1).getPosition(SearchEngineList.GOOGLE));
	}

	@Test
	public void newProjectWizardChecksTheFirstRankings() throws Exception {
		// Unlike the other tests, the program's connections are pointed at the server through
		// useProxy, and this happens before the application starts.
		useProxy(server);
		startApplication();
		clickLater(find(application.getWindowView(), "newProjectButton", AbstractButton.class));
		Window wizard = waitForWindowWith("websiteTextField");
		type(wizard, "websiteTextField", "http://www.runfast.example/");
		// The named components mark the wizard pages passed on the way to the last next, which
		// starts the check.
		next(wizard, "keywordsTextArea", "searchEnginesTable", "gaLoginClear");
		clickLater(find(wizard, "next", AbstractButton.class));
		finishCheck();
		RankTrackerProject project = (RankTrackerProject) application.getProjectsTab().getCurrentTab().getProject();
		// No keywords are typed, yet the first one is running shoes, so it comes from what the
		// wizard filled in itself.
		assertEquals("running shoes", project.getKeywords().getKeywordsList().get(0).getQuery());
		assertEquals(2, position(project, 0, null));
	}

	@Test
	public void aPositionsLimitAboveTheSiteLeavesItNotFound() throws Exception {
		RankTrackerProject project = runfast();
		// With POSITIONS_LIMIT set to 2, the site, which ranks 2nd for running shoes, is reported
		// as not found, while the competitor at 1st is still found.
		project.getKeywords().getKeywordTrackingSettings().getKeywordsSearchLimits().set(KeywordsSearchLimits.POSITIONS_LIMIT, 2);
		ImportKeywordsSettings settings = new ImportKeywordsSettings();
		settings.setProject(project);
		settings.setImportKeywords(project.getKeywords().getKeywordsList().getList());
		// The operation runs synchronously on the test thread with no window, default connection
		// settings and parameters, and a SearchEngineManager built with null. Its results land in
		// the project passed in through the import settings.
		new CheckKeywordsOperation(null, new ConnectionSettings(), new ApplicationParameters(), new ImportKeywordsSettings[] {settings}, new SearchEngineManager(null)).run();
		assertTrue(KeywordPosition.isPositionNotFound(position(project, 0, null)));
		assertEquals(1, position(project, 0, project.getCompetitorsList().get(0)));
	}
}
