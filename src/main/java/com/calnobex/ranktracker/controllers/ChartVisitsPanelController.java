/*
 * Owns one visits chart view, returned by createView, and exposes its total, keyword and organic
 * check boxes so other code can reach them.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.views.ChartVisitsPanelView;

import javax.swing.AbstractButton;

public class ChartVisitsPanelController extends PanelController {

	private final ChartVisitsPanelView view = new ChartVisitsPanelView();

	protected LocalizedPanel createView() {
		return view;
	}

	public AbstractButton getTotalVisitsCheckBox() {
		return view.getTotalVisitsCheckBox();
	}

	public AbstractButton getKeywordCheckBox() {
		return view.getKeywordCheckBox();
	}

	public AbstractButton getOrganicCheckBox() {
		return view.getOrganicCheckBox();
	}
}
