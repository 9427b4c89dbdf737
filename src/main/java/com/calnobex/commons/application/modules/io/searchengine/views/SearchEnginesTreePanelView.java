/*
 * A panel that shows a selectable table of search engines inside a scroll pane that fills the
 * grid-bag layout.
 */
package com.calnobex.commons.application.modules.io.searchengine.views;

import com.calnobex.commons.gui.ctable.SelectableTable;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JScrollPane;

public class SearchEnginesTreePanelView extends LocalizedPanel {

	private final SelectableTable table;

	public SearchEnginesTreePanelView(SelectableTableModel model) {
		super(new GridBagLayout());
		table = new SelectableTable(model);
		table.setName("searchEngines");
		// The scroll pane sits at column 0, row 0, spans two columns, and has full weight and BOTH
		// fill, so the table grows with the panel.
		add(new JScrollPane(table), new GridBagConstraints(0, 0, 2, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	public SelectableTable getTable() {
		return table;
	}

	/**
	 * 1 is the first grid row below the table, which occupies row 0 only.
	 */
	public int getYConst() {
		return 1;
	}
}
