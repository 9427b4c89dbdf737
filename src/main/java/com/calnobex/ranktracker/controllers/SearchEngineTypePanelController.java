/*
 * Drop-down of the search engines the project uses, one entry per engine. Its remove button stays
 * hidden unless setShowRemoveButton turns it on. refreshData refills the list and selects the
 * first entry by default; subclasses can change this through selectDefaultType or
 * getTypeDescriptions. Picking an entry invalidates the parent controller so that it redraws for
 * the new engine.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.views.SearchEngineTypePanelView;
import com.calnobex.ranktracker.views.SearchEngineTypePanelView.TypeDescription;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

public class SearchEngineTypePanelController extends PanelController {

	private final SearchEngineTypePanelView view = new SearchEngineTypePanelView();
	/**
	 * True while refreshData rebuilds the list, so the action events raised by removing, adding
	 * and selecting items do not invalidate the parent.
	 */
	private boolean filling;

	protected LocalizedPanel createView() {
		view.getRemoveButton().setVisible(false);
		view.getComboBox().addActionListener(e -> {
			if (!filling) {
				getParent().invalidateData();
			}
		});
		return view;
	}

	protected void refreshData() {
		filling = true;
		view.getComboBox().removeAllItems();
		for (TypeDescription description : getTypeDescriptions(((WebProject) getProvider(ProjectInfoProvider.class).getProject()).getUseSearchEngineList())) {
			view.getComboBox().addItem(description);
		}
		// An empty list skips selection, so getSelectedType then returns null.
		if (view.getComboBox().getItemCount() > 0) {
			selectDefaultType(view.getComboBox());
		}
		// Cleared only after the default selection, so the event that selection fires is ignored
		// as well.
		filling = false;
	}

	protected void selectDefaultType(JComboBox jComboBox) {
		jComboBox.setSelectedIndex(0);
	}

	protected List<TypeDescription> getTypeDescriptions(UseSearchEngineList list) {
		List<TypeDescription> descriptions = new ArrayList<TypeDescription>();
		for (SearchEngineType type : list.getSearchEngineTypes()) {
			descriptions.add(new TypeDescription(type.getName(), type));
		}
		return descriptions;
	}

	public void setShowRemoveButton(boolean show) {
		view.getRemoveButton().setVisible(show);
	}

	public SearchEngineTypePanelView getSearchEngineTypePanelView() {
		return view;
	}

	public SearchEngineType getSelectedType() {
		TypeDescription description = (TypeDescription) view.getComboBox().getSelectedItem();
		return description == null ? null : description.getType();
	}
}
