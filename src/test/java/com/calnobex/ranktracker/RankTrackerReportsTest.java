/*
 * Checks the report features on a project built in code: one keyword, "running shoes", with two
 * checks on the project's first search engine at positions 5 and then 2. openProject points the
 * settings at a temporary folder, starts the program with the project stored in runfast.rtp, and
 * rereads the project from the current tab so later steps use the instance that tab holds. One
 * test builds a report template, copies it twice, uses a copy and sees an unknown tag refused;
 * another sets company and customer details and a publishing profile, publishes, and checks a new
 * controller still has them. The last exports the latest check as CSV. Each test disposes its
 * windows afterwards.
 */
package com.calnobex.ranktracker;

import static com.calnobex.commons.SwingTestSupport.click;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.export;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.next;
import static com.calnobex.commons.SwingTestSupport.ok;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.start;
import static com.calnobex.commons.SwingTestSupport.type;
import static com.calnobex.commons.SwingTestSupport.useSettingsFile;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.SwingTestSupport;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;
import com.calnobex.ranktracker.controllers.template.RankTrackerReportController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordPositionsList;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RankTrackerReportsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private RankTrackerApplicationController application;
	private RankTrackerProject project;

	@Before
	public void openProject() throws Exception {
		// Settings written during a test go to the temporary folder, and the restart check in the
		// publishing test reads them from there.
		useSettingsFile(folder.getRoot());
		project = new RankTrackerProject();
		project.setDomain(new UnicodeURL("http://www.runfast.example/"));
		Keyword keyword = new Keyword(project.getKeywords().getKeywordsList(), "running shoes");
		project.getKeywords().getKeywordsList().add(keyword);
		// Positions are added oldest first, 5 then 2, so the latest check is 2 and its change from
		// 5 is 5 − 2 = 3, exported as "+3".
		KeywordPositionsList list = keyword.createKeywordPositionsList(project.getUseSearchEngineList().getSearchEngineTypes()[0], null);
		for (int position : new int[] {5, 2}) {
			list.addPosition(new KeywordPosition(list, position, 0, new UnicodeURL("http://www.runfast.example/shoes"), new Date()));
		}
		application = start(RankTrackerApplicationController::new, project, folder.newFile("runfast.rtp"));
		project = (RankTrackerProject) application.getProjectsTab().getCurrentTab().getProject();
	}

	@After
	public void stop() {
		disposeWindows();
	}

	/**
	 * Walks the list from last to first, prepending each entry and "|", so at index i rows holds
	 * entries i to the end; rows starts with text exactly when entry i does, and as the last match
	 * wins, the first entry in list order that begins with text ends up selected. The whole list
	 * is returned, e.g. entries Default and Mine with text "Mine" select index 1 and return
	 * "Default|Mine|"; an empty text matches every entry and selects index 0.
	 */
	private static String select(Window window, String list, String text) {
		JList<?> names = find(window, list, JList.class);
		String rows = "";
		for (int i = names.getModel().getSize() - 1; i >= 0; i--) {
			rows = names.getModel().getElementAt(i) + "|" + rows;
			if (rows.startsWith(text)) {
				names.setSelectedIndex(i);
			}
		}
		return rows;
	}

	@Test
	public void templateAddedCopiedUnderAUniqueNameUsedByTheReportAndRefusedWithAFailingTag() throws Exception {
		Window wizard = SwingTestSupport.menu(application.getWindowView(), "addReportTemplate", "addReportTemplate");
		// The foreword holds a ${domain} tag, which the generated report must expand into the
		// project's address.
		next(wizard, "page0", "BLUE", "forewordText");
		type(wizard, "forewordText", "<p>Monthly ranks of ${domain}</p>");
		next(wizard, "showRankHistory", "afterwordText", "templateName");
		type(wizard, "templateName", "Mine");
		click(wizard, "finish");
		Window templates = SwingTestSupport.menu(application.getWindowView(), "reportTemplates", "reportTemplates");
		// The new template must be the last entry of the list.
		waitUntil(() -> select(templates, "reportTemplatesList", "Mine").endsWith("|Mine|"));
		// One copy pasted twice must yield "Mine (2)" and "Mine (3)", each paste taking the next
		// free number, and "Mine (2)" is left selected for the steps below.
		click(templates, "copy");
		click(templates, "paste");
		click(templates, "paste");
		waitUntil(() -> select(templates, "reportTemplatesList", "Mine (2)").endsWith("|Mine (2)|Mine (3)|"));
		click(templates, "useTemplate");
		// The template in use is marked by two spaces and a check mark after its name.
		waitUntil(() -> select(templates, "reportTemplatesList", "").contains("Mine (2)  \u2714"));
		click(templates, "edit");
		Window edit = waitForWindow("editTemplate");
		// The template text refers to an unknown tag, so ok must be refused and the error label
		// must name the tag; cancel then drops the edit, leaving the copy with its foreword.
		type(edit, "templateText", "<p>${keywordList.colour}</p>");
		click(edit, "ok");
		waitUntil(() -> find(edit, "tagError", JLabel.class).getText().contains("${keywordList.colour}"));
		click(edit, "cancel");
		ok(templates);
		// The report is generated on the event thread from the report dialog of the current tab
		// and must contain the expanded domain and a cell with the keyword.
		String report = onEdt(() -> application.getProjectsTab().getCurrentTab().createDialog(RankTrackerReportController.class).generateReport());
		assertTrue(report, report.contains("Monthly ranks of http://www.runfast.example/") && report.contains("<td>running shoes</td>"));
	}

	@Test
	public void companyAndCustomerShowInTheReportPublishedToAFolderAndAreKept() throws Exception {
		// Company and customer details open the same kind of window, named personInformation.
		Window company = SwingTestSupport.menu(application.getWindowView(), "companyInformation", "personInformation");
		type(company, "personName", "Acme Reports");
		ok(company);
		Window customer = SwingTestSupport.menu(application.getWindowView(), "customerInformation", "personInformation");
		type(customer, "personName", "Runfast Ltd");
		ok(customer);
		Window profiles = SwingTestSupport.menu(application.getWindowView(), "publishingProfiles", "publishingProfiles");
		click(profiles, "add");
		Window profile = waitForWindow("editPublishingProfile");
		type(profile, "profileName", "Reports folder");
		type(profile, "folder", new File(folder.getRoot(), "out").getPath());
		ok(profile);
		ok(profiles);
		click(SwingTestSupport.menu(application.getWindowView(), "publishReport", "publishReport"), "ok");
		File published = new File(folder.getRoot(), "out/www.runfast.example.html");
		// The file is polled for, so the test does not rely on publishing being done when the
		// click returns.
		waitUntil(published::isFile);
		String report = new String(Files.readAllBytes(published.toPath()), "UTF-8");
		assertTrue(report, report.contains("Acme Reports") && report.contains("Runfast Ltd") && report.contains("<td>running shoes</td>"));
		// A new controller that was never started still has the company name and the first
		// profile, so both were stored in the settings folder rather than held only by the running
		// program.
		RankTrackerApplicationController restarted = new RankTrackerApplicationController();
		assertEquals("Acme Reports", restarted.getCompanyInformation().getName());
		assertEquals("Reports folder", restarted.getPublishingProfilesList().get(0).getName());
	}

	@Test
	public void keywordRankingsOfTheLastCheckExportedAsCsv() throws Exception {
		Window wizard = SwingTestSupport.menu(application.getWindowView(), "exportKeywords", "export");
		// The options ask for all rows, the last check only and CSV format.
		next(wizard, "allRows", "lastCheckOnly", "csv");
		File file = new File(folder.getRoot(), "rankings.csv");
		export(wizard, file);
		List<String> lines = Files.readAllLines(file.toPath());
		assertEquals("keyword,engine,site,position,change,url,date", lines.get(0));
		// The row must hold the keyword, engine, site, latest position 2, change +3 and the
		// ranking URL; the date column is left unchecked since it is the moment the checks were
		// made.
		assertTrue(lines.get(1), lines.get(1).startsWith("running shoes,Google,http://www.runfast.example/,2,+3,http://www.runfast.example/shoes,"));
	}
}
