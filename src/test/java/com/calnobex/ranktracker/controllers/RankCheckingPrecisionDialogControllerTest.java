/*
 * Opens the rank checking precision dialog for a new project, sets the positions limit to 300 and
 * the method to MAX_APPROXIMATE_POSITION, then closes it with ok or cancel. Ok must store both
 * values and mark the project modified, while cancel must leave the defaults of 100 and
 * SUCCESSIVE. JUnit creates a new instance for each test, so each one gets a fresh project with
 * default settings.
 */
package com.calnobex.ranktracker.controllers;

import static com.calnobex.commons.SwingTestSupport.clickLater;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.find;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnobex.ranktracker.data.AnalyzerMethodType;
import com.calnobex.ranktracker.data.KeywordTrackingSettings;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class RankCheckingPrecisionDialogControllerTest {

	@After
	public void close() {
		disposeWindows();
	}

	private final RankTrackerProject project = new RankTrackerProject();

	private Window changeLimitAndMethod() throws Exception {
		final RankTrackerProjectPanelController tab = onEdt(() -> {
			RankTrackerApplicationController application = new RankTrackerApplicationController();
			application.start();
			application.getProjectsTab().createTab(project);
			return (RankTrackerProjectPanelController) application.getProjectsTab().getCurrentTab();
		});
		// The flag is cleared after the tab is opened, so the ok test sees it set again only if
		// the dialog set it.
		project.setModified(false);
		// The dialog is shown from a queued event-thread task that is not awaited, so the test
		// thread stays free to wait for the window and drive it.
		SwingUtilities.invokeLater(() -> tab.createDialog(RankCheckingPrecisionDialogController.class).show());
		final Window dialog = waitForWindow("rankCheckingPrecisionDialog");
		onEdt(() -> {
			// The values go only into the widgets; the tests then check whether ok or cancel
			// copies them into the project.
			find(dialog, "positionsLimitSpinner", JSpinner.class).setValue(300);
			find(dialog, "analyzerMethodComboBox", JComboBox.class).setSelectedItem(AnalyzerMethodType.MAX_APPROXIMATE_POSITION);
			return null;
		});
		return dialog;
	}

	@Test
	public void okKeepsLimitAndMethodInTheProject() throws Exception {
		final Window dialog = changeLimitAndMethod();
		clickLater(find(dialog, "ok", AbstractButton.class));
		waitUntil(() -> !dialog.isShowing());
		KeywordTrackingSettings settings = project.getKeywords().getKeywordTrackingSettings();
		assertEquals(300, settings.getKeywordsSearchLimits().getPositionsLimit());
		assertEquals(AnalyzerMethodType.MAX_APPROXIMATE_POSITION, settings.getAnalyzerMethod());
		assertTrue(project.isModified());
	}

	@Test
	public void cancelLeavesLimitAndMethodAsTheyWere() throws Exception {
		final Window dialog = changeLimitAndMethod();
		clickLater(find(dialog, "cancel", AbstractButton.class));
		waitUntil(() -> !dialog.isShowing());
		KeywordTrackingSettings settings = project.getKeywords().getKeywordTrackingSettings();
		// These are the settings a new project starts with, so cancel must have written nothing
		// back.
		assertEquals(100, settings.getKeywordsSearchLimits().getPositionsLimit());
		assertEquals(AnalyzerMethodType.SUCCESSIVE, settings.getAnalyzerMethod());
	}
}
