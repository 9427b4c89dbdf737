/*
 * Clicks through the menus of the running program against a project of four backlinks and checks
 * what each item opens or changes: dialogs, background updates, tags, stop words, notes,
 * workspaces, events, project comparison and popularity settings. Setup starts a local search
 * server, points the settings file at the temporary folder, routes traffic through the server and
 * starts the program with the project and its file runfast.sgp. Later steps read the project back
 * from the current tab. They wait on window names or record values, because updates run as
 * background operations shown in a window named backlinksOperation.
 */
package com.calnobex.spyglass;

import static com.calnobex.commons.SwingTestSupport.click;
import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.type;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.SwingTestSupport;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.linkexchange.data.ScanResult;
import com.calnobex.spyglass.controllers.SpyGlassApplicationController;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.CompareDomainInfo;
import com.calnobex.spyglass.data.CompareProject;
import com.calnobex.spyglass.data.ProjectEvent;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassApplicationParameters;
import com.calnobex.spyglass.views.SpyGlassMenuBarView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import searchserver.SearchServer;

public class SpyGlassMenuTest {

	private static final String[] PAGES = {"http://news.runnersdaily.example/city-marathon.html", "http://www.shoemart.example/running.html", "http://www.trailblog.example/",
			"http://www.trailblog.example/2024/race-report.html"};

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private SpyGlassProject project;
	private File file;
	private SearchServer server;
	private SpyGlassApplicationController application;

	@Before
	public void start() throws Exception {
		server = SwingTestSupport.startSearchServer(folder.newFolder("cache"));
		SwingTestSupport.useSettingsFile(folder.getRoot());
		SwingTestSupport.useProxy(server);
		// The main project's file; saveProject writes to it and the event test reads it back.
		file = new File(folder.getRoot(), "runfast.sgp");
		application = SwingTestSupport.start(SpyGlassApplicationController::new, project("http://www.runfast.example/", "The trail shoes", PAGES), file);
		// Every assertion uses the project held by the open tab, read back after start.
		project = (SpyGlassProject) application.getProjectsTab().getCurrentTab().getProject();
	}

	@After
	public void stop() {
		// The parameters are a shared instance, so the settings file property and any stop words a
		// test set are cleared here to keep them out of the next test.
		System.clearProperty("settingsFile");
		SpyGlassApplicationParameters.getInstance().getStopWords().clear();
		SwingTestSupport.stop(server);
	}

	/**
	 * Builds a project for the domain with one record per page, in the given order. Each record
	 * has a successful scan whose link info carries the anchor text and the project's domain.
	 */
	private static SpyGlassProject project(String domain, String anchor, String... pages) throws Exception {
		SpyGlassProject project = new SpyGlassProject();
		project.setDomain(new UnicodeURL(domain));
		for (String page : pages) {
			AnalyzeRecord record = new AnalyzeRecord(project.getBackLinks(), new UnicodeURL(page));
			record.setScanResult(new ScanResult(ScanStatus.SCAN_STATUS_SUCCESS, new LinkInfo(anchor, project.getDomain(), true)));
			project.getBackLinks().add(record);
		}
		return project;
	}

	private void menu(String item) {
		clickLater(find(application.getWindowView(), item, JMenuItem.class));
	}

	private JTable table(String name) {
		return find(application.getWindowView(), name, JTable.class);
	}

	/**
	 * Returns the total links value in the record's ranking factor map, which stays null until an
	 * update fills it.
	 */
	private Object factor(int record) {
		return project.getBackLinks().get(record).getRankingFactorsMap().get(SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE);
	}

	/**
	 * Disposes every showing window except the main one and the operation window, checking again
	 * every 150 ms until three passes in a row find nothing. A pass that closes a window resets
	 * quiet to 0, so a dialog that appears late is still closed. With no windows open, the loop
	 * ends after three empty passes and three sleeps.
	 */
	private void closeDialogs() throws Exception {
		for (int quiet = 0; quiet < 3; Thread.sleep(150)) {
			quiet = onEdt(() -> {
				boolean open = false;
				for (Window window : Window.getWindows()) {
					if (window.isShowing() && window != application.getWindowView() && !"backlinksOperation".equals(window.getName())) {
						window.dispose();
						open = true;
					}
				}
				return open;
			}) ? 0 : quiet + 1;
		}
	}

	/**
	 * Depth-first search: returns the root itself if it has the type, else the first match among
	 * its children in component order, or null; a component that is not a container has no
	 * children.
	 */
	private static <T> T ofType(Component root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		for (Component child : root instanceof Container ? ((Container) root).getComponents() : new Component[0]) {
			T found = ofType(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Builds a condition that holds while some showing window has the given name. The name
	 * fileChooser also matches any showing window that contains a JFileChooser, because && binds
	 * tighter than ||.
	 */
	private static Callable<Boolean> showing(String name) {
		return () -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && (name.equals(window.getName()) || name.equals("fileChooser") && ofType(window, JFileChooser.class) != null)) {
					return true;
				}
			}
			return false;
		};
	}

	@Test
	public void eachItemOpensItsJob() throws Exception {
		// The edit menu must be hidden in this view.
		assertFalse(((SpyGlassMenuBarView) application.getWindowView().getJMenuBar()).getEditMenu().isVisible());
		Callable<Boolean> history = () -> project.getPopularityHistoryMap().getPopularityHistory(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE).size() > 0;
		// Each entry pairs a menu item name with either the name of the window it must open or a
		// condition it must make true; the update items are checked through the factor values they
		// fill.
		Object[][] items = {{"customerInformation", "personInformation"}, {"compareProjects", "compareProjectsDialog"}, {"searchEngineAPIKeys", "searchEnginesAPIKeys"},
				{"analyzeSelected", "analyzeBacklinks"}, {"analyzeBacklinks", "analyzeBacklinks"}, {"analyzeTable", "analyzeBacklinks"},
				{"updateSelectedRows", (Callable<Boolean>) () -> factor(1) != null && factor(0) == null}, {"updateTableRows", (Callable<Boolean>) () -> factor(3) != null},
				{"updateAllRows", (Callable<Boolean>) () -> factor(3) != null}, {"updateProject", history}, {"exportBacklinks", "export"},
				{"backlinksWorkspaces", "workspacesDialog"}, {"compareDomainsWorkspaces", "workspacesDialog"}, {"compareTabWorkspaces", "workspacesDialog"},
				{"tags", "manageTagsDialog"}, {"events", "eventsDialog"}, {"miscSettings", "miscellaneousSettingsDialog"}, {"rankingFactors", "rankingFactorsDialog"},
				{"domainRankingFactors", "rankingFactorsDialog"}, {"popularitySettings", "popularitySettingsDialog"}, {"useSearchEngines", "useSearchEnginesDialog"},
				{"stopWords", "stopWordsDialog"}, {"companyInformation", "personInformation"}, {"publishingProfiles", "publishingProfiles"},
				{"reportTemplates", "reportTemplates"}, {"exportTemplates", "exportTemplates"}, {"googleAnalytics", "googleAnalyticsProps"},
				{"newBunchProjects", "addProjectsBunchWizard"}, {"newProjectAnalyseBacklinks", "analyzeBacklinksWizard"},
				{"newProjectImportBacklinks", "importBacklinksWizard"}, {"importCSV", "fileChooser"}, {"importGWT", "fileChooser"}};
		// Guards the number of menu items the table covers.
		assertEquals(32, items.length);
		onEdt(() -> {
			// Only row 1 is selected, so updateSelectedRows must fill record 1 and leave record 0
			// empty.
			table("backlinksTable").setRowSelectionInterval(1, 1);
			return null;
		});
		for (Object[] item : items) {
			onEdt(() -> {
				// Before each item, every record gets an empty PopularityMap, so any factor value
				// a condition sees comes from the item just clicked.
				for (AnalyzeRecord record : project.getBackLinks()) {
					record.set(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, new PopularityMap(record));
				}
				return null;
			});
			menu((String) item[0]);
			// A string entry becomes a showing check, and any other entry is used as the condition
			// itself. The loop then waits for any background operation to end and closes the
			// dialogs left open.
			waitUntil(item[1] instanceof String ? showing((String) item[1]) : (Callable<Boolean>) item[1]);
			waitUntil(() -> !showing("backlinksOperation").call());
			closeDialogs();
		}
	}

	@Test
	public void tagsGivenInTheTableRenamedAndCounted() throws Exception {
		JTable backlinks = table("backlinksTable");
		onEdt(() -> {
			// Workspace 1 is chosen so that the table has a Tags column to edit.
			find(application.getWindowView(), "backlinksWorkspace", JComboBox.class).setSelectedIndex(1);
			int tags = backlinks.getColumnModel().getColumnIndex("Tags");
			for (int row = 0; row < 2; row++) {
				assertTrue(backlinks.editCellAt(row, tags));
				((JTextField) backlinks.getEditorComponent()).setText(row == 0 ? "partner, blog" : "blog");
				backlinks.getCellEditor().stopCellEditing();
			}
			return null;
		});
		menu("tags");
		Window dialog = waitForWindow("manageTagsDialog");
		JTable table = find(dialog, "tagTable", JTable.class);
		assertEquals(Arrays.asList("blog", 2, "partner", 1), Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(1, 0), table.getValueAt(1, 1)));
		onEdt(() -> {
			// Selects blog and renames it to weblog; after the rename, weblog with 2 uses is the
			// second row, after partner.
			find(dialog, "tagCloud", JList.class).setSelectedValue("blog", false);
			return null;
		});
		click(dialog, "editTag");
		type(waitForWindow("editTagDialog"), "tagName", "weblog");
		click(waitForWindow("editTagDialog"), "ok");
		waitUntil(() -> Arrays.asList("weblog", 2).equals(Arrays.asList(table.getValueAt(1, 0), table.getValueAt(1, 1))));
		// The rename replaces the tag inside each record: record 0 keeps partner first, and record
		// 1 has only weblog.
		assertEquals(Arrays.asList(Arrays.asList("partner", "weblog"), Arrays.asList("weblog")), Arrays.asList(project.getBackLinks().get(0).getTags(), project.getBackLinks().get(1).getTags()));
	}

	@Test
	public void stopWordsAreKeptAndHidden() throws Exception {
		menu("stopWords");
		// Two lines give two stop words, kept in the order they were typed.
		type(waitForWindow("stopWordsDialog"), "stopWordsList", "the\nof");
		click(waitForWindow("stopWordsDialog"), "ok");
		waitUntil(() -> !showing("stopWordsDialog").call());
		List<String> stopWords = SpyGlassApplicationParameters.getInstance().getStopWords();
		assertEquals(Arrays.asList("the", "of"), stopWords);
		menu("analyzeBacklinks");
		Window analyze = waitForWindow("analyzeBacklinks");
		JTable keywords = ofType(analyze, JTable.class);
		// The keyword table has three rows before hiding; hiding stop words leaves two rows,
		// neither of them "the".
		assertEquals(3, keywords.getRowCount());
		clickLater(find(analyze, "hideStopWords", AbstractButton.class));
		waitUntil(() -> keywords.getRowCount() == 2 && !"the".equals(keywords.getValueAt(0, 0)) && !"the".equals(keywords.getValueAt(1, 0)));
		// After the list is cleared, creating a new controller must refill the same list object
		// with both words, so the words have to come back from where they were kept.
		stopWords.clear();
		onEdt(SpyGlassApplicationController::new);
		assertEquals(Arrays.asList("the", "of"), stopWords);
	}

	@Test
	public void notesAreWrittenToEachSelectedBacklink() throws Exception {
		// Record 0 already has a note; rows 0 and 1 are selected, and the notes item is found in
		// the table's popup menu.
		project.getBackLinks().get(0).setNotes("Call back");
		JMenuItem notes = onEdt(() -> {
			table("backlinksTable").setRowSelectionInterval(0, 1);
			return find(table("backlinksTable").getComponentPopupMenu(), "notes", JMenuItem.class);
		});
		clickLater(notes);
		Window dialog = waitForWindow("notesDialog");
		// The dialog opens with the first selected record's note; the typed text is then written
		// to both selected records, while record 2 keeps no note.
		assertEquals("Call back", onEdt(() -> find(dialog, "notes", javax.swing.text.JTextComponent.class).getText()));
		type(dialog, "notes", "Asked for a link");
		click(dialog, "ok");
		waitUntil(() -> "Asked for a link".equals(project.getBackLinks().get(1).getNotes()));
		assertEquals("Asked for a link", project.getBackLinks().get(0).getNotes());
		assertNull(project.getBackLinks().get(2).getNotes());
	}

	/**
	 * Opens a list dialog from a menu item, presses its add button and returns the edit window
	 * that opens.
	 */
	private Window add(String item, String list, String edit) throws Exception {
		menu(item);
		click(waitForWindow(list), "add");
		return waitForWindow(edit);
	}

	/**
	 * Confirms the edit window and waits for it to close, then confirms the list dialog and waits
	 * for that too, so the change is applied before the caller checks it.
	 */
	private static void ok(Window edit, String list) throws Exception {
		click(edit, "ok");
		waitUntil(() -> !edit.isShowing());
		click(waitForWindow(list), "ok");
		waitUntil(() -> !showing(list).call());
	}

	@Test
	public void aWorkspaceAddedShowsItsColumnsAndRows() throws Exception {
		Window edit = add("backlinksWorkspaces", "workspacesDialog", "editWorkspace");
		type(edit, "workspaceName", "Trail pages");
		type(edit, "filterValue", "trail");
		onEdt(() -> {
			JTable columns = find(edit, "workspaceColumns", JTable.class);
			for (int row = 0; row < columns.getRowCount(); row++) {
				// Ticks only the row whose column name is Domain and unticks every other row.
				columns.setValueAt("Domain".equals(columns.getValueAt(row, 1)), row, 0);
			}
			// Adds a filter with the typed value trail.
			find(edit, "addFilter", AbstractButton.class).doClick();
			return null;
		});
		ok(edit, "workspacesDialog");
		onEdt(() -> {
			JComboBox<?> chooser = find(application.getWindowView(), "backlinksWorkspace", JComboBox.class);
			// The new workspace is the last one in the chooser.
			chooser.setSelectedIndex(chooser.getItemCount() - 1);
			return null;
		});
		JTable backLinks = table("backlinksTable");
		assertEquals("Domain", backLinks.getColumnName(0));
		// Two columns show, with Domain first, and the trail filter keeps only the two trailblog
		// pages; row 1 is the site's home page.
		assertEquals(2, backLinks.getColumnCount());
		assertEquals(2, backLinks.getRowCount());
		assertEquals("http://www.trailblog.example/", backLinks.getValueAt(1, 0).toString());
	}

	@Test
	public void anEventIsSavedWithTheProject() throws Exception {
		Window edit = add("events", "eventsDialog", "editEvent");
		type(edit, "eventDate", "2024-05-01");
		type(edit, "eventText", "Guest post on the trail blog");
		ok(edit, "eventsDialog");
		// Saving clears the modified flag; the file is then read back through a new Database that
		// uses the program's class mapper.
		menu("saveProject");
		waitUntil(() -> !project.isModified());
		SpyGlassProject saved = (SpyGlassProject) new Database(application.getClassMapper(), file).getRootRecord(SpyGlassProject.class);
		ProjectEvent event = ProjectEvent.getEvents(saved).get(0);
		assertEquals("Guest post on the trail blog", event.getText());
		// The typed date is compared with the same date parsed using the yyyy-MM-dd pattern.
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2024-05-01"), event.getDate());
	}

	@Test
	public void comparesWithAnOpenProjectAndASavedOneAndMarksAMissingOne() throws Exception {
		File open = new File(folder.getRoot(), "speedyfeet.sgp");
		File saved = new File(folder.getRoot(), "trailrival.sgp");
		// Two other projects are saved: speedyfeet with links from shoemart and marathonpro, and
		// trailrival with a link from trailblog; gone.sgp is never written.
		Database.save(project("http://www.speedyfeet.example/", "Shoes", PAGES[1], "http://www.marathonpro.example/"), open);
		Database.save(project("http://www.trailrival.example/", "Trails", PAGES[2]), saved);
		List<CompareProject> compared = new ArrayList<CompareProject>();
		for (String path : new String[] {open.getPath(), saved.getPath(), new File(folder.getRoot(), "gone.sgp").getPath()}) {
			// Each compared project gets a colour built from its index, 0, 1 or 2.
			compared.add(new CompareProject(project.getCompareProjects(), path, new File(path).getName(), new Color(compared.size())));
		}
		onEdt(() -> {
			project.getCompareProjects().addAll(compared);
			// trailrival is never opened, so the comparison covers an open project, a saved one
			// and a missing one.
			application.getProjectsTab().openProject(open);
			application.getProjectsTab().openProject(file);
			return null;
		});
		menu("compareProjects");
		click(waitForWindow("compareProjectsDialog"), "ok");
		JLabel status = find(application.getWindowView(), "comparisonStatus", JLabel.class);
		waitUntil(() -> status.getText().length() > 0);
		// One file is missing. shoemart links to runfast and speedyfeet, and trailblog links to
		// runfast and trailrival, so two domains link to more than one project.
		assertEquals("Projects not found: 1. Domains linking to more than one project: 2.", status.getText());
		assertTrue(compared.get(0).isProjectExists() && compared.get(1).isProjectExists());
		assertFalse(compared.get(2).isProjectExists());
		CompareDomainInfo shoeMart = project.getCompareDomainsInfo().get(2);
		assertEquals("http://www.shoemart.example/", shoeMart.getDomain().toString());
		assertEquals(Integer.valueOf(1), shoeMart.getProjects().get(compared.get(0)));
		JTable projects = table("compareProjects");
		int backLinks = projects.getColumn("Backlinks").getModelIndex();
		// Backlink counts by row: runfast 4, speedyfeet 2, trailrival 1, and 0 for the missing
		// project, whose name is marked as not found.
		assertEquals(Arrays.asList(4, 2, 1, 0), Arrays.asList(projects.getValueAt(0, backLinks), projects.getValueAt(1, backLinks), projects.getValueAt(2, backLinks),
				projects.getValueAt(3, backLinks)));
		assertEquals("gone.sgp (not found)", projects.getValueAt(3, 0));
	}

	@Test
	public void popularityOfABareAddressCountsTheWwwOneUntilUnticked() throws Exception {
		onEdt(() -> {
			// The domain is set without www while the www and bare addresses still count as one
			// site.
			project.setDomain(new UnicodeURL("http://runfast.example/"));
			return null;
		});
		// The first update reports 3 indexed pages; once wwwSameSite is unticked, the second
		// update reports 0.
		assertEquals(3L, updateProject(1));
		menu("popularitySettings");
		clickLater(find(waitForWindow("popularitySettingsDialog"), "wwwSameSite", AbstractButton.class));
		click(waitForWindow("popularitySettingsDialog"), "ok");
		waitUntil(() -> !project.isWwwAndNotWwwTheSame());
		assertEquals(0L, updateProject(2));
	}

	/**
	 * Runs updateProject and waits until the history holds the given number of points and the
	 * operation window has closed, then returns the newest indexed pages value.
	 */
	private Object updateProject(int point) throws Exception {
		menu("updateProject");
		waitUntil(() -> project.getPopularityHistoryMap().getPopularityHistory(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE).size() == point);
		waitUntil(() -> !showing("backlinksOperation").call());
		return project.getPopularityHistoryMap().getPopularityHistory(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE).getLastRankingFactor().getFactorValue();
	}
}
