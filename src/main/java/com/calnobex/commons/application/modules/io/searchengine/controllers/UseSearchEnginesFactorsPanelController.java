/*
 * Shows a tickable table of ranking factor types. The subclass supplies the factors offered, and
 * an info provider supplies the UseSearchEngineFactorList that records which are used. refreshData
 * loads every offered factor and ticks those already in the list. collectData writes the ticked
 * factors back, replacing the list's contents only when they differ. Each tick change first passes
 * through testSelection, which allows everything unless a subclass overrides it.
 */
package com.calnobex.commons.application.modules.io.searchengine.controllers;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.gui.ctable.SelectableTable;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.swing.JScrollPane;

public abstract class UseSearchEnginesFactorsPanelController extends PanelController {

	public interface UseSearchEngineFactorListInfoProvider {
		UseSearchEngineFactorList getUseSearchEngineFactorList();
	}

	private final SelectableTableModel model = new SelectableTableModel() {
		public void setValueAt(Object value, int row, int column) {
			// User edits call testSelection with confirm true; a false result keeps the old tick.
			if (testSelection((SearchEngineFactorType<?>) getRecordAt(row), Boolean.TRUE.equals(value), true)) {
				super.setValueAt(value, row, column);
			}
		}
	};

	protected UseSearchEnginesFactorsPanelController(boolean unused) {
	}

	protected abstract Set<SearchEngineFactorType<? extends Comparable>> getAllPopularityAnalyzers();

	protected boolean testSelection(SearchEngineFactorType<?> factorType, boolean selected, boolean confirm) {
		return true;
	}

	protected LocalizedPanel createView() {
		LocalizedPanel view = new LocalizedPanel(new BorderLayout());
		SelectableTable table = new SelectableTable(model);
		table.setName("rankingFactors");
		view.add(new JScrollPane(table), BorderLayout.CENTER);
		return view;
	}

	private UseSearchEngineFactorList getList() {
		return getProvider(UseSearchEngineFactorListInfoProvider.class).getUseSearchEngineFactorList();
	}

	protected void refreshData() throws Exception {
		final UseSearchEngineFactorList list = getList();
		// A row starts ticked when the provider's list contains its factor.
		model.setData(new ArrayList<SearchEngineFactorType<?>>(getAllPopularityAnalyzers()), list::contains);
	}

	public Collection<SearchEngineFactorType<?>> getSelectedRecords() {
		return model.getSelectedRecords();
	}

	protected void collectData() {
		UseSearchEngineFactorList list = getList();
		List<SearchEngineFactorType<?>> selected = new ArrayList<SearchEngineFactorType<?>>(getSelectedRecords());
		// When the ticked factors already equal the list's contents, the list is left untouched.
		if (!selected.equals(list.getList())) {
			// The current contents are copied before removal, so removeAll is not handed the
			// list's own collection while it changes it.
			list.removeAll(new ArrayList<SearchEngineFactorType<?>>(list.getList()));
			list.addAll(selected);
		}
	}
}
