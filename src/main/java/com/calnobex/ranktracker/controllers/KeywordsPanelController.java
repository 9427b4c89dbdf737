package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The keyword table of a project tab: a row per keyword, a column per search engine the project uses.
 */
public class KeywordsPanelController extends PanelController {

	public static boolean stopFlag;
	public static boolean controlFlag;
	public static boolean forceHistoricalCheck;

	private final KeywordsTableModel model = new KeywordsTableModel();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		JTable table = new JTable(model);
		table.setName("keywordsTable");
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		return panel;
	}

	protected void refreshData() {
		RankTrackerProject project = (RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject();
		model.setData(project.getKeywords().getKeywordsList().getList(), project.getUseSearchEngineList().getSearchEngineTypes());
	}

	/** The keywords with an empty position cell per engine until their rankings are checked. */
	private static class KeywordsTableModel extends AbstractTableModel {
		private List<Keyword> keywords = new ArrayList<Keyword>();
		private SearchEngineType[] engines = new SearchEngineType[0];

		void setData(List<Keyword> keywords, SearchEngineType[] engines) {
			this.keywords = new ArrayList<Keyword>(keywords);
			this.engines = engines;
			fireTableStructureChanged();
		}

		public int getRowCount() {
			return keywords.size();
		}

		public int getColumnCount() {
			return 1 + engines.length;
		}

		public String getColumnName(int column) {
			return column == 0 ? new RankTrackerStringKey("Keyword").getString() : engines[column - 1].getName();
		}

		public Object getValueAt(int row, int column) {
			return column == 0 ? keywords.get(row).getQuery() : null;
		}
	}
}
