/*
 * Base for panels that show data about the keyword selected in the sibling keywords panel, laid
 * out vertically. Subclasses supply a search engine type panel and refreshDependController. That
 * method runs on each settled selection change and on every data refresh.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.data.Keyword;

import javax.swing.BoxLayout;

public abstract class KeywordDataController extends PanelController {

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		return panel;
	}

	protected void initController() throws Exception {
		// Intermediate events while the selection is still changing are skipped, so dependents
		// refresh once per final selection.
		getKeywordsPanel().addSelectionListener(e -> {
			if (!e.getValueIsAdjusting()) {
				refreshDependController();
			}
		});
	}

	protected void refreshData() {
		refreshDependController();
	}

	KeywordsPanelController getKeywordsPanel() {
		return getParent().getSubcontroller(KeywordsPanelController.class);
	}

	public Keyword getKeyword() {
		return getKeywordsPanel().getSelectedKeyword();
	}

	public abstract SearchEngineTypePanelController getSearchEngineTypePanelController();

	public abstract void refreshDependController();
}
