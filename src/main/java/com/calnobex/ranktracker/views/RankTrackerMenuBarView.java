package com.calnobex.ranktracker.views;

import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.calnobex.commons.gui.locale.LocalizedMenu;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The rank tracker's menu bar: the framework's File and Help, with the Rankings menu between them.
 */
public class RankTrackerMenuBarView extends ApplicationMenuBarView {

	private final JMenu rankingsMenu = new LocalizedMenu(new RankTrackerStringKey("Rankings"), "rankings");
	private final JMenuItem checkRankingsMenuItem = new LocalizedMenuItem(new RankTrackerStringKey("Check rankings"), "checkRankings");
	private final JMenuItem checkAllProjectsMenuItem = new LocalizedMenuItem(new RankTrackerStringKey("Check all projects"), "checkAllProjects");
	private final JMenuItem rankCheckingPrecisionMenuItem = new LocalizedMenuItem(new RankTrackerStringKey("Rank checking precision"), "rankCheckingPrecision");

	public RankTrackerMenuBarView(Controller controller) {
		super(controller);
		rankingsMenu.add(checkRankingsMenuItem);
		rankingsMenu.add(checkAllProjectsMenuItem);
		rankingsMenu.addSeparator();
		rankingsMenu.add(rankCheckingPrecisionMenuItem);
		add(rankingsMenu, getMenuCount() - 1);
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
}
