/*
 * Tests reports and exports on a project built in code rather than through a wizard. Before each
 * test, settings are pointed at a temporary folder and the application starts with a runfast
 * project whose two backlinks are the PAGES. After each test, all windows are disposed. The tests
 * drive the export-template and report-template dialogs and the customer-information dialog. They
 * also read report data directly: directories ordered by page rank and the count of unique C
 * blocks.
 */
package com.calnobex.spyglass;

import static com.calnobex.commons.SwingTestSupport.click;
import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.export;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.next;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.start;
import static com.calnobex.commons.SwingTestSupport.type;
import static com.calnobex.commons.SwingTestSupport.useSettingsFile;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.waitForWindowWith;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.linkexchange.data.ScanResult;
import com.calnobex.spyglass.controllers.SpyGlassApplicationController;
import com.calnobex.spyglass.controllers.SpyGlassProjectPanelController;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.report.SpyGlassReportData;
import com.calnobex.spyglass.report.data.Directory;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpyGlassReportsTest {

	/**
	 * The order matters: the exported file is compared line by line with this array.
	 */
	private static final String[] PAGES = {"http://www.shoemart.example/brands.html", "http://www.trailblog.example/"};

	/**
	 * Gives each test a fresh directory for settings, the project file and exported output.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private SpyGlassApplicationController application;

	@Before
	public void openProject() throws Exception {
		// Settings are kept in this test's own folder. The report-template test relies on the list
		// holding exactly one template before it adds one.
		useSettingsFile(folder.getRoot());
		SpyGlassProject project = new SpyGlassProject();
		project.setDomain(new UnicodeURL("http://www.runfast.example/"));
		for (String page : PAGES) {
			// Each record receives the backlinks list it is being added to, as well as its URL.
			project.getBackLinks().add(new AnalyzeRecord(project.getBackLinks(), new UnicodeURL(page)));
		}
		application = start(SpyGlassApplicationController::new, project, folder.newFile("runfast.sgp"));
	}

	@After
	public void stop() {
		disposeWindows();
	}

	@Test
	public void backlinksExportedThroughAnExportTemplateAddedInItsDialog() throws Exception {
		clickLater(find(application.getWindowView(), "exportTemplates", JMenuItem.class));
		Window templates = waitForWindow("exportTemplates");
		click(templates, "add");
		Window edit = waitForWindow("editTemplate");
		type(edit, "templateName", "Pages");
		// Loops over the rows and writes each page followed by a newline, so the export is one
		// page per line.
		type(edit, "templateText", "${each rows}${page}\n${end}");
		click(edit, "ok");
		// The edit dialog must be gone before OK is pressed in the template list behind it.
		waitUntil(() -> !edit.isShowing());
		click(templates, "ok");
		clickLater(find(application.getWindowView(), "exportBacklinks", JMenuItem.class));
		Window wizard = waitForWindow("export");
		next(wizard, "exportTemplate");
		// Before switching, the preview shows the default template: a header row, then the first
		// page followed by three empty fields. Those fields are empty because the records hold
		// only URLs.
		waitUntil(() -> find(wizard, "exportPreview", JTextComponent.class).getText().startsWith("page,anchorText,anchorUrl,linkRisk\n" + PAGES[0] + ",,,"));
		onEdt(() -> {
			// The template added above is picked by its name.
			find(wizard, "exportTemplate", JComboBox.class).setSelectedItem("Pages");
			return null;
		});
		File file = new File(folder.getRoot(), "pages.txt");
		export(wizard, file);
		// readAllLines strips the line terminators, so "page\n" twice reads back as exactly the
		// two PAGES, with no empty last line.
		assertEquals(Arrays.asList(PAGES), Files.readAllLines(file.toPath()));
	}

	@Test
	public void reportFollowsTheCustomerInformation() throws Exception {
		clickLater(find(application.getWindowView(), "customerInformation", JMenuItem.class));
		Window dialog = waitForWindow("personInformation");
		type(dialog, "personWebsite", "http://www.janerunner.example/");
		click(dialog, "ok");
		// Polled, because the report text changes only after the dialog's OK is handled.
		waitUntil(() -> find(application.getWindowView(), "report", JEditorPane.class).getText().contains("www.janerunner.example"));
	}

	@Test
	public void templateOfTheNinePagesAddedWithOnePageLeftOut() throws Exception {
		click(application.getWindowView(), "reportTemplates");
		click(waitForWindow("reportTemplates"), "add");
		Window wizard = waitForWindow("addReportTemplate");
		// Waits until a component named page1 exists before clicking it, since the wizard window
		// may be found before its pages are built.
		waitForWindowWith("page1");
		// Clicking page1 is the page left out. The count below expects eight of the nine pages.
		click(wizard, "page1");
		// next may name several components, moving through one wizard page for each.
		next(wizard, "forewordText", "afterwordText", "templateName");
		type(wizard, "templateName", "Short");
		click(wizard, "finish");
		// Two templates means the new one follows the single existing one, at index 1.
		waitUntil(() -> application.getReportTemplatesList().size() == 2);
		ReportTemplate added = application.getReportTemplatesList().get(1);
		assertEquals("Short", added.getName());
		// Splitting on the marker gives n+1 pieces for n occurrences, so 9 pieces means 8 pages.
		// split drops trailing empty strings, so the count holds only if the text does not end
		// with the marker.
		assertEquals(8, added.getTemplateText().split("class=\"shadow\"").length - 1);
	}

	@Test
	public void reportListsTheDataFilesDirectoriesByPageRank() throws Exception {
		SpyGlassReportData data = (SpyGlassReportData) ((SpyGlassProjectPanelController) application.getProjectsTab().getCurrentTab()).getProjectTabController().getReportData();
		// Five directories are expected in descending page-rank order, with equal ranks kept next
		// to each other.
		assertEquals(Arrays.asList(7, 7, 6, 6, 5), data.getDirectoriesSortByPr().stream().map(Directory::getPageRank).collect(Collectors.toList()));
	}

	@Test
	public void backlinksOfTwoNetworksWithTheSameThirdOctetAreTwoCBlocks() throws Exception {
		SpyGlassProjectPanelController tab = (SpyGlassProjectPanelController) application.getProjectsTab().getCurrentTab();
		int network = 10;
		for (AnalyzeRecord record : ((SpyGlassProject) tab.getProject()).getBackLinks().getList()) {
			record.setScanResult(new ScanResult(ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH, null));
			PopularityMap map = record.getRankingFactorsMap();
			map.put(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE, new SearchEngineFactor<IP>(map, new IP(new int[] {network++, 0, 5, 1}), new Date()));
		}
		assertEquals(2, ((SpyGlassReportData) tab.getProjectTabController().getReportData()).getCountUniqueCBlocks());
	}
}
