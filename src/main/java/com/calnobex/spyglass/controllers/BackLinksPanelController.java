package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The backlinks tab of a project: one row per backlink, with its page, anchor text and anchor URL.
 */
public class BackLinksPanelController extends PanelController {

	public static boolean i;

	private static final SpyGlassStringKey[] COLUMNS = {new SpyGlassStringKey("Page"), new SpyGlassStringKey("Anchor text"), new SpyGlassStringKey("Anchor URL")};

	private final List<AnalyzeRecord> rows = new ArrayList<AnalyzeRecord>();
	private final BackLinksTableModel model = new BackLinksTableModel();

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		JTable table = new JTable(model);
		table.setName("backlinksTable");
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		return panel;
	}

	protected void refreshData() {
		rows.clear();
		rows.addAll(((SpyGlassProject) getProvider(ProjectInfoProvider.class).getProject()).getBackLinks().getList());
		model.fireTableDataChanged();
	}

	/**
	 * Reads every row again from the project's backlinks.
	 */
	public void updateAllRows() {
		refreshData();
	}

	private class BackLinksTableModel extends AbstractTableModel {

		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return COLUMNS.length;
		}

		public String getColumnName(int column) {
			return COLUMNS[column].getString();
		}

		public Object getValueAt(int row, int column) {
			AnalyzeRecord record = rows.get(row);
			Object value = column == 0 ? record.getPage() : column == 1 ? record.getAnchorText() : record.getAnchorUrl();
			return value == null ? "" : value.toString();
		}
	}
}
