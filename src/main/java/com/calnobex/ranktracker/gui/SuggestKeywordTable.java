/*
 * Table of suggested keywords with a checkbox column first, followed by query, searches,
 * competition and KEI. The checkbox column has no value of its own: reads and edits go to the
 * table model's selection state.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.gui.ctable.AbstractCustomizableTable;
import com.calnobex.commons.io.searchengine.keyword.collectors.data.SuggestedKeyword;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.table.columns.SearchNumberColumnRenderer;

import java.util.Arrays;

public class SuggestKeywordTable extends AbstractCustomizableTable<SuggestedKeyword> {

	@SuppressWarnings("unchecked")
	public SuggestKeywordTable() {
		setName("suggestKeywordTable");
		// Reordering is off so that view column 0 stays the checkbox column the overrides below
		// test for.
		getTableHeader().setReorderingAllowed(false);
		// The first column's extractor returns null because getValueAt answers column 0 from the
		// selection state.
		setColumns(Arrays.asList(new Column<SuggestedKeyword>("", keyword -> null, null, null),
				new Column<SuggestedKeyword>(new RankTrackerStringKey("Keyword").getString(), SuggestedKeyword::getQuery, null, null),
				new Column<SuggestedKeyword>(new RankTrackerStringKey("Searches").getString(), SuggestedKeyword::getSearchNum, new SearchNumberColumnRenderer(), null),
				new Column<SuggestedKeyword>(new RankTrackerStringKey("Competition").getString(), SuggestedKeyword::getCompetition, new SearchNumberColumnRenderer(), null),
				new Column<SuggestedKeyword>(new RankTrackerStringKey("KEI").getString(), SuggestedKeyword::getKEI, new KEITableCellRenderer(), null)));
		getColumnModel().getColumn(0).setMaxWidth(30);
	}

	public void selectAll(boolean select) {
		getCustomizibleTableModel().selectAll(select);
	}

	/**
	 * The Boolean class makes JTable render and edit column 0 as a checkbox.
	 */
	public Class<?> getColumnClass(int column) {
		return column == 0 ? Boolean.class : super.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column) {
		return column == 0;
	}

	public Object getValueAt(int row, int column) {
		// Row indexes are converted to model indexes so sorting or filtering does not select the
		// wrong keyword.
		return column == 0 ? getCustomizibleTableModel().isSelected(convertRowIndexToModel(row)) : super.getValueAt(row, column);
	}

	/**
	 * Ignores the column, relying on isCellEditable to allow edits only in column 0.
	 */
	public void setValueAt(Object value, int row, int column) {
		getCustomizibleTableModel().setSelected(convertRowIndexToModel(row), (Boolean) value);
	}
}
