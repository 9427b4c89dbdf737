/*
 * Shows the position history of the selected keyword for the selected search engine, newest check
 * first, and lets the user delete rows. changeTableData gets the keyword and engine from the
 * KeywordDataController provider and fills the table. Removal takes the selected rows out of the
 * positions list they came from, then reloads the table and repaints the keywords panel so its
 * cells reflect the change.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.ctable.AbstractCustomizableTable;
import com.calnobex.commons.gui.ctable.AbstractCustomizableTable.Column;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordPositionsList;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JScrollPane;

public class HistoricalDataPanelController extends PanelController {

	private final AbstractCustomizableTable<KeywordPosition> table = new AbstractCustomizableTable<KeywordPosition>() {
	};
	/**
	 * The list the table was last filled from; removal acts on it. It is null when no keyword or
	 * engine is selected, so removal then does nothing.
	 */
	private KeywordPositionsList positions;

	protected LocalizedPanel createView() {
		table.setName("history");
		DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
		// Not-found positions are shown as "> n", where n comes from getNonTopReportPosition for
		// that stored value.
		table.setColumns(Arrays.asList(new Column<KeywordPosition>(new RankTrackerStringKey("Checked").getString(), position -> format.format(position.getCheckDate()), null, null),
				new Column<KeywordPosition>(new RankTrackerStringKey("Position").getString(), position -> KeywordPosition.isPositionNotFound(position.getPosition())
						? "> " + KeywordPosition.getNonTopReportPosition(position.getPosition()) : position.getPosition(), null, null),
				new Column<KeywordPosition>("URL", KeywordPosition::getURL, null, null)));
		table.setPreferredScrollableViewportSize(new Dimension(400, 120));
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.add(new JScrollPane(table));
		return panel;
	}

	protected void initController() {
		// The remove button belongs to the search engine type panel, not to this panel's own view.
		getProvider(KeywordDataController.class).getSearchEngineTypePanelController().getSearchEngineTypePanelView().getRemoveButton().addActionListener(e -> removeSelectedRecords());
	}

	public void changeTableData() {
		KeywordDataController keywordData = getProvider(KeywordDataController.class);
		Keyword keyword = keywordData.getKeyword();
		SearchEngineType type = keywordData.getSearchEngineTypePanelController().getSelectedType();
		positions = keyword == null || type == null ? null : keyword.getKeywordPositionsList(type);
		// A copy is reversed so the stored list keeps its order while the table shows the latest
		// check at the top; with no keyword or engine the table is emptied.
		List<KeywordPosition> rows = positions == null ? new ArrayList<KeywordPosition>() : new ArrayList<KeywordPosition>(positions.getList());
		Collections.reverse(rows);
		table.getCustomizibleTableModel().setData(rows);
	}

	private void removeSelectedRecords() {
		List<KeywordPosition> selected = new ArrayList<KeywordPosition>();
		for (int row : table.getSelectedRows()) {
			selected.add(table.getCustomizibleTableModel().getRow(row));
		}
		// Nothing is reloaded unless removeAll reports a change, for example when no rows were
		// selected.
		if (positions != null && positions.removeAll(selected)) {
			changeTableData();
			getProvider(KeywordDataController.class).getKeywordsPanel().getView().repaint();
		}
	}
}
