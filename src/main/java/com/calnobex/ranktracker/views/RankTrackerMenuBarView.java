/*
 * Menu bar that adds a Project menu and a Rankings menu to the inherited application menus. Both
 * are inserted just before the menu that is last when they are added. Three Rankings items are
 * kept in fields for direct getters, and getMenuItem finds any other item in the two menus by
 * component name.
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.calnobex.commons.gui.locale.LocalizedMenu;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class RankTrackerMenuBarView extends ApplicationMenuBarView {

	private final JMenu rankingsMenu = new LocalizedMenu(new RankTrackerStringKey("Rankings"), "rankings");
	private final JMenuItem checkRankingsMenuItem = new LocalizedMenuItem(new RankTrackerStringKey("Check rankings"), "checkRankings");
	private final JMenuItem checkAllProjectsMenuItem = new LocalizedMenuItem(new RankTrackerStringKey("Check all projects"), "checkAllProjects");
	private final JMenuItem rankCheckingPrecisionMenuItem = new LocalizedMenuItem(new RankTrackerStringKey("Rank checking precision"), "rankCheckingPrecision");
	private final JMenu projectMenu = new LocalizedMenu(new RankTrackerStringKey("Project"), "project");

	public RankTrackerMenuBarView(Controller controller) {
		super(controller);
		rankingsMenu.add(checkRankingsMenuItem);
		rankingsMenu.add(checkAllProjectsMenuItem);
		rankingsMenu.addSeparator();
		rankingsMenu.add(rankCheckingPrecisionMenuItem);
		rankingsMenu.addSeparator();
		rankingsMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Keyword position chart"), "positionChart"));
		rankingsMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Visibility chart"), "visibilityChart"));
		projectMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Competitors"), "competitors"));
		projectMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Search engines"), "searchEngines"));
		projectMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("KEI settings"), "keiSettings"));
		projectMenu.addSeparator();
		projectMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Remove results in a date range"), "removeResults"));
		// Each insertion uses the current count minus one. With n menus, Project goes to index n -
		// 1, and then Rankings goes to index n. Both end up before the same last menu, in the
		// order Project, Rankings.
		add(projectMenu, getMenuCount() - 1);
		add(rankingsMenu, getMenuCount() - 1);
		// Items added after the menus are already on the bar still appear, because the same JMenu
		// objects are filled in.
		projectMenu.addSeparator();
		projectMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Suggest keywords"), "suggestKeywords"));
		projectMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Update KEI"), "updateKEI"));
		projectMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Update visits"), "updateVisits"));
		projectMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Google Analytics account"), "googleAnalytics"));
		projectMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Search engine API keys"), "searchEngineAPIKeys"));
		rankingsMenu.add(new LocalizedMenuItem(new RankTrackerStringKey("Visits graph"), "visitsGraph"));
	}

	public JMenuItem getCheckRankingsMenuItem() {
		return checkRankingsMenuItem;
	}

	public JMenuItem getCheckAllProjectsMenuItem() {
		return checkAllProjectsMenuItem;
	}

	public JMenuItem getRankCheckingPrecisionMenuItem() {
		return rankCheckingPrecisionMenuItem;
	}

	/**
	 * Searches Project first and then Rankings, comparing against each component's getName().
	 * Separators and unnamed components do not match. A null name throws NullPointerException, and
	 * an unmatched name returns null. A matching component is cast to JMenuItem.
	 */
	public JMenuItem getMenuItem(String name) {
		for (JMenu menu : new JMenu[] {projectMenu, rankingsMenu}) {
			for (Component item : menu.getMenuComponents()) {
				if (name.equals(item.getName())) {
					return (JMenuItem) item;
				}
			}
		}
		return null;
	}
}
