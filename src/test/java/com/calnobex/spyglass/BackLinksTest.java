/*
 * Drives the backlink features of the running program through its Swing interface: the new-project
 * wizards, the CSV and webmaster-tools imports, row and project updates, the keyword analysis
 * dialog, free-license trial marking and the ranking factor dialogs. Each test starts a local
 * search server over a fresh cache folder, routes the program through it as a proxy and then
 * starts the program. Helpers open a project in a new tab, click named menu items and buttons, and
 * poll for results, because the program does its work on the event thread and in background
 * operations. Assertions read the project's records and the visible tables.
 */
package com.calnobex.spyglass;

import static com.calnobex.commons.SwingTestSupport.answer;
import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.startProgram;
import static com.calnobex.commons.SwingTestSupport.startSearchServer;
import static com.calnobex.commons.SwingTestSupport.type;
import static com.calnobex.commons.SwingTestSupport.useProxy;
import static com.calnobex.commons.SwingTestSupport.waitForWindowWith;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.SwingTestSupport;
import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.ctable.SelectableTable;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.PageInfo;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.controllers.BackLinksPanelController;
import com.calnobex.spyglass.controllers.ScanCompleteInfoPanelController;
import com.calnobex.spyglass.controllers.SpyGlassApplicationController;
import com.calnobex.spyglass.controllers.SpyGlassProjectPanelController;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.BacklinkStatus;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import searchserver.SearchServer;

public class BackLinksTest {

	private static final String[] LINKING = {"http://news.runnersdaily.example/city-marathon.html", "http://www.shoemart.example/running.html",
			"http://www.trailblog.example/", "http://www.trailblog.example/2024/race-report.html"};

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private SearchServer server;
	private SpyGlassApplicationController application;

	@Before
	public void start() throws Exception {
		// The server and the proxy are set up before the program is created.
		server = startSearchServer(folder.newFolder("cache"));
		useProxy(server);
		application = startProgram(SpyGlassApplicationController::new);
	}

	@After
	public void stop() {
		SwingTestSupport.stop(server);
	}

	private SpyGlassProject open(String... pages) throws Exception {
		SpyGlassProject project = new SpyGlassProject();
		project.setDomain(new UnicodeURL("http://www.runfast.example/"));
		for (String page : pages) {
			// Each record is given the list it will join as its owner before it is added to that
			// list.
			project.getBackLinks().add(new AnalyzeRecord(project.getBackLinks(), new UnicodeURL(page)));
		}
		// onEdt runs the callable on the event thread and hands back its result; this one returns
		// null because only its side effects matter.
		onEdt(() -> {
			application.getProjectsTab().createTab(project);
			application.getProjectsTab().setButtonsEnabled();
			return null;
		});
		return project;
	}

	private BackLinksPanelController backLinks() {
		// Assumes the current tab is a project panel; the cast fails for any other kind of tab.
		return ((SpyGlassProjectPanelController) application.getProjectsTab().getCurrentTab()).getProjectTabController().getBackLinksPanelController();
	}

	private void menu(String item) {
		// Clicks later rather than waiting for the click, so the test thread stays free to wait
		// for whatever the item opens, or to answer it.
		clickLater(find(application.getWindowView(), item, JMenuItem.class));
	}

	private static void click(Window window, String name) throws Exception {
		// Waits for the button to become enabled first, because a click on a disabled Swing button
		// does nothing.
		waitUntil(() -> find(window, name, AbstractButton.class).isEnabled());
		clickLater(find(window, name, AbstractButton.class));
	}

	/**
	 * Blocks until no showing window is named backlinksOperation; the tests use that as the sign
	 * that a background update has finished.
	 */
	private static void waitForOperation() throws Exception {
		waitUntil(() -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && "backlinksOperation".equals(window.getName())) {
					return false;
				}
			}
			return true;
		});
	}

	/**
	 * Lists each backlink page as a string, in project order, for comparison with the expected
	 * addresses.
	 */
	private static List<String> pages(SpyGlassProject project) {
		List<String> pages = new ArrayList<String>();
		for (AnalyzeRecord record : project.getBackLinks()) {
			pages.add(record.getPage().toString());
		}
		return pages;
	}

	/**
	 * Writes the text as UTF-8 to a new file in the temporary folder and returns that file.
	 */
	private File file(String lines) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), lines.getBytes("UTF-8"));
		return file;
	}

	/**
	 * Opens a new-project wizard from the given menu item and types the domain on its first step.
	 * It then clicks next three times, waiting after each click for a window holding a component
	 * named keyword, then searchEngines, then page. It returns the wizard standing at that last
	 * step.
	 */
	private Window wizard(String item, String page) throws Exception {
		menu(item);
		Window wizard = waitForWindowWith("domain");
		type(wizard, "domain", "www.runfast.example");
		for (String next : Arrays.asList("keyword", "searchEngines", page)) {
			click(wizard, "next");
			waitForWindowWith(next);
		}
		return wizard;
	}

	@Test
	public void analyseWizardFindsThePagesOfOtherSitesLinkingToTheSite() throws Exception {
		Window wizard = wizard("newProjectAnalyseBacklinks", "scanComplete");
		click(wizard, "finish");
		waitUntil(() -> application.getProjectsTab().getCurrentTab() != null);
		assertEquals(Arrays.asList(LINKING), pages((SpyGlassProject) application.getProjectsTab().getCurrentTab().getProject()));
	}

	@Test
	public void importWizardReadsTheFileAndReportsAMalformedLine() throws Exception {
		File csv = file(LINKING[1] + ",RunFast\nnot a page\n" + LINKING[2] + ",\"Shoes, from RunFast\"," + "http://www.runfast.example/\n");
		Window wizard = wizard("newProjectImportBacklinks", "importFile");
		type(wizard, "importFile", csv.getPath());
		click(wizard, "finish");
		// answer presses the dialog button with the given text and returns the dialog's message,
		// which must end with the number and text of the bad line.
		assertTrue(answer(UIManager.getString("OptionPane.okButtonText")).endsWith("\n2: not a page"));
		waitUntil(() -> application.getProjectsTab().getCurrentTab() != null);
		SpyGlassProject project = (SpyGlassProject) application.getProjectsTab().getCurrentTab().getProject();
		assertEquals(Arrays.asList(LINKING[1], LINKING[2]), pages(project));
		assertEquals("Shoes, from RunFast", project.getBackLinks().get(1).getAnchorText());
	}

	@Test
	public void csvImportAddsTheNewBacklinksToTheCurrentProject() throws Exception {
		SpyGlassProject project = open(LINKING[1]);
		File csv = file("Page,Anchor text\n" + LINKING[1] + ",RunFast\n\"" + LINKING[2] + ",unclosed\n" + LINKING[0] + "\n");
		// The import is queued on the event thread because it shows a message that the test thread
		// must answer; a checked exception is rethrown unchecked because Runnable cannot throw it.
		SwingUtilities.invokeLater(() -> {
			try {
				backLinks().importBackLinks(csv, false);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		assertTrue(answer(UIManager.getString("OptionPane.okButtonText")).endsWith("\n3: \"" + LINKING[2] + ",unclosed"));
		waitUntil(() -> project.getBackLinks().size() == 2);
		assertEquals(Arrays.asList(LINKING[1], LINKING[0]), pages(project));
		// The imported record is marked NEW and has no update date until it is checked.
		assertSame(BacklinkStatus.NEW, AnalyzeRecord.BACKLINK_STATUS.getObject(project.getBackLinks().get(1)));
		assertNull(AnalyzeRecord.UPDATE_DATE.getObject(project.getBackLinks().get(1)));
	}

	@Test
	public void webmasterToolsImportReadsTheLinksColumn() throws Exception {
		SpyGlassProject project = open();
		// With the webmaster-tools flag, the page is taken from the Links column; the
		// first-discovered date is quoted because it contains a comma. The third line is rejected
		// and reported with its full text.
		File csv = file("First discovered,Links\n\"Jan 2, 2013\"," + LINKING[3] + "\n\"Jan 3, 2013\",not a page\n");
		SwingUtilities.invokeLater(() -> {
			try {
				backLinks().importBackLinks(csv, true);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		assertTrue(answer(UIManager.getString("OptionPane.okButtonText")).endsWith("\n3: \"Jan 3, 2013\",not a page"));
		waitUntil(() -> project.getBackLinks().size() == 1);
		assertEquals(Arrays.asList(LINKING[3]), pages(project));
	}

	@Test
	public void updateAllRowsChecksTheFactorsOnTheStandInAndRatesTheRisk() throws Exception {
		SpyGlassProject project = open(LINKING[2]);
		project.setKeyword("runfast");
		menu("updateAllRows");
		// The label is polled because the update finishes in the background; the record is
		// inspected only once the label reads 20%.
		waitUntil(() -> find(application.getWindowView(), "penaltyRisk", JLabel.class).getText().equals("Penalty risk: 20%"));
		AnalyzeRecord record = project.getBackLinks().get(0);
		assertEquals(2, record.getFactorValue(SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE));
		assertEquals(1, record.getFactorValue(SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE));
		assertEquals(1, record.getFactorValue(SearchEngineFactorsList.GOOGLE));
		assertEquals("The Trail Blog", ((PageInfo) record.getFactorValue(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE)).getTitle());
		assertNull(record.getFactorValue(SearchEngineFactorsList.PAGE_GOOGLE_PR));
		assertSame(ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH, record.getScanResult().getScanStatus());
		assertEquals("RunFast", record.getAnchorText());
		assertNotNull(AnalyzeRecord.UPDATE_DATE.getObject(record));
		JTable table = find(application.getWindowView(), "backlinksTable", JTable.class);
		// The table shows factor values as text and an unset factor as "not checked", and its last
		// column holds the risk.
		assertEquals("2", table.getValueAt(0, table.getColumn(SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE.getName()).getModelIndex()));
		assertEquals("not checked", table.getValueAt(0, table.getColumn(SearchEngineFactorsList.PAGE_GOOGLE_PR.getName()).getModelIndex()));
		assertEquals("20%", table.getValueAt(0, table.getColumnCount() - 1));
	}

	@Test
	public void aUrlCheckedForAFactorIsNotAskedAgain() throws Exception {
		SpyGlassProject project = open(LINKING[2], LINKING[3]);
		// Copies the list before removeAll so the removal does not walk the same list it is
		// emptying; afterwards only the indexed pages factor is in use.
		project.getUseSearchEngineFactorList().removeAll(new ArrayList<SearchEngineFactorType<?>>(project.getUseSearchEngineFactorList().getList()));
		project.getUseSearchEngineFactorList().add(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE);
		server.setCaptchaEvery(0);
		menu("updateAllRows");
		// Waits on the second record first and then for the operation to end, so the first
		// record's value and the search count are read only after all the work is done.
		waitUntil(() -> Long.valueOf(2).equals(project.getBackLinks().get(1).getFactorValue(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE)));
		waitForOperation();
		assertEquals(2L, project.getBackLinks().get(0).getFactorValue(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE));
		assertEquals(1, server.getSearches());
	}

	@Test
	public void updateProjectAddsAPointToThePopularityHistoryOfEachCheckedDomainFactor() throws Exception {
		SpyGlassProject project = open();
		// Empties the domain factor list the same way, then keeps only the indexed pages and ALEXA
		// factors.
		project.getUseDomainSearchEngineFactorList().removeAll(new ArrayList<SearchEngineFactorType<?>>(project.getUseDomainSearchEngineFactorList().getList()));
		project.getUseDomainSearchEngineFactorList().add(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE);
		project.getUseDomainSearchEngineFactorList().add(SearchEngineFactorsList.ALEXA);
		for (int points = 1; points <= 2; points++) {
			// The lambda needs an effectively final copy of the loop counter.
			final int expected = points;
			menu("updateProject");
			// Each update must add exactly one point, so after pass n the history holds n points.
			waitUntil(() -> project.getPopularityHistoryMap().getPopularityHistory(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE).size() == expected);
			waitForOperation();
		}
		// After two updates the last indexed pages value is 3, while ALEXA gets no history point
		// at all.
		assertEquals(Long.valueOf(3), project.getPopularityHistoryMap().getPopularityHistory(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE).getLastRankingFactor().getFactorValue());
		assertEquals(0, project.getPopularityHistoryMap().getPopularityHistory(SearchEngineFactorsList.ALEXA).size());
	}

	@Test
	public void keywordAnalysisUpdateFetchesTheMissingPageInfo() throws Exception {
		SpyGlassProject project = open(LINKING[1], LINKING[2]);
		// The update in the keyword analysis dialog fetches only the missing page info: both
		// records get titles, but the total links factor stays empty. The dialog is closed with
		// cancel at the end.
		menu("analyzeBacklinks");
		click(waitForWindowWith("update"), "update");
		waitUntil(() -> project.getBackLinks().get(1).getFactorValue(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE) != null);
		assertEquals("Running at ShoeMart", ((PageInfo) project.getBackLinks().get(0).getFactorValue(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE)).getTitle());
		assertNull(project.getBackLinks().get(0).getFactorValue(SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE));
		click(waitForWindowWith("update"), "cancel");
	}

	@Test
	public void backlinksPastTheFreeLimitAreMarkedTrial() throws Exception {
		// One page more than FREE_LIMIT: the records up to index FREE_LIMIT - 1 are normal and the
		// last one, at index FREE_LIMIT, is trial. For a limit of 3, pages 0 to 2 would be normal
		// and page 3 trial.
		String[] pages = new String[ScanCompleteInfoPanelController.FREE_LIMIT + 1];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = "http://www.trailblog.example/" + i + ".html";
		}
		SpyGlassProject project = open(pages);
		assertSame(LicenseType.FREE, application.getLicenseType());
		assertFalse(project.getBackLinks().get(pages.length - 2).isTrialRecord());
		assertTrue(project.getBackLinks().get(pages.length - 1).isTrialRecord());
		// Column 3 of the backlinks table shows "trial" for such a record.
		assertEquals("trial", find(application.getWindowView(), "backlinksTable", JTable.class).getValueAt(pages.length - 1, 3));
	}

	@Test
	public void backlinksImportedPastTheFreeLimitAreMarkedTrialAtOnce() throws Exception {
		// The project starts exactly at the limit, so the one imported page lands at index
		// FREE_LIMIT and must be marked trial as soon as the import returns, with no update in
		// between.
		String[] pages = new String[ScanCompleteInfoPanelController.FREE_LIMIT];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = "http://www.trailblog.example/" + i + ".html";
		}
		SpyGlassProject project = open(pages);
		File csv = file(LINKING[0] + "\n");
		// onEdt waits here for the import, which is possible because the file has no bad line and
		// so no message to answer.
		onEdt(() -> {
			backLinks().importBackLinks(csv, false);
			return null;
		});
		assertTrue(project.getBackLinks().get(pages.length).isTrialRecord());
		assertEquals("trial", find(application.getWindowView(), "backlinksTable", JTable.class).getValueAt(pages.length, 3));
	}

	@Test
	public void uncheckingAFactorUsedByColumnsAsksThenRemovesThem() throws Exception {
		SpyGlassProject project = open(LINKING[2]);
		// At the start, at least one workspace column uses the LINK_VALUE field; unticking
		// PAGE_GOOGLE_PR must remove those columns.
		Field<?, ?>[] linkValue = {AnalyzeRecord.LINK_VALUE};
		assertFalse(project.getWorkspaces().getWorkspacesList().getWorkspaceUseFields(linkValue).isEmpty());
		menu("rankingFactors");
		Window dialog = waitForWindowWith("rankingFactors");
		SelectableTable table = find(dialog, "rankingFactors", SelectableTable.class);
		// The row is taken as the factor's index in the full factor list, which assumes the dialog
		// lists the factors in that same order.
		int row = onEdt(() -> new ArrayList<Object>(SearchEngineFactorsList.getInstance().getAllRankingFactorsTypesExt()).indexOf(SearchEngineFactorsList.PAGE_GOOGLE_PR));
		// Unticking is queued because it opens a confirmation, which the test answers with Yes in
		// the following step.
		SwingUtilities.invokeLater(() -> table.setValueAt(Boolean.FALSE, row, 0));
		answer(UIManager.getString("OptionPane.yesButtonText"));
		click(dialog, "ok");
		waitUntil(() -> !dialog.isShowing());
		assertFalse(project.getUseSearchEngineFactorList().contains(SearchEngineFactorsList.PAGE_GOOGLE_PR));
		assertTrue(project.getWorkspaces().getWorkspacesList().getWorkspaceUseFields(linkValue).isEmpty());
		JTable backLinks = find(application.getWindowView(), "backlinksTable", JTable.class);
		// Three leading columns, plus one per factor still in use, plus one last column.
		assertEquals(3 + project.getUseSearchEngineFactorList().size() + 1, backLinks.getColumnCount());
	}

	@Test
	public void anEmptyDefaultFactorSelectionIsRefused() throws Exception {
		// Records the default factor count so it can be compared after the dialog is cancelled.
		int factors = SpyGlassApplicationParameters.getInstance().getAnalyzeBacklinksSettings().getUseSearchEngineFactorList().size();
		menu("defaultRankingFactors");
		Window dialog = waitForWindowWith("rankingFactors");
		SelectableTable table = find(dialog, "rankingFactors", SelectableTable.class);
		onEdt(() -> {
			// With nothing ticked, OK shows a message instead of closing; the dialog stays open,
			// and cancel leaves the defaults unchanged.
			table.selectAll(false);
			return null;
		});
		click(dialog, "ok");
		answer(UIManager.getString("OptionPane.okButtonText"));
		assertTrue(dialog.isShowing());
		click(dialog, "cancel");
		assertEquals(factors, SpyGlassApplicationParameters.getInstance().getAnalyzeBacklinksSettings().getUseSearchEngineFactorList().size());
	}

	@Test
	public void domainFactorsDialogKeepsTheTickedFactorsWithTheProject() throws Exception {
		SpyGlassProject project = open();
		assertTrue(project.getUseDomainSearchEngineFactorList().contains(SearchEngineFactorsList.ALEXA));
		menu("domainRankingFactors");
		Window dialog = waitForWindowWith("rankingFactors");
		SelectableTable table = find(dialog, "rankingFactors", SelectableTable.class);
		int row = new ArrayList<Object>(SearchEngineFactorsList.getInstance().getAllRankingFactorsTypesExt()).indexOf(SearchEngineFactorsList.ALEXA);
		onEdt(() -> {
			// Unticks ALEXA and ticks row 0, which the assertions below show to be the indexed
			// pages factor.
			table.setValueAt(Boolean.FALSE, row, 0);
			table.setValueAt(Boolean.TRUE, 0, 0);
			return null;
		});
		click(dialog, "ok");
		waitUntil(() -> !dialog.isShowing());
		assertFalse(project.getUseDomainSearchEngineFactorList().contains(SearchEngineFactorsList.ALEXA));
		assertTrue(project.getUseDomainSearchEngineFactorList().contains(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE));
	}
}
