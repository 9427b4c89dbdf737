/*
 * OK dialog titled Visits that shows the visits graph for one keyword. The keyword given to
 * setKeyword is what the dialog returns as keyword provider. start installs the graph panel as
 * content only after the base start has run.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.mvc.controllers.OkDialogController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.providers.KeywordInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class VisitsGraphDialogController extends OkDialogController implements KeywordInfoProvider {

	private Keyword keyword;

	public VisitsGraphDialogController() {
		super(new RankTrackerStringKey("Visits"), "visitsGraphDialog");
	}

	public void setKeyword(Keyword keyword) {
		this.keyword = keyword;
	}

	public Keyword getKeyword() {
		return keyword;
	}

	protected void start() {
		super.start();
		setContentPane(VisitsGraphPanelController.class);
	}

	protected void viewCreated(LocalizedDialog view) {
		view.setGoldenHeight(720, 480);
	}
}
