/*
 * Ok/cancel dialog that hosts a chosen ranking factors panel to edit a given factor list.
 * show(panel, factors) stores both and opens the dialog. start then installs the panel, which
 * reads the list back through getUseSearchEngineFactorList.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.io.searchengine.controllers.UseSearchEnginesFactorsPanelController;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;
import com.calnobex.spyglass.util.SpyGlassStringKey;

public class SpyGlassRankingFactorsDialogController extends OkCancelDialogController implements UseSearchEnginesFactorsPanelController.UseSearchEngineFactorListInfoProvider {

	private Class<? extends UseSearchEnginesFactorsPanelController> panelClass;
	private UseSearchEngineFactorList factorList;

	public SpyGlassRankingFactorsDialogController() {
		super(new SpyGlassStringKey("Ranking factors"), "rankingFactorsDialog");
	}

	public int show(Class<? extends UseSearchEnginesFactorsPanelController> panel, UseSearchEngineFactorList factors) {
		panelClass = panel;
		factorList = factors;
		return show();
	}

	protected void start() {
		super.start();
		// Relies on show(panel, factors) having set panelClass before the dialog starts.
		setContentPane(panelClass);
	}

	public UseSearchEngineFactorList getUseSearchEngineFactorList() {
		return factorList;
	}
}
