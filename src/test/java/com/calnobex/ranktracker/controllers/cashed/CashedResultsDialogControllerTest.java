/*
 * Runs a rank check for two keywords against a local search server, then opens the cached results
 * viewer from the Google cell of the keyword table. The viewer must show the cached page for the
 * first query and, for the second, a placeholder drawn in the inactive text-field colour. The real
 * mouse is moved over the cell with a Robot, so the table's cell editor exists before its button
 * is clicked. stop disposes the windows and stops the search server after the test.
 */
package com.calnobex.ranktracker.controllers.cashed;

import static com.calnobex.commons.SwingTestSupport.*;
import static com.calnobex.commons.SwingTestSupport.disposeWindows;

import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.ranktracker.controllers.RankTrackerApplicationController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import searchserver.SearchServer;

public class CashedResultsDialogControllerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private SearchServer server;

	@After
	public void stop() {
		disposeWindows();
		server.stop();
	}

	/**
	 * Depth-first search that returns the component itself if it is a button, otherwise the first
	 * button among its children in order, or null; once a button is found, the loop keeps it and
	 * makes no further recursive calls.
	 */
	private static AbstractButton button(Component component) {
		AbstractButton found = component instanceof AbstractButton ? (AbstractButton) component : null;
		for (Component child : ((Container) component).getComponents()) {
			found = found == null ? button(child) : found;
		}
		return found;
	}

	@Test
	public void theMenuShowsThePageTheCheckCachedOrThePlaceholder() throws Exception {
		server = startSearchServer(folder.getRoot());
		RankTrackerProject project = new RankTrackerProject();
		project.setDomain(new UnicodeURL("http://www.runfast.example/"));
		for (String query : new String[] {"running shoes", "sale"}) {
			project.getKeywords().getKeywordsList().add(new Keyword(project.getKeywords().getKeywordsList(), query));
		}
		Window frame = onEdt(() -> {
			RankTrackerApplicationController application = new RankTrackerApplicationController();
			application.start();
			application.getProjectsTab().createTab(project);
			// Called after the tab is created so the buttons reflect the open project before
			// checkRankings is clicked.
			application.getProjectsTab().setButtonsEnabled();
			return application.getWindowView();
		});
		clickLater(find(frame, "checkRankings", AbstractButton.class));
		Window wizard = waitForWindowWith("finish");
		// Finish becomes enabled only after the wizard is ready, so the click waits for it.
		waitUntil(() -> find(wizard, "finish", AbstractButton.class).isEnabled());
		clickLater(find(wizard, "finish", AbstractButton.class));
		JTable table = find(frame, "keywordsTable", JTable.class);
		int column = onEdt(() -> table.getColumnModel().getColumnIndex("Google"));
		// The cell's top-left corner is converted to screen coordinates, and the Robot then moves
		// the pointer 5 pixels inside the cell.
		Point cell = onEdt(() -> {
			Point point = table.getCellRect(0, column, false).getLocation();
			SwingUtilities.convertPointToScreen(point, table);
			return point;
		});
		new Robot().mouseMove(cell.x + 5, cell.y + 5);
		// Retried until the table reports the pointer over it and editCellAt(0, column) succeeds,
		// which puts the cell's editor component in place.
		waitUntil(() -> table.getMousePosition() != null && table.editCellAt(0, column));
		clickLater(onEdt(() -> button(table.getEditorComponent())));
		// The first button in the cell editor opens a window, and that window's button with an
		// empty name is clicked, after which the viewer with queryComboBox is awaited.
		clickLater(find(waitForWindowWith(""), "", AbstractButton.class));
		Window viewer = waitForWindowWith("queryComboBox");
		JEditorPane page = find(viewer, "page", JEditorPane.class);
		// The viewer's page is polled until the cached result page for "running shoes" has loaded.
		waitUntil(() -> page.getText().contains("SpeedyFeet Running Shoes"));
		onEdt(() -> {
			// Index 1 is "sale", the second keyword added, whose view must use the inactive
			// text-field colour written as a hex code.
			find(viewer, "queryComboBox", JComboBox.class).setSelectedIndex(1);
			return null;
		});
		waitUntil(() -> page.getText().contains(UiUtil.getHEXColorCode(UiUtil.getInactiveTextfieldColor())));
		// a query whose checks were all removed has no position to show
		onEdt(() -> {
			// The range from the epoch to now covers every check made during this test, leaving
			// the first keyword no Google positions.
			project.getKeywords().getKeywordsList().get(0).getKeywordPositionsList(SearchEngineList.GOOGLE).removeRecordDateRange(new Date(0), new Date());
			find(viewer, "queryComboBox", JComboBox.class).setSelectedIndex(0);
			return null;
		});
	}
}
