/*
 * Shows a panel where the user ticks which search engines to use. It lists every registered
 * engine, followed by the custom engines from the provider's region list. Buttons tick the default
 * or all engines, add a custom engine through CustomSearchEngineDialogController, or preview a
 * selected custom engine. refreshData must run before any button or collectData, because it
 * fetches the provider they all use. collectData replaces the provider's use list with the ticked
 * engines.
 */
package com.calnobex.commons.application.modules.io.searchengine.controllers;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.application.modules.io.searchengine.views.SearchEnginesTreePanelView;
import com.calnobex.commons.gui.ctable.SelectableTableModel;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UseSearchEnginesPanelController extends PanelController {

	private final SelectableTableModel model = new SelectableTableModel() {
		// Every tick goes through testSelection, including those set by the default and
		// all-engines buttons through tick.
		public void setValueAt(Object value, int row, int column) {
			if (testSelection((SearchEngineType) getRecordAt(row), Boolean.TRUE.equals(value), true)) {
				super.setValueAt(value, row, column);
			}
		}
	};
	private SearchEnginesTreePanelView view;
	private UseSearchEngineListInfoProvider provider;

	public UseSearchEnginesPanelController(boolean attachWorkspace) {
	}

	protected LocalizedPanel createView() {
		view = new SearchEnginesTreePanelView(model);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		addButton(buttons, "Default engines", "defaultEngines", e -> tick(UseSearchEngineList.DefaultEngines.DEFAULT_SEARCH_ENGINES));
		addButton(buttons, "All engines", "allEngines", e -> tick(UseSearchEngineList.DefaultEngines.REGISTERED_SEARCH_ENGINES));
		addButton(buttons, "Add custom engine...", "addCustomEngine", e -> {
			CustomSearchEngineDialogController dialog = createDialog(CustomSearchEngineDialogController.class);
			if (dialog.show() == JOptionPane.OK_OPTION) {
				List<?> selected = model.getSelectedRecords();
				provider.getRegionSearchEngineList().add(dialog.getSearchEngineType());
				// Rebuilds the rows so the new engine appears at the end. Earlier ticks are kept
				// from the selection captured before the add, and the new engine is ticked by
				// identity.
				showEngines(type -> selected.contains(type) || type == dialog.getSearchEngineType());
			}
		});
		addButton(buttons, "Preview", "previewEngine", e -> {
			int row = view.getTable().getSelectedRow();
			// Only rows holding an engine from the region list can be previewed; no selection, or
			// a registered engine, does nothing.
			if (row >= 0 && provider.getRegionSearchEngineList().contains(model.getRecordAt(row))) {
				CustomSearchEngineDialogController dialog = createDialog(CustomSearchEngineDialogController.class);
				dialog.setPreviewedSearchEngine((SearchEngineType) model.getRecordAt(row));
				dialog.show();
			}
		});
		// Places the button row at the grid row given by view.getYConst, spanning two columns and
		// aligned left.
		view.add(buttons, new GridBagConstraints(0, view.getYConst(), 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		return view;
	}

	private static void addButton(JPanel panel, String text, String name, ActionListener listener) {
		JButton button = new LocalizedButton(new CommonsStringKey(text), name);
		button.addActionListener(listener);
		panel.add(button);
	}

	protected void refreshData() throws Exception {
		provider = getProvider(UseSearchEngineListInfoProvider.class);
		showEngines(provider.getUseSearchEngineList()::contains);
	}

	private void showEngines(SelectableTableModel.IsSelectedRecord<SearchEngineType> selected) {
		List<SearchEngineType> engines = new ArrayList<SearchEngineType>(SearchEngineList.getInstance().getSearchEngineTypes());
		// Custom engines are appended after the registered ones, so their rows come last.
		engines.addAll(provider.getRegionSearchEngineList().getList());
		model.setData(engines, selected);
	}

	private void tick(UseSearchEngineList.DefaultEngines engines) {
		// Builds a temporary list from the chosen preset, used only for membership tests. Each row
		// is then set through setValueAt, so rows outside the preset are unticked and
		// testSelection can veto any single change.
		UseSearchEngineList set = new UseSearchEngineList(null, engines);
		for (int row = 0; row < model.getRowCount(); row++) {
			model.setValueAt(set.contains(model.getRecordAt(row)), row, 0);
		}
	}

	@SuppressWarnings("unchecked")
	protected void collectData() {
		UseSearchEngineList list = provider.getUseSearchEngineList();
		// Clearing before adding leaves the list holding exactly the ticked engines.
		list.clear();
		list.addAll(model.getSelectedRecords());
	}

	protected boolean testSelection(SearchEngineType type, boolean selected, boolean showDialog) {
		return true;
	}
}
