/*
 * Checks the programs' command-line handling and their scheduled tasks. Rank tracker and Backlink
 * analyser controllers run executeCommands with an argument array on the event thread, with
 * settings and the scheduler file kept in a temporary folder. One test walks the add and edit task
 * dialogs, reads the written scheduler file, and reloads the program to run the task by name.
 * Another test computes next run times across frequency types and start times.
 */
package com.calnobex.commons.application.modules.commands;

import static com.calnobex.commons.SwingTestSupport.click;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.next;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.start;
import static com.calnobex.commons.SwingTestSupport.startSearchServer;
import static com.calnobex.commons.SwingTestSupport.type;
import static com.calnobex.commons.SwingTestSupport.useSettingsFile;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.waitForWindowWith;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfile;
import com.calnobex.commons.application.modules.scheduler.controllers.ScheduledTasksListPanelController;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings;
import com.calnobex.commons.application.modules.scheduler.data.ScheduledTaskSettings.FrequencyType;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.spyglass.controllers.SpyGlassApplicationController;
import com.calnobex.spyglass.data.SpyGlassProject;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JList;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import searchserver.SearchServer;

public class CommandsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File project;
	private File reports;
	/**
	 * Set by the overridden shutdown of the Rank tracker controller, so the test can see that the
	 * command ended the program.
	 */
	private boolean ended;

	@Before
	public void settings() throws Exception {
		useSettingsFile(folder.getRoot());
		System.setProperty("systemSchedulerFile", new File(folder.getRoot(), "scheduler").getPath());
		project = new File(folder.getRoot(), "runfast.sgp");
		reports = folder.newFolder("reports");
	}

	@After
	public void stop() {
		disposeWindows();
	}

	@Test
	public void checkKeywordsCommandSavesTheRankingsAndEnds() throws Exception {
		// The local search server answers the ranking queries; it is stopped in the finally block
		// even when the command throws.
		SearchServer server = startSearchServer(folder.newFolder("cache"));
		RankTrackerProject runfast = new RankTrackerProject();
		runfast.setDomain(new UnicodeURL("http://www.runfast.example/"));
		// The keyword is built with the list it is added to, giving the project exactly one
		// keyword.
		runfast.getKeywords().getKeywordsList().add(new Keyword(runfast.getKeywords().getKeywordsList(), "trail running"));
		Database.save(runfast, project);
		try {
			run(new RankTrackerApplicationController() {
				public void shutdown(int status) {
					ended = true;
				}
			}, "", project.getPath());
		} finally {
			server.stop();
		}
		runfast = (RankTrackerProject) new Database(null, project).getRootRecord(RankTrackerProject.class);
		// Rank 1 in Google must have been stored for that single keyword and read back from the
		// saved file.
		assertEquals(1, runfast.getKeywords().getKeywordsList().get(0).getPosition(SearchEngineList.GOOGLE).getPosition());
		assertTrue(ended);
	}

	/**
	 * Starts a Backlink analyser controller on a saved project whose shutdown does nothing, and
	 * adds a publishing profile that writes into the reports folder.
	 */
	private SpyGlassApplicationController spyGlass() throws Exception {
		SpyGlassProject runfast = new SpyGlassProject();
		runfast.setDomain(new UnicodeURL("http://www.runfast.example/"));
		SpyGlassApplicationController application = start(() -> new SpyGlassApplicationController() {
			public void shutdown(int status) {
			}
		}, runfast, project);
		PublishingProfile profile = new PublishingProfile(null);
		profile.setName("Folder");
		profile.setFolder(reports.getPath());
		application.getPublishingProfilesList().add(profile);
		return application;
	}

	private static void run(ApplicationControllerImpl<?> application, String... args) throws Exception {
		onEdt(() -> {
			application.executeCommands(args);
			return null;
		});
	}

	private static void tick(Window window, String table) throws Exception {
		onEdt(() -> {
			// Sets column 0 of row 0 to true, ticking the first project or profile in that wizard
			// table.
			find(window, table, JTable.class).setValueAt(true, 0, 0);
			return null;
		});
	}

	@Test
	public void reportCommandPublishesTheProjectsReport() throws Exception {
		run(spyGlass(), "", project.getPath());
		assertTrue(new String(Files.readAllBytes(reports.listFiles()[0].toPath()), "UTF-8").contains("www.runfast.example"));
	}

	@Test
	public void taskAddedEditedKeptAndRunByItsNameWhileEnabled() throws Exception {
		SpyGlassApplicationController application = spyGlass();
		ScheduledTaskSettings other = new ScheduledTaskSettings(null);
		other.setName("Other");
		// An existing task named "Other" makes the later rename to that name clash, and puts the
		// new task at index 1.
		ScheduledTasksListPanelController.getScheduledTasks(application).add(other);
		click(application.getWindowView(), "scheduledTasks");
		Window list = waitForWindow("scheduledTasksDialog");
		click(list, "add");
		Window wizard = waitForWindow("addScheduledTask");
		next(wizard, "taskName");
		type(wizard, "taskName", "Weekly report");
		next(wizard, "weekly");
		click(wizard, "weekly");
		click(waitForWindowWith("day1"), "day1");
		next(wizard, "taskProjects");
		tick(wizard, "taskProjects");
		next(wizard, "taskProfiles");
		tick(wizard, "taskProfiles");
		click(wizard, "finish");
		waitUntil(() -> !wizard.isShowing());
		onEdt(() -> {
			// Index 1 is the task just added by the wizard, after "Other".
			find(list, "scheduledTasks", JList.class).setSelectedIndex(1);
			return null;
		});
		click(list, "edit");
		Window edit = waitForWindow("editScheduledTask");
		type(edit, "taskName", "Other");
		click(edit, "ok");
		// The duplicate name raises a message; dismissing it leaves the edit dialog open for a
		// second name.
		click(waitForWindowWith("OptionPane.button"), "OptionPane.button");
		type(edit, "taskName", "Weekly");
		click(edit, "ok");
		waitUntil(() -> !edit.isShowing());
		click(list, "ok");
		waitUntil(() -> !list.isShowing());
		String line = Files.readAllLines(new File(folder.getRoot(), "scheduler").toPath()).get(1);
		assertTrue(line, line.startsWith("Backlink analyser\tWeekly\t") && line.endsWith(" '' '' '' 'Weekly'"));
		// Disposing the windows and starting again makes the tasks come from what was saved, not
		// from the open dialog.
		stop();
		application = spyGlass();
		ScheduledTaskSettings task = ScheduledTasksListPanelController.getScheduledTasks(application).get(1);
		assertEquals(FrequencyType.WEEKLY, task.getFrequencyType());
		// The task is found by its name in the fourth argument; enabled, it publishes one report,
		// which is then deleted.
		run(application, "", "", "", "Weekly");
		assertTrue(reports.listFiles()[0].delete());
		task.setEnable(false);
		run(application, "", "", "", "Weekly");
		// With the task disabled, the same command writes nothing.
		assertEquals(0, reports.listFiles().length);
	}

	@Test
	public void nextRunIsTheFirstTimeOfTheFrequencyAfterNow() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		ScheduledTaskSettings task = new ScheduledTaskSettings(null);
		task.getDaysOfWeek()[1] = true;
		task.setDayOfMonth(31);
		// The entries pair with run: runs 0 to 3 use the first start time and runs 4 to 7 the
		// second, while run % 4 cycles the frequency types twice; the null expects the fourth type
		// to give no next run from the first start time.
		String[] expected = {"2026-04-16 09:30", "2026-04-20 09:30", "2026-05-31 09:30", null, "2026-05-01 08:00", "2026-05-04 08:00", "2026-05-31 08:00", "2026-05-01 08:00"};
		for (int run = 0; run < expected.length; run++) {
			task.setStartTime(format.parse(run < 4 ? "2026-01-31 09:30" : "2026-05-01 08:00"));
			task.setFrequencyType(FrequencyType.values()[run % 4]);
			Date next = task.getNextRunTime(format.parse("2026-04-15 12:00"));
			assertEquals(expected[run], next == null ? null : format.format(next));
		}
	}
}
