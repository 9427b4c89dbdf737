/*
 * Lays out the keyword analysis panel: a description on top, the keyword table in a scroll pane,
 * and a bottom row with the stop-word check box, a statistics label and an update button, which
 * the controller reaches through the getters. KeywordsTable keeps every density it is given, shows
 * only the ones that pass all added filters, and lets the user sort the view. ProgressRenderer
 * draws the two density columns as bars.
 */
package com.calnobex.spyglass.views;

import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.Progressable;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedMultiLineLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.spyglass.controllers.AnalyzeKeywordPanelController;
import com.calnobex.spyglass.data.KeywordsDensity;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

public class AnalyzeKeywordPanelView extends LocalizedPanel {

	private final LocalizedMultiLineLabel descriptionLabel = new LocalizedMultiLineLabel(new SpyGlassStringKey("Words of the linking pages' titles and anchor texts"));
	private final KeywordsTable table = new KeywordsTable();
	private final JCheckBox hideStopWordsCheckBox = new LocalizedCheckBox(new SpyGlassStringKey("Hide stop words"), "hideStopWords");
	private final LocalizedMultiLineLabel statsLabel = new LocalizedMultiLineLabel(new SpyGlassStringKey(""));
	private final JButton updateButton = new LocalizedButton(new SpyGlassStringKey("Update page info"), "update");

	/**
	 * A vertical gap of 6 between the rows and an 8-pixel empty margin all round; in the bottom
	 * row the label takes the space left between the check box and the button.
	 */
	public AnalyzeKeywordPanelView(AnalyzeKeywordPanelController controller) {
		super(new BorderLayout(0, 6));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		add(descriptionLabel, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		LocalizedPanel bottom = new LocalizedPanel(new BorderLayout(6, 0));
		bottom.add(hideStopWordsCheckBox, BorderLayout.WEST);
		bottom.add(statsLabel, BorderLayout.CENTER);
		bottom.add(updateButton, BorderLayout.EAST);
		add(bottom, BorderLayout.SOUTH);
	}

	public KeywordsTable getTable() {
		return table;
	}

	public JCheckBox getHideStopWordsCheckBox() {
		return hideStopWordsCheckBox;
	}

	public JButton getUpdateButton() {
		return updateButton;
	}

	public LocalizedMultiLineLabel getDescriptionLabel() {
		return descriptionLabel;
	}

	public LocalizedMultiLineLabel getStatsLabel() {
		return statsLabel;
	}

	/**
	 * An empty panel disables the table and the check box; the update button stays enabled either
	 * way.
	 */
	public void checkPanel(boolean empty) {
		table.setEnabled(!empty);
		hideStopWordsCheckBox.setEnabled(!empty);
	}

	public static class KeywordsTable extends JTable {
		/**
		 * COLUMNS and NAMES are parallel: a column index picks both the field read from a row and
		 * the key of its header.
		 */
		private static final Field<?, ?>[] COLUMNS = { KeywordsDensity.KEYWORD, KeywordsDensity.TITLE_DENSITY, KeywordsDensity.ANCHOT_TEXT_DENSITY };
		private static final String[] NAMES = { "Keyword", "In titles", "In anchor texts" };

		/**
		 * data holds every density given; rows holds, in data's order, the subset that passed the
		 * filters, and the model shows rows.
		 */
		private final List<KeywordsDensity> data = new ArrayList<KeywordsDensity>();
		private final List<KeywordsDensity> rows = new ArrayList<KeywordsDensity>();
		private final List<KeywordsDensity.Acceptor> filters = new ArrayList<KeywordsDensity.Acceptor>();
		private final AbstractTableModel model = new AbstractTableModel() {
			public int getRowCount() {
				return rows.size();
			}

			public int getColumnCount() {
				return COLUMNS.length;
			}

			public String getColumnName(int column) {
				return new SpyGlassStringKey(NAMES[column]).getString();
			}

			public Class<?> getColumnClass(int column) {
				// Column 0 is text; columns 1 and 2 report Progressable, so the table draws them
				// with ProgressRenderer.
				return column == 0 ? String.class : Progressable.class;
			}

			public Object getValueAt(int row, int column) {
				return COLUMNS[column].getObject(rows.get(row));
			}
		};

		KeywordsTable() {
			setModel(model);
			TableRowSorter<AbstractTableModel> sorter = new TableRowSorter<AbstractTableModel>(model);
			// The density columns sort by their integer count, not by percent; column 0 keeps the
			// sorter's default comparison for its class.
			Comparator<Progressable.DoubleIntProgressable> byCount = new Comparator<Progressable.DoubleIntProgressable>() {
				public int compare(Progressable.DoubleIntProgressable left, Progressable.DoubleIntProgressable right) {
					return Integer.compare(left.getCount(), right.getCount());
				}
			};
			sorter.setComparator(1, byCount);
			sorter.setComparator(2, byCount);
			setRowSorter(sorter);
			setDefaultRenderer(Progressable.class, new ProgressRenderer());
		}

		/**
		 * Copies the elements into data, so later changes to the caller's list don't show until
		 * setData is called again.
		 */
		public void setData(List<KeywordsDensity> densities) {
			data.clear();
			data.addAll(densities);
			refilter();
		}

		/**
		 * With refilter false, the new filter takes effect only at the next refilter or setData
		 * call, so several filters can be added before a single pass.
		 */
		public void addAdditionalFilter(KeywordsDensity.Acceptor filter, boolean refilter) {
			filters.add(filter);
			if (refilter) {
				refilter();
			}
		}

		/**
		 * A density is shown only when every filter accepts it; &= does not short-circuit, so each
		 * filter still sees every density. Example: filters returning true and false hide the row,
		 * and with no filters every row shows. fireTableDataChanged makes the table and sorter
		 * reread rows.
		 */
		public void refilter() {
			rows.clear();
			for (KeywordsDensity density : data) {
				boolean accepted = true;
				for (KeywordsDensity.Acceptor filter : filters) {
					accepted &= filter.accept(density);
				}
				if (accepted) {
					rows.add(density);
				}
			}
			model.fireTableDataChanged();
		}

		/**
		 * Selected view indexes are mapped to model indexes first, because the sorter can order
		 * the view differently from rows.
		 */
		public List<KeywordsDensity> getSelectedRowsValue() {
			List<KeywordsDensity> selected = new ArrayList<KeywordsDensity>();
			for (int row : getSelectedRows()) {
				selected.add(rows.get(convertRowIndexToModel(row)));
			}
			return selected;
		}
	}

	/**
	 * A single bar component is reset and returned for every cell, so it keeps no state between
	 * calls.
	 */
	private static class ProgressRenderer extends JProgressBar implements TableCellRenderer {
		ProgressRenderer() {
			setStringPainted(true);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			// value must be a DoubleIntProgressable, as columns 1 and 2 supply; the percent is
			// rounded, so 37.6 shows as 38 on the bar's default 0 to 100 scale, and the bar's text
			// comes from toString.
			Progressable.DoubleIntProgressable progress = (Progressable.DoubleIntProgressable) value;
			setValue((int) Math.round(progress.getPercent()));
			setString(progress.toString());
			return this;
		}
	}
}
