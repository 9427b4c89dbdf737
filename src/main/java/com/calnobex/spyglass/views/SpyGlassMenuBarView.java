/*
 * Builds the application's menus on top of ApplicationMenuBarView: three new-project items go into
 * the first menu, an Edit menu and four more menus follow it, and entries are added to the
 * settings popup. Every item is made by fill, registered in items under its command name and
 * handed out by the getters. Items marked as project items are enabled and disabled together with
 * the save-project item.
 */
package com.calnobex.spyglass.views;

import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.calnobex.commons.gui.locale.LocalizedMenu;
import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.spyglass.controllers.SpyGlassMenuBarController;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class SpyGlassMenuBarView extends ApplicationMenuBarView {

	/**
	 * Maps each command name to its item for the getters; a repeated command name would replace
	 * the earlier item.
	 */
	private final Map<String, JMenuItem> items = new HashMap<String, JMenuItem>();
	/**
	 * Items whose entry begins with an asterisk; they follow the save-project item's enabled
	 * state.
	 */
	private final List<JMenuItem> projectItems = new ArrayList<JMenuItem>();
	private final JMenu editMenu = new LocalizedMenu(new SpyGlassStringKey("Edit"), "edit");

	public SpyGlassMenuBarView(SpyGlassMenuBarController controller) {
		super(controller);
		// Inserted from index 1 of the first menu's popup, so they come after its first entry.
		fill(getMenu(0).getPopupMenu(), 1, "New bunch of projects...|newBunchProjects", "New project by analysing backlinks...|newProjectAnalyseBacklinks",
				"New project by importing backlinks...|newProjectImportBacklinks");
		// Menu positions 1 to 5 are filled in order: Edit, then the backlinks, project, workspaces
		// and reports menus.
		add(editMenu, 1);
		add(fill(new LocalizedMenu(new SpyGlassStringKey("Backlinks"), "backlinks"), 0, "*Update selected rows|updateSelectedRows",
				"*Update table rows|updateTableRows", "*Update all rows|updateAllRows", "*Update project|updateProject", "-",
				"*Analyze selected backlinks|analyzeSelected", "*Analyze backlinks of the project|analyzeBacklinks",
				"*Analyze backlinks of the table|analyzeTable", "-", "*Import CSV...|importCSV", "*Import webmaster-tools CSV...|importGWT",
				"*Export backlinks...|exportBacklinks"), 2);
		add(fill(new LocalizedMenu(new SpyGlassStringKey("Project"), "project"), 0, "*Customer information...|customerInformation",
				"*Compare projects...|compareProjects", "*Events...|events", "-", "*Ranking factors...|rankingFactors",
				"*Domain ranking factors...|domainRankingFactors", "*Popularity settings...|popularitySettings", "*Search engines...|useSearchEngines",
				"*Google Analytics account...|googleAnalytics"), 3);
		add(fill(new LocalizedMenu(new SpyGlassStringKey("Workspaces"), "workspaces"), 0, "*Backlinks table...|backlinksWorkspaces",
				"*Compared domains table...|compareDomainsWorkspaces", "*Comparison tab...|compareTabWorkspaces"), 4);
		add(fill(new LocalizedMenu(new SpyGlassStringKey("Reports"), "reports"), 0, "Company information...|companyInformation",
				"Publishing profiles...|publishingProfiles", "Report templates...|reportTemplates", "Export templates...|exportTemplates"), 5);
		// The settings popup is found as the parent of the base class's miscellaneous settings
		// item, so that item must already sit in a popup.
		JMenuItem misc = getSettingsMenuItem("miscellaneousSettings");
		JPopupMenu settings = (JPopupMenu) misc.getParent();
		// Manage tags goes in at the index of the scheduled tasks item, just before it. misc's
		// index is read after that insertion, so it already counts it, and the next four entries
		// land right after misc.
		fill(settings, settings.getComponentIndex(getSettingsMenuItem("scheduledTasks")), "*Manage tags|tags");
		fill(settings, settings.getComponentIndex(misc) + 1, "Miscellaneous settings|miscSettings", "Search engine API keys...|searchEngineAPIKeys",
				"Stop words...|stopWords", "Default ranking factors...|defaultRankingFactors");
		// The listener runs only when the save item's enabled flag changes, so project items keep
		// their initial state until the first change; any new value other than TRUE disables them.
		getSaveProjectMenuItem().addPropertyChangeListener("enabled", e -> {
			for (JMenuItem item : projectItems) {
				item.setEnabled(Boolean.TRUE.equals(e.getNewValue()));
			}
		});
	}

	/**
	 * Inserts entries into menu from position at onward, keeping their order, and returns menu so
	 * calls can be nested in add. An entry "-" becomes a separator; any other entry is
	 * "label|command", where a leading asterisk marks a project item. Example: "*Events...|events"
	 * yields an item labelled "Events..." with command "events", registered in both items and
	 * projectItems.
	 */
	private <M extends JComponent> M fill(M menu, int at, String... entries) {
		for (String entry : entries) {
			if (entry.equals("-")) {
				menu.add(new JPopupMenu.Separator(), at++);
				continue;
			}
			// Every asterisk is removed before splitting; an entry without a bar has no parts[1]
			// and throws.
			String[] parts = entry.replace("*", "").split("\\|");
			JMenuItem item = new LocalizedMenuItem(new SpyGlassStringKey(parts[0]), parts[1]);
			items.put(parts[1], item);
			// The check uses the raw entry, because parts no longer contains the asterisk.
			if (entry.startsWith("*")) {
				projectItems.add(item);
			}
			menu.add(item, at++);
		}
		return menu;
	}

	public JMenu getEditMenu() {
		return editMenu;
	}

	/**
	 * Each getter returns the item that fill registered under one command name, or null if no
	 * entry used that name.
	 */
	public JMenuItem getCustomerInfoMenuItem() {
		return items.get("customerInformation");
	}

	public JMenuItem getManageCompareProjectsMenuItem() {
		return items.get("compareProjects");
	}

	public JMenuItem getSearchEnginesAPIKeysMenuItem() {
		return items.get("searchEngineAPIKeys");
	}

	public JMenuItem getAnalyzeSelectedMenuItem() {
		return items.get("analyzeSelected");
	}

	public JMenuItem getAnalyzeAllInProjectMenuItem() {
		return items.get("analyzeBacklinks");
	}

	public JMenuItem getAnalyzeAllInWorkspaceMenuItem() {
		return items.get("analyzeTable");
	}

	public JMenuItem getUpdateSelectedRowsMenuItem() {
		return items.get("updateSelectedRows");
	}

	public JMenuItem getUpdateTableRowsMenuItem() {
		return items.get("updateTableRows");
	}

	public JMenuItem getUpdateProjectRowsMenuItem() {
		return items.get("updateAllRows");
	}

	public JMenuItem getUpdateProjectMenuItem() {
		return items.get("updateProject");
	}

	public JMenuItem getExportBackLinksMenuItem() {
		return items.get("exportBacklinks");
	}

	public JMenuItem getManageWorkspacesMenuItem() {
		return items.get("backlinksWorkspaces");
	}

	public JMenuItem getCompareDomainsWorkspaceMenuItem() {
		return items.get("compareDomainsWorkspaces");
	}

	public JMenuItem getCompareTabWorkspaceMenuItem() {
		return items.get("compareTabWorkspaces");
	}

	public JMenuItem getManageTagsMenuItem() {
		return items.get("tags");
	}

	public JMenuItem getManageEventsMenuItem() {
		return items.get("events");
	}

	public JMenuItem getMiscellaneousSettingsMenuItem() {
		return items.get("miscSettings");
	}

	public JMenuItem getSearchEngineFactorsMenuItem() {
		return items.get("rankingFactors");
	}

	public JMenuItem getDomainRankingFactorsMenuItem() {
		return items.get("domainRankingFactors");
	}

	public JMenuItem getPopularitySettingsMenuItem() {
		return items.get("popularitySettings");
	}

	public JMenuItem getUseSearchEngineMenuItem() {
		return items.get("useSearchEngines");
	}

	public JMenuItem getEditStopWordsMenuItem() {
		return items.get("stopWords");
	}

	public JMenuItem getCompanyInfoMenuItem() {
		return items.get("companyInformation");
	}

	public JMenuItem getPublishingProfilesMenuItem() {
		return items.get("publishingProfiles");
	}

	public JMenuItem getReportTemplatesMenuItem() {
		return items.get("reportTemplates");
	}

	public JMenuItem getExportTemplatesMenuItem() {
		return items.get("exportTemplates");
	}

	public JMenuItem getGoogleAnalyticsSettingsMenuItem() {
		return items.get("googleAnalytics");
	}

	public JMenuItem getNewBunchProjectsMenuItem() {
		return items.get("newBunchProjects");
	}

	public JMenuItem getNewProjectAnalyseBasklinsMenuItem() {
		return items.get("newProjectAnalyseBacklinks");
	}

	public JMenuItem getNewProjectImportBacklinksMenuItem() {
		return items.get("newProjectImportBacklinks");
	}

	public JMenuItem getImportCSVMenuItem() {
		return items.get("importCSV");
	}

	public JMenuItem getImportGWTMenuItem() {
		return items.get("importGWT");
	}

	public JMenuItem getDefaultRankingFactorsMenuItem() {
		return items.get("defaultRankingFactors");
	}
}
