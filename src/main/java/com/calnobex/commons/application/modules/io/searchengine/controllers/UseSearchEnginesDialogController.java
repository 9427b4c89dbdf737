/*
 * Builds an OK/Cancel dialog titled by the given string key, whose content is a panel of the given
 * UseSearchEnginesPanelController subclass.
 */
package com.calnobex.commons.application.modules.io.searchengine.controllers;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.OkCancelDialogController;

public class UseSearchEnginesDialogController extends OkCancelDialogController {

	private final Class<? extends UseSearchEnginesPanelController> panelClass;

	/**
	 * The class is only stored here and is handed to setContentPane in initController; the dialog
	 * name is the same whatever panel is shown.
	 */
	public UseSearchEnginesDialogController(Class<? extends UseSearchEnginesPanelController> panelClass, String dialogTitleKey) {
		super(new CommonsStringKey(dialogTitleKey), "useSearchEnginesDialog");
		this.panelClass = panelClass;
	}

	protected void initController() throws Exception {
		setContentPane(panelClass);
	}
}
