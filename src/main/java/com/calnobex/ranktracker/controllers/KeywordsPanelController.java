/*
 * Builds and drives the main keywords table of a rank tracker project. refreshData rebuilds every
 * column from the project on each refresh and reloads the rows. After keyword, KEI and searches,
 * each used search engine adds a position column, optional competitor columns and a change column.
 * Position cells get a composite renderer and editor that switch between single and multiple
 * position views by the project's tracking setting. Their popup menus open cached results or the
 * live results page. Other controllers read the selected keyword and listen to selection changes
 * through this class.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineSettings;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.ctable.AbstractCustomizableTable;
import com.calnobex.commons.gui.ctable.AbstractCustomizableTable.Column;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.searchengines.DirectSearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEnginePagination;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineQuery;
import com.calnobex.commons.io.searchengine.searchengines.WebBasedSearchEngine;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.util.os.Platform;
import com.calnobex.ranktracker.controllers.cashed.CashedResultsDialogController;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.gui.ApearingClickablePositionTableCellRenderer;
import com.calnobex.ranktracker.gui.ApearingDoubleClickablePositionTableCellRenderer;
import com.calnobex.ranktracker.gui.ClickableMultiplePositionsTableCellEditor;
import com.calnobex.ranktracker.gui.ClickablePopupTableCellEditor;
import com.calnobex.ranktracker.gui.ClickablePositionTableCellRenderer;
import com.calnobex.ranktracker.gui.ClickableTableCellRenderer;
import com.calnobex.ranktracker.gui.KEITableCellRenderer;
import com.calnobex.ranktracker.gui.PositionsCompositeTableCellEditor;
import com.calnobex.ranktracker.gui.PositionsCompositeTableCellRenderer;
import com.calnobex.ranktracker.gui.RankPopupMenu;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.table.columns.PositionColumnRenderer;
import com.calnobex.ranktracker.views.table.columns.SearchNumberColumnRenderer;
import com.calnobex.ranktracker.views.table.columns.TopDeltaColumnRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;

public class KeywordsPanelController extends PanelController {

	public static boolean stopFlag;
	public static boolean controlFlag;
	public static boolean forceHistoricalCheck;

	/**
	 * One table per controller, kept across refreshes; only its columns and data are replaced.
	 */
	private final AbstractCustomizableTable<Keyword> table = new AbstractCustomizableTable<Keyword>() {
	};

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		table.setName("keywordsTable");
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		return panel;
	}

	protected void refreshData() {
		RankTrackerProject project = (RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject();
		// Read once per refresh, and every renderer and editor built below captures this value, so
		// a changed setting takes effect only at the next refreshData.
		boolean multiplePositions = project.getKeywords().getKeywordTrackingSettings().isTrackMultiplePositions();
		List<Column<Keyword>> columns = new ArrayList<Column<Keyword>>();
		columns.add(new Column<Keyword>(new RankTrackerStringKey("Keyword").getString(), Keyword::getQuery, null, null));
		columns.add(new Column<Keyword>(new RankTrackerStringKey("KEI").getString(), keyword -> keyword.getKEI().getKEI(), new KEITableCellRenderer(), null));
		columns.add(new Column<Keyword>(new RankTrackerStringKey("Searches").getString(), keyword -> keyword.getKEI().getSearchNum(), new SearchNumberColumnRenderer(), null));
		// Columns follow the project's engine order: engines A and B with competitor C shown give
		// A, A C, A change, B, B C, B change after the three fixed columns.
		for (SearchEngineType engine : project.getUseSearchEngineList().getSearchEngineTypes()) {
			// Each engine gets its own editors and popup menus, so menu actions know which engine
			// they act on.
			TableCellEditor single = new RankPopupEditor(engine, new RankPopupMenu());
			TableCellEditor multiple = new MultiplePositionsEditor(engine, new RankPopupMenu());
			// The renderers wrap the same editors, so the cell's display and its click handling
			// come from the same objects.
			PositionsCompositeTableCellRenderer renderer = new PositionsCompositeTableCellRenderer(new ApearingClickablePositionTableCellRenderer(single),
					new ApearingDoubleClickablePositionTableCellRenderer(multiple)) {
				// Returns the same answer for every cell: the multiple-positions renderer whenever
				// multiple positions are tracked, whatever the row and column.
				public boolean isMultipleTableCellRenderer(JTable table, int row, int column) {
					return multiplePositions;
				}
			};
			PositionsCompositeTableCellEditor editor = new PositionsCompositeTableCellEditor(single, multiple) {
				public boolean isMultipleTableCellEditor(JTable table, int row, int column) {
					return multiplePositions;
				}
			};
			columns.add(new Column<Keyword>(engine.getName(), keyword -> keyword.getPosition(engine), renderer, editor));
			for (Competitor competitor : project.getCompetitorsList()) {
				// A competitor column appears only when showing competitors is on and that
				// competitor is enabled.
				if (project.isShowCompetitors() && competitor.isEnable()) {
					columns.add(new Column<Keyword>(engine.getName() + " " + competitor.getShortName(), keyword -> keyword.getPosition(engine, competitor), new PositionColumnRenderer(), null));
				}
			}
			// Change column; the cell is empty when the keyword has no position for this engine.
			columns.add(new Column<Keyword>(new RankTrackerStringKey("{0} change").getString(new Object[] {engine.getName()}), keyword -> {
				KeywordPosition position = keyword.getPosition(engine);
				return position == null ? null : position.getTopDelta();
			}, new TopDeltaColumnRenderer(), null));
		}
		table.setColumns(columns);
		table.getCustomizibleTableModel().setData(project.getKeywords().getKeywordsList().getList());
	}

	/**
	 * Opens in the browser the engine's results page that should contain the keyword's last
	 * position. The engine from SearchEngineList must be a DirectSearchEngine for the cast to
	 * succeed.
	 */
	void openResultsPage(Keyword keyword, SearchEngineType engine) throws IOException {
		RankTrackerProject project = (RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject();
		SearchEngineSettings settings = new SearchEngineSettings(getApplicationController().getParameters(), project);
		WebBasedSearchEngine.WebBasedSearchEngineParser parser = ((DirectSearchEngine) SearchEngineList.getInstance().get(settings, engine)).getQueryParser();
		KeywordPosition position = keyword.getPosition(engine);
		// Zero-based page number: with 10 results per page, position 25 gives (25 - 1) / 10 = 2,
		// the third page. No position, or a not-found position, opens page 0.
		int page = position == null || KeywordPosition.isPositionNotFound(position.getPosition()) ? 0 : (position.getPosition() - 1) / SearchEnginePagination.MIN.getPerPage(parser.getLinksPerPage());
		boolean universal = project.getKeywords().getKeywordTrackingSettings().isUseUniversalSearch();
		Platform.openURL(parser.getSearchQueryURL(new SearchEngineQuery.Keyword(keyword.getQuery(), SearchEnginePagination.MIN, page, universal)).toString());
	}

	/**
	 * Wires one engine's popup menu. The row is read through the supplier when an item is clicked,
	 * because the editor only records the row when a cell is activated.
	 */
	private void initRankPopupMenu(RankPopupMenu menu, SearchEngineType engine, IntSupplier row) {
		menu.getCashedResultsMenuItem().addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				Keyword keyword = table.getCustomizibleTableModel().getRow(row.getAsInt());
				// The position passed is the keyword's current one for this engine; the table is
				// invalidated after show returns, so any change made in the dialog appears.
				createDialog(CashedResultsDialogController.class).show(engine, keyword, null, keyword.getPosition(engine));
				invalidateData();
			}
		});
		// IOException from building or opening the URL goes to the error-proof listener instead of
		// escaping the event thread.
		menu.getBrowserMenuItem().addActionListener(new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) throws IOException {
				openResultsPage(table.getCustomizibleTableModel().getRow(row.getAsInt()), engine);
			}
		});
	}

	private class RankPopupEditor extends ClickablePopupTableCellEditor {
		/**
		 * Row of the last activated cell, read later by this editor's menu actions.
		 */
		private int row;

		RankPopupEditor(SearchEngineType engine, RankPopupMenu menu) {
			super(menu);
			initRankPopupMenu(menu, engine, () -> row);
		}

		protected ClickableTableCellRenderer createRenderer(TableCellEditor editor) {
			ClickableTableCellRenderer renderer = new ClickablePositionTableCellRenderer(editor);
			renderer.setOpenVisible(true);
			return renderer;
		}

		public void actionPerformed(JTable table, ActionEvent event, int row, int column) {
			// Stored before delegating, so a popup shown by the super call already sees the right
			// row.
			this.row = row;
			super.actionPerformed(table, event, row, column);
		}
	}

	private class MultiplePositionsEditor extends ClickableMultiplePositionsTableCellEditor {
		private final SearchEngineType engine;
		private int row;

		MultiplePositionsEditor(SearchEngineType engine, RankPopupMenu menu) {
			// This controller is handed to the base editor together with the menu.
			super(KeywordsPanelController.this, menu);
			this.engine = engine;
			initRankPopupMenu(menu, engine, () -> row);
		}

		public SearchEngineType getSearchEngineType(JTable table, int column, int row) {
			return engine;
		}

		/**
		 * Uses the row index directly on the model, the same way the popup menu actions do.
		 */
		public Keyword getKeyword(JTable table, int column, int row) {
			return KeywordsPanelController.this.table.getCustomizibleTableModel().getRow(row);
		}

		public void actionPerformed(JTable table, ActionEvent event, int row, int column) {
			this.row = row;
			super.actionPerformed(table, event, row, column);
		}
	}

	public Keyword getSelectedKeyword() {
		int row = table.getSelectedRow();
		// getSelectedRow returns -1 with no selection, which is reported as null.
		return row < 0 ? null : table.getCustomizibleTableModel().getRow(row);
	}

	public void addSelectionListener(ListSelectionListener listener) {
		table.getSelectionModel().addListSelectionListener(listener);
	}
}
