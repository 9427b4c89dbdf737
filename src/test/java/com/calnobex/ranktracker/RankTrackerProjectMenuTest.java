/*
 * Exercises the rank tracker's project menus end to end, against a local search server and, in
 * some tests, a local analytics server. Each test starts with a project for one site with GOOGLE
 * only and two keywords, opened in a running application on the event thread. Helpers open a menu
 * item and wait for a window holding a named component, or click a button and wait for either the
 * next window or the current one to close. Other helpers find showing components by name or by
 * order. reopen saves the project to a temporary file, closes it and opens it again, so assertions
 * on its result check what was stored. Tests cover competitors, history and charts, date range
 * removal, KEI settings and updates, search engines, keyword suggestions and visits data.
 */
package com.calnobex.ranktracker;

import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.startSearchServer;
import static com.calnobex.commons.SwingTestSupport.type;
import static com.calnobex.commons.SwingTestSupport.waitForWindowWith;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.application.modules.io.searchengine.data.GoogleAnalyticsSettings;
import com.calnobex.commons.application.modules.io.searchengine.data.KEI;
import com.calnobex.commons.application.modules.io.searchengine.data.ProjectKeywordCollectorsSettings;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorList;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.MatchType;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEnginePagination;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineQuery;
import com.calnobex.commons.io.searchengine.searchengines.WebBasedSearchEngine.WebBasedSearchEngineParser;
import com.calnobex.commons.io.searchengine.searchengines.data.BingSearchParameters;
import com.calnobex.commons.io.searchengine.searchengines.data.CompetitionQueryType;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;
import com.calnobex.ranktracker.controllers.RemoveResultsDateRangeWizardDialogController;
import com.calnobex.ranktracker.controllers.suggest.SuggestKeywordsWizardDialogController;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordPositionsList;
import com.calnobex.ranktracker.data.KeywordVisits;
import com.calnobex.ranktracker.data.RankTrackerChartSettings;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gaserver.AnalyticsServer;
import searchserver.SearchServer;

public class RankTrackerProjectMenuTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private SearchServer server;
	private AnalyticsServer analytics;
	private RankTrackerApplicationController application;
	/**
	 * Filled in open and handed to the application, so changes made through dialogs show up in
	 * this same object until reopen replaces the tab's project.
	 */
	private RankTrackerProject project = new RankTrackerProject();

	@Before
	public void open() throws Exception {
		server = startSearchServer(folder.newFolder("cache"));
		project.setDomain(new UnicodeURL("http://www.runfast.example/"));
		project.getUseSearchEngineList().clear();
		project.getUseSearchEngineList().add(SearchEngineList.GOOGLE);
		for (String query : new String[] {"running shoes", "trail running"}) {
			project.getKeywords().getKeywordsList().add(new Keyword(project.getKeywords().getKeywordsList(), query));
		}
		// Column settings are made only after the engine list is cut to GOOGLE, so the workspace
		// columns follow that single engine.
		project.getKeywords().createTableViewSettingsList(project.getUseSearchEngineList());
		// The controller is built, started and given the tab in one event-thread task, and onEdt
		// hands it back to the test thread.
		application = onEdt(() -> {
			RankTrackerApplicationController controller = new RankTrackerApplicationController();
			controller.start();
			controller.getProjectsTab().createTab(project);
			controller.getProjectsTab().setButtonsEnabled();
			return controller;
		});
	}

	@After
	public void stop() {
		disposeWindows();
		server.stop();
		// Only tests that call startAnalytics create this server, hence the null check.
		if (analytics != null) {
			analytics.stop();
		}
	}

	private static void edt(Runnable task) throws Exception {
		onEdt(() -> {
			task.run();
			return null;
		});
	}

	private Window menu(String item, String component) throws Exception {
		// clickLater keeps the test thread free while the dialog opened by the item is showing, so
		// it can wait for that dialog and work in it.
		clickLater(find(application.getWindowView(), item, AbstractButton.class));
		return waitForWindowWith(component);
	}

	private static Window click(Window window, String button, String next) throws Exception {
		clickLater(find(window, button, AbstractButton.class));
		// A null next means the click should close the window, and null is returned; otherwise the
		// window holding next is returned.
		if (next == null) {
			waitUntil(() -> !window.isShowing());
			return null;
		}
		return waitForWindowWith(next);
	}

	private static void answerYes() throws Exception {
		// JOptionPane buttons carry the name OptionPane.button, so this presses the button found
		// under that name and waits for the pane's dialog to close.
		click(waitForWindowWith("OptionPane.button"), "OptionPane.button", null);
	}

	private void check() throws Exception {
		Window wizard = menu("checkRankings", "finish");
		// finish in the check wizard turns on only when the check is done, so clicking before that
		// would be too early.
		waitUntil(() -> find(wizard, "finish", AbstractButton.class).isEnabled());
		click(wizard, "finish", null);
	}

	/**
	 * Adds a competitor straight to the project, not through the dialog, with its colour taken
	 * from PREDEFINED_COLORS at the given index.
	 */
	private Competitor competitor(String host, int color) throws Exception {
		Competitor competitor = project.getCompetitorsList().createCompetitor();
		competitor.setURL(new UnicodeURL("http://" + host + "/"));
		competitor.setKeywordColor(UiUtil.PREDEFINED_COLORS[color]);
		project.getCompetitorsList().add(competitor);
		return competitor;
	}

	private Competitor add(Window competitors, String host) throws Exception {
		Window dialog = click(competitors, "add", "competitorUrl");
		edt(() -> find(dialog, "competitorUrl", JTextField.class).setText(host));
		click(dialog, "ok", null);
		// The competitor added through the dialog is taken as the last one in the list once ok has
		// closed the dialog.
		return project.getCompetitorsList().get(project.getCompetitorsList().size() - 1);
	}

	private Keyword keyword(int index) {
		return project.getKeywords().getKeywordsList().get(index);
	}

	private static void position(KeywordPositionsList list, int position, int daysAgo) {
		// The date is daysAgo days before now, at 86400000 ms per day. The L suffix keeps the
		// product long: 40 days is 3,456,000,000 ms, which is more than Integer.MAX_VALUE.
		list.addPosition(new KeywordPosition(list, position, 0, null, new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
	}

	private RankTrackerProject reopen() throws Exception {
		// TemporaryFolder.newFile fails if project.rtp already exists, so reopen can run only once
		// per test.
		File file = folder.newFile("project.rtp");
		return onEdt(() -> {
			// Save, close and open run in one event-thread task. The project returned is the one
			// read back from the file, not the field.
			application.getProjectsTab().save(project, file);
			application.getProjectsTab().closeProject();
			application.getProjectsTab().openProject(file);
			return (RankTrackerProject) application.getProjectsTab().getCurrentTab().getProject();
		});
	}

	@Test
	public void competitorsTakeTheNextFreeColourUpToTheLimitAndAreChecked() throws Exception {
		// Colour indexes 0, 2, 3 and 4 are taken, so the competitor added through the dialog gets
		// index 1, the lowest free one.
		competitor("a.example", 0);
		competitor("b.example", 2);
		competitor("c.example", 3);
		competitor("d.example", 4);
		Window competitors = menu("competitors", "competitors");
		Competitor speedyfeet = add(competitors, "www.speedyfeet.example");
		assertEquals(UiUtil.PREDEFINED_COLORS[1], speedyfeet.getKeywordColor());
		// The added competitor is the fifth, and with five competitors add turns off.
		waitUntil(() -> !find(competitors, "add", AbstractButton.class).isEnabled());
		click(competitors, "ok", null);
		check();
		assertEquals(1, keyword(0).getPosition(SearchEngineList.GOOGLE, speedyfeet).getPosition());
		Window again = menu("competitors", "competitors");
		// Row 4 is the fifth competitor, the one added last.
		edt(() -> find(again, "competitors", JTable.class).setRowSelectionInterval(4, 4));
		clickLater(find(again, "remove", AbstractButton.class));
		answerYes();
		// add turning back on shows the removal went through.
		waitUntil(() -> find(again, "add", AbstractButton.class).isEnabled());
		// Removing the competitor also drops its positions from the keyword's competitor map.
		assertFalse(keyword(0).getCompetitorsKeywordPositionMap().containsKey(speedyfeet));
	}

	@Test
	public void cloneAndPasteStopAtTheCompetitorsLimit() throws Exception {
		// Four competitors are made with colour indexes 0 to 3.
		for (int i = 0; i < 4; i++) {
			competitor(i + ".example", i);
		}
		Window competitors = menu("competitors", "competitors");
		edt(() -> find(competitors, "competitors", JTable.class).setRowSelectionInterval(0, 1));
		clickLater(find(competitors, "copy", AbstractButton.class));
		waitUntil(() -> find(competitors, "paste", AbstractButton.class).isEnabled());
		clickLater(find(competitors, "paste", AbstractButton.class));
		// Pasting two copies onto four stops at five competitors, and then paste and clone both
		// turn off.
		waitUntil(() -> !find(competitors, "paste", AbstractButton.class).isEnabled());
		assertEquals(5, project.getCompetitorsList().size());
		assertFalse(find(competitors, "clone", AbstractButton.class).isEnabled());
	}

	@Test
	public void historyAndChartsShowTheChecksAndChartsKeepTheirSliders() throws Exception {
		check();
		Window main = application.getWindowView();
		JTable history = find(main, "history", JTable.class);
		edt(() -> {
			find(main, "keywordsTable", JTable.class).setRowSelectionInterval(0, 0);
			history.setRowSelectionInterval(0, 0);
		});
		// The first history row of running shoes shows position 2 in its second column, the rank
		// from the check.
		assertEquals(2, history.getValueAt(0, 1));
		clickLater(find(main, "removeRecord", AbstractButton.class));
		waitUntil(() -> history.getRowCount() == 0);
		// Removing the only record leaves the keyword with no GOOGLE position at all.
		assertNull(keyword(0).getPosition(SearchEngineList.GOOGLE));
		edt(() -> find(main, "keywordsTable", JTable.class).setRowSelectionInterval(1, 1));
		// With the second keyword selected, the position chart's rank slider opens at 1.
		assertEquals(1, find(menu("positionChart", "rankSlider"), "rankSlider", JSlider.class).getValue());
		click(waitForWindowWith("rankSlider"), "ok", null);
		Window visibility = menu("visibilityChart", "rankSlider");
		JSlider rank = find(visibility, "rankSlider", JSlider.class);
		// The visibility chart's slider opens at 100. The test waits for it to be enabled after
		// fitToGraph is pressed, and only then moves it.
		assertEquals(100, rank.getValue());
		clickLater(find(visibility, "fitToGraph", AbstractButton.class));
		waitUntil(rank::isEnabled);
		edt(() -> {
			rank.setValue(40);
			find(visibility, "searchEngineType", JComboBox.class).setSelectedIndex(1);
		});
		click(visibility, "ok", null);
		RankTrackerChartSettings settings = project.getRankTrackerGUISettings().getRankTrackerChartSettings();
		// The slider value 40 is stored in the project's chart settings and is the value the chart
		// opens with next time.
		assertEquals(40, settings.getVisibilityRankButton());
		assertEquals(40, find(menu("visibilityChart", "rankSlider"), "rankSlider", JSlider.class).getValue());
	}

	@Test
	public void aDateRangeLosesItsResults() throws Exception {
		// The site gets positions from 40 and 5 days ago, and a competitor one from today. The
		// range reached with two nexts removes the two newer results and keeps the 9 from 40 days
		// back.
		KeywordPositionsList site = keyword(0).createKeywordPositionsList(SearchEngineList.GOOGLE, null);
		position(site, 9, 40);
		position(site, 5, 5);
		position(keyword(1).createKeywordPositionsList(SearchEngineList.GOOGLE, competitor("a.example", 0)), 3, 0);
		RemoveResultsDateRangeWizardDialogController wizard = onEdt(() -> application.getProjectsTab().getCurrentTab().createDialog(RemoveResultsDateRangeWizardDialogController.class));
		// The keyword list is given before show, since the wizard works on exactly these keywords.
		wizard.setKeywordList(project.getKeywords().getKeywordsList().getList());
		SwingUtilities.invokeLater(wizard::show);
		Window window = waitForWindowWith("fromDate");
		clickLater(find(window, "next", AbstractButton.class));
		clickLater(find(window, "next", AbstractButton.class));
		// removedCount reaching 2 marks the end of the removal; only then is the site list
		// checked.
		waitUntil(() -> "2".equals(find(window, "removedCount", JLabel.class).getText()));
		assertEquals(1, site.size());
		assertEquals(9, site.get(0).getPosition());
	}

	@Test
	public void keiSettingsChooseTheCollectorUpdateKEIAsksAndAreSaved() throws Exception {
		Window settings = menu("keiSettings", "keywordCollector");
		clickLater(find(settings, "useCompetitors", AbstractButton.class));
		clickLater(find(settings, "useAdditionalParameters", AbstractButton.class));
		// competitionQueryType is enabled only after the two checkboxes are toggled, so the test
		// waits for it before choosing values.
		waitUntil(() -> find(settings, "competitionQueryType", JComboBox.class).isEnabled());
		edt(() -> {
			find(settings, "competitionQueryType", JComboBox.class).setSelectedItem(CompetitionQueryType.ALLINTITLE);
			find(settings, "keywordCollector", JComboBox.class).setSelectedItem(KeywordCollectorList.NONE);
			find(settings, "matchType", JComboBox.class).setSelectedItem(MatchType.PHRASE);
		});
		click(settings, "ok", null);
		Window done = menu("updateKEI", "successful");
		waitUntil(() -> "2".equals(find(done, "successful", JLabel.class).getText()));
		// With the collector set to NONE, updateKEI succeeds for both keywords, yet the search
		// count stays at NOT_CHECKED.
		assertEquals(KEI.NOT_CHECKED, (long) keyword(0).getKEI().getSearchNum());
		// Reading the choices back from the reopened project shows they were written to the file.
		RankTrackerProject reopened = reopen();
		assertEquals(true, reopened.isGetCompetitorsNumber());
		assertEquals(CompetitionQueryType.ALLINTITLE, reopened.getCompetitionQueryType());
		assertEquals(KeywordCollectorList.NONE, reopened.getProjectKeywordCollectorSettings().getKeywordCollectorType());
		assertEquals(MatchType.PHRASE, reopened.getProjectKeywordCollectorSettings().getMatchType());
	}

	@Test
	public void anOldCollectorIsMigratedWhenTheProjectOpens() throws Exception {
		// OVERTURE is replaced by GOOGLE_ADWORDS_KEYWORD_TOOL when the project opens, and the
		// language set here comes back as an empty list.
		project.getProjectKeywordCollectorSettings().setKeywordCollectorType(KeywordCollectorList.OVERTURE);
		project.getProjectKeywordCollectorSettings().setGoogleAdwordsLanguage("english");
		ProjectKeywordCollectorsSettings settings = reopen().getProjectKeywordCollectorSettings();
		assertEquals(KeywordCollectorList.GOOGLE_ADWORDS_KEYWORD_TOOL, settings.getKeywordCollectorType());
		assertEquals(new ArrayList<String>(), settings.getGoogleAdwordsLanguage());
	}

	@Test
	public void enginesUncheckedLoseTheirColumnsAndACustomOneIsChecked() throws Exception {
		Window engines = menu("searchEngines", "allEngines");
		clickLater(find(engines, "allEngines", AbstractButton.class));
		JTable table = find(engines, "searchEngines", JTable.class);
		// Clearing the first engine's check asks for confirmation. After yes, the workspace keeps
		// a single column property.
		SwingUtilities.invokeLater(() -> table.setValueAt(false, 0, 0));
		answerYes();
		assertEquals(1, project.getKeywords().getWorkspaces().getWorkspacesList().get(0).getColumnProperties().size());
		Window custom = click(engines, "addCustomEngine", "engineFamily");
		edt(() -> {
			find(custom, "engineFamily", JComboBox.class).setSelectedIndex(2);
			lastTextField(custom).setText("My Bing");
		});
		click(custom, "ok", null);
		edt(() -> table.setRowSelectionInterval(5, 5));
		// A saved engine's preview shows its family box disabled.
		Window preview = click(engines, "previewEngine", "engineFamily");
		assertFalse(find(preview, "engineFamily", JComboBox.class).isEnabled());
		click(preview, "ok", null);
		click(engines, "ok", null);
		// Five engines end up in use. The custom one gives running shoes position 2 and is still
		// the fifth after reopening.
		assertEquals(5, project.getUseSearchEngineList().size());
		check();
		SearchEngineType engine = project.getRegionalSearchEngineList().get(0);
		assertEquals(2, keyword(0).getPosition(engine).getPosition());
		assertEquals(engine, reopen().getUseSearchEngineList().get(4));
	}

	@Test
	public void aCustomBingEngineKeepsItsChoicesShowsThemInPreviewAndSearchesWithThem() throws Exception {
		Window engines = menu("searchEngines", "addCustomEngine");
		Window custom = click(engines, "addCustomEngine", "engineFamily");
		edt(() -> {
			find(custom, "engineFamily", JComboBox.class).setSelectedIndex(2);
			// Components are picked by their order among showing ones. all and lastTextField skip
			// hidden components, so fields on panels not shown do not shift the indexes.
			all(custom, JComboBox.class).get(3).setSelectedItem(BingSearchParameters.SafeStatus.STRICT);
			all(custom, JTextField.class).get(0).setText("Seattle");
			lastTextField(custom).setText("My Bing");
		});
		click(custom, "ok", null);
		click(engines, "ok", null);
		RankTrackerProject opened = reopen();
		Window reopened = menu("searchEngines", "previewEngine");
		edt(() -> find(reopened, "searchEngines", JTable.class).setRowSelectionInterval(5, 5));
		Window preview = click(reopened, "previewEngine", "engineFamily");
		assertEquals(BingSearchParameters.SafeStatus.STRICT, onEdt(() -> all(preview, JComboBox.class).get(3).getSelectedItem()));
		assertEquals("Seattle", onEdt(() -> all(preview, JTextField.class).get(0).getText()));
		SearchEngineType engine = opened.getRegionalSearchEngineList().get(0);
		// The search URL is built from the engine loaded from the file, so its ending proves the
		// chosen safe search and location were saved.
		String url = new WebBasedSearchEngineParser("http://localhost/", engine).getSearchQueryURL(new SearchEngineQuery.Keyword("shoes", SearchEnginePagination.MIN, 0, false)).toString();
		assertTrue(url, url.endsWith("&adlt=STRICT&loc=Seattle"));
	}

	/**
	 * Visits the tree depth first, parent before children, and collects matches that are showing.
	 * A hidden container's children are still visited, but they are not showing either, so they
	 * are never collected.
	 */
	private static <T extends Component> List<T> all(Component root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root) && root.isShowing()) {
			found.add(type.cast(root));
		}
		for (Component child : root instanceof Container ? ((Container) root).getComponents() : new Component[0]) {
			found.addAll(all(child, type));
		}
		return found;
	}

	private static JTextField lastTextField(Component component) {
		// Each showing text field found later in child order replaces the previous one, so the
		// result is the last showing field in depth-first order, or null if there is none.
		JTextField last = component instanceof JTextField && component.isShowing() ? (JTextField) component : null;
		for (Component child : component instanceof Container ? ((Container) component).getComponents() : new Component[0]) {
			last = lastTextField(child) == null ? last : lastTextField(child);
		}
		return last;
	}

	/**
	 * Returns the first showing component, depth first, with that name and type, or null.
	 */
	private static <T extends Component> T showing(Component root, String name, Class<T> type) {
		if (type.isInstance(root) && name.equals(root.getName()) && root.isShowing()) {
			return type.cast(root);
		}
		for (Component child : root instanceof Container ? ((Container) root).getComponents() : new Component[0]) {
			T found = showing(child, name, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static <T extends Component> T waitShowing(Window window, String name, Class<T> type) throws Exception {
		// Polls until the component is showing, then fetches it on the event thread for the
		// caller.
		waitUntil(() -> showing(window, name, type) != null);
		return onEdt(() -> showing(window, name, type));
	}

	private static void nextUntil(Window wizard, String name) throws Exception {
		// Presses next up to 50 times, 300 ms apart, and stops once a showing component with that
		// name appears. After 50 tries, about 15 seconds, it returns quietly even if none
		// appeared.
		for (int i = 0; i < 50 && onEdt(() -> showing(wizard, name, Component.class)) == null; i++) {
			clickLater(find(wizard, "next", AbstractButton.class));
			Thread.sleep(300);
		}
	}

	private static void finish(Window wizard) throws Exception {
		waitUntil(() -> find(wizard, "finish", AbstractButton.class).isEnabled());
		click(wizard, "finish", null);
	}

	private static JTable suggest(Window wizard) throws Exception {
		type(wizard, "seedKeywordsTextArea", "marathon");
		// The seed moves the wizard on to the table of suggestions, which is returned once it
		// shows.
		clickLater(find(wizard, "next", AbstractButton.class));
		return waitShowing(wizard, "suggestKeywordTable", JTable.class);
	}

	private void startAnalytics(File data) throws Exception {
		// Port 0 is passed in, and the port actually used is read back with getPort after start.
		analytics = new AnalyticsServer(data, 0);
		analytics.start();
		// The program finds the analytics server through this system property.
		System.setProperty("googleAnalyticsAddress", "http://localhost:" + analytics.getPort() + "/");
	}

	@Test
	public void suggestedKeywordsPickedAreAddedWithTheirSearchesAndRankings() throws Exception {
		Window wizard = menu("suggestKeywords", "seedKeywordsTextArea");
		JTable picks = suggest(wizard);
		assertTrue(onEdt(() -> picks.getRowCount()) > 3);
		edt(() -> {
			// Filtering with TRAINING in capitals leaves the one row for marathon training, so the
			// quick search ignores case. The row ticked here becomes the third keyword.
			find(wizard, "quickSearch", JTextComponent.class).setText("TRAINING");
			picks.setValueAt(Boolean.TRUE, 0, 0);
		});
		assertEquals(1, (int) onEdt(() -> picks.getRowCount()));
		nextUntil(wizard, "searchEnginesTable");
		// One more next after the engines page reaches the page where finish is enabled.
		clickLater(find(wizard, "next", AbstractButton.class));
		finish(wizard);
		assertEquals("marathon training", keyword(2).getQuery());
		assertTrue(keyword(2).getKEI().getSearchNum() > 0);
		assertEquals(5, keyword(2).getPosition(SearchEngineList.GOOGLE).getPosition());
	}

	@Test
	public void finishAfterGoingBackAddsTheKeywordsPickedLast() throws Exception {
		SuggestKeywordsWizardDialogController dialog = onEdt(() -> application.getProjectsTab().getCurrentTab().createDialog(SuggestKeywordsWizardDialogController.class));
		// Opened through the tab's createDialog with an empty initial keyword list, rather than
		// through the menu.
		dialog.setInitialKeywords(new ArrayList<String>());
		SwingUtilities.invokeLater(() -> dialog.show());
		Window wizard = waitForWindowWith("seedKeywordsTextArea");
		suggest(wizard);
		clickLater(find(wizard, "selectAll", AbstractButton.class));
		nextUntil(wizard, "searchEnginesTable");
		clickLater(find(wizard, "next", AbstractButton.class));
		// Waits until finish is on and the engines page has gone, so the wizard is past that page
		// before going back.
		waitUntil(() -> find(wizard, "finish", AbstractButton.class).isEnabled() && showing(wizard, "searchEnginesTable", Component.class) == null);
		edt(() -> {
			// Three backs return to the suggestions table. There the picks are cleared and one row
			// is ticked, so finish adds a single keyword, making 3.
			dialog.back();
			dialog.back();
			dialog.back();
		});
		JTable picks = waitShowing(wizard, "suggestKeywordTable", JTable.class);
		edt(() -> {
			showing(wizard, "selectNone", AbstractButton.class).doClick();
			picks.setValueAt(Boolean.TRUE, 0, 0);
		});
		finish(wizard);
		assertEquals(3, project.getKeywords().getKeywordsList().size());
	}

	@Test
	public void updateKEICountsTheFailedKeywordAndRatesNoCompetitionHigh() throws Exception {
		project.getKeywords().getKeywordsList().add(new Keyword(project.getKeywords().getKeywordsList(), "zzyzx trainers"));
		// A third keyword and the competitors option are added. With the captcha skipped, the
		// summary counts 2 successful and 1 failed.
		project.setGetCompetitorsNumber(true);
		server.setCaptchaEvery(2);
		Window wizard = menu("updateKEI", "skipButton");
		clickLater(find(wizard, "skipButton", AbstractButton.class));
		Window done = waitForWindowWith("successful");
		waitUntil(() -> find(done, "successful", JLabel.class).isShowing());
		assertEquals("2", find(done, "successful", JLabel.class).getText());
		assertEquals("1", find(done, "failed", JLabel.class).getText());
		KEI shoes = keyword(0).getKEI();
		assertTrue(shoes.getSearchNum() > 0 && shoes.getCompetition() > 0);
		// The value is searches squared over competition: for example 100 searches and 50
		// competitors give 200.
		assertEquals((double) shoes.getSearchNum() * shoes.getSearchNum() / shoes.getCompetition(), shoes.getKEI(), 1e-9);
		assertEquals(KEI.NOT_CHECKED, (long) keyword(1).getKEI().getCompetition());
		assertEquals(0, (long) keyword(2).getKEI().getCompetition());
		// The keyword with 0 competition gets Integer.MAX_VALUE instead of a division by zero.
		assertEquals(Integer.MAX_VALUE, keyword(2).getKEI().getKEI(), 0);
	}

	@Test
	public void aYahooCompetitionEngineAsksForTheMissingKeyAndKeepsIt() throws Exception {
		project.setGetCompetitorsNumber(true);
		// A YAHOO popularity engine makes updateKEI first prompt for a key; the text entered is
		// kept in the application parameters.
		project.setPopularityAnalyzerType(SearchEngineList.YAHOO);
		Window prompt = menu("updateKEI", "responseTextField");
		type(prompt, "responseTextField", "runfast-app");
		clickLater(find(prompt, "okButton", AbstractButton.class));
		Window done = waitForWindowWith("successful");
		waitUntil(() -> "2".equals(find(done, "successful", JLabel.class).getText()));
		assertEquals("runfast-app", application.getParameters().getSearchEnginesAPIKeys().getYahooApiKey());
	}

	@Test
	public void googleAnalyticsRefusesAWrongLoginAndPicksTheProfileOfTheSite() throws Exception {
		// The first password is answered with an option pane message. The second leads to the
		// profile page, which preselects the profile named after the site's host.
		startAnalytics(new File("stubs/gaserver/analytics.txt"));
		Window props = menu("googleAnalytics", "gaLoginClear");
		Window wizard = click(props, "gaLoginClear", "gaPassword");
		for (String password : Arrays.asList("wrong", "secret")) {
			edt(() -> {
				find(wizard, "gaLogin", JTextComponent.class).setText("demo@runfast.example");
				find(wizard, "gaPassword", JTextComponent.class).setText(password);
			});
			clickLater(find(wizard, "next", AbstractButton.class));
			if (password.equals("wrong")) {
				AbstractButton ok = find(waitForWindowWith("OptionPane.button"), "OptionPane.button", AbstractButton.class);
				assertEquals("Wrong login or password", onEdt(() -> ((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, ok)).getMessage()));
				click(SwingUtilities.getWindowAncestor(ok), "OptionPane.button", null);
			}
		}
		JComboBox<?> profile = waitShowing(wizard, "gaProfile", JComboBox.class);
		assertEquals("www.runfast.example", onEdt(() -> profile.getSelectedItem()));
		finish(wizard);
		GoogleAnalyticsSettings settings = project.getGoogleAnalyticsSettings();
		assertEquals(Arrays.asList("demo@runfast.example", "RunFast Ltd", "www.runfast.example", "1001"),
				Arrays.asList(settings.getLogin(), settings.getAccount(), settings.getProfile(), settings.getTableId()));
		// Once the login shows in the properties window, gaLoginClear there empties both the login
		// and the profile.
		waitUntil(() -> "demo@runfast.example".equals(find(props, "gaLoginTextField", JTextComponent.class).getText()));
		clickLater(find(props, "gaLoginClear", AbstractButton.class));
		waitUntil(() -> settings.getLogin() == null && settings.getProfile() == null);
	}

	@Test
	public void googleAnalyticsOffersNoProfileToAnAccountWithout() throws Exception {
		File data = folder.newFile("analytics.txt");
		// The data file holds one user line with a login and a password and nothing else, so the
		// profile box that appears is empty.
		Files.write(data.toPath(), Arrays.asList("user\tdemo@runfast.example\tsecret"));
		startAnalytics(data);
		Window wizard = click(menu("googleAnalytics", "gaLoginClear"), "gaLoginClear", "gaPassword");
		edt(() -> {
			find(wizard, "gaLogin", JTextComponent.class).setText("demo@runfast.example");
			find(wizard, "gaPassword", JTextComponent.class).setText("secret");
		});
		clickLater(find(wizard, "next", AbstractButton.class));
		JComboBox<?> profile = waitShowing(wizard, "gaProfile", JComboBox.class);
		assertEquals(0, (int) onEdt(() -> profile.getItemCount()));
	}

	@Test
	public void updateVisitsKeepsTheVisitsSince31DaysBeforeEntranceShownInTheGraph() throws Exception {
		startAnalytics(new File("stubs/gaserver/analytics.txt"));
		GoogleAnalyticsSettings settings = project.getGoogleAnalyticsSettings();
		settings.setLogin("demo@runfast.example");
		settings.setPassword("secret");
		settings.setTableId("1001");
		clickLater(find(application.getWindowView(), "updateVisits", AbstractButton.class));
		// Visits are updated in the background. The test waits for both check dates to be set,
		// then for every window except the main one to close.
		waitUntil(() -> project.getLastSiteVisitCheckDate() != null && keyword(1).getKeywordVisits().getLastPerSeCheckDate() != null);
		waitUntil(() -> Arrays.stream(Window.getWindows()).noneMatch(window -> window.isShowing() && window != application.getWindowView()));
		// 31 daily entries are kept for the site and for the keyword.
		assertEquals(31, project.getTotalSiteVisits().size());
		KeywordVisits trail = keyword(1).getKeywordVisits();
		assertEquals(31, trail.getVisitsList().size());
		// Organic visits come back in the order google, yahoo, while the graph's traffic source
		// box starts with bing, google.
		assertEquals(Arrays.asList("google", "yahoo"), new ArrayList<String>(trail.getKeywordOrganicVisitsMap().keySet()));
		JComboBox<?> sources = find(menu("visitsGraph", "trafficSource"), "trafficSource", JComboBox.class);
		assertEquals(Arrays.asList("bing", "google"), onEdt(() -> Arrays.asList(sources.getItemAt(0), sources.getItemAt(1))));
	}
}
