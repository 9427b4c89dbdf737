/*
 * Builds a panel with a quick search field and filters the provided customizable table as the text
 * changes. Each edit runs filter. It finds the table through the CustomizableTableInfoProvider and
 * installs a new row sorter that keeps rows where any cell contains the text, ignoring case.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.controllers;

import com.calnobex.commons.gui.ctable.CustomizableTableInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.FlowLayout;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class QuickSearchLayinController extends PanelController {

	/**
	 * One field lives as long as the controller, so its text stays across calls to filter.
	 */
	private final JTextField searchField = new LocalizedTextField(new CommonsStringKey("Quick search"), "quickSearch");

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new FlowLayout(FlowLayout.LEFT));
		searchField.setColumns(20);
		// All three document events, attribute changes included, run the filter again.
		searchField.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				filter();
			}

			public void removeUpdate(DocumentEvent e) {
				filter();
			}

			public void changedUpdate(DocumentEvent e) {
				filter();
			}
		});
		panel.add(new LocalizedLabel(new CommonsStringKey("Quick search:")));
		panel.add(searchField);
		return panel;
	}

	/**
	 * Looks the table up on every call, then builds a new sorter over its current model.
	 */
	@SuppressWarnings("unchecked")
	private void filter() {
		JTable table = getProvider(CustomizableTableInfoProvider.class).getCustomizableTable();
		// A fresh sorter replaces whatever sorter the table had, so its sort keys start empty
		// again.
		TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(table.getModel());
		// Pattern.quote makes the text literal, so characters such as . or * match only
		// themselves, and (?i) ignores case. regexFilter uses find over every column, so a match
		// anywhere keeps the row, and empty text keeps every row.
		sorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(searchField.getText())));
		table.setRowSorter(sorter);
	}
}
