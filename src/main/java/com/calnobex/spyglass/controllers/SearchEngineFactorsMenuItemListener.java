/*
 * Menu action that opens the ranking factors dialog on the current project's factor list. It then
 * invalidates the backlinks panel so that the panel reflects the edited factors.
 */
package com.calnobex.spyglass.controllers;

class SearchEngineFactorsMenuItemListener extends SpyGlassMenuItemListener {

	SearchEngineFactorsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().createDialog(SpyGlassRankingFactorsDialogController.class).show(SpyGlassPrefferedProjectRankingFactorsPanelController.class, project().getUseSearchEngineFactorList());
		backLinks().invalidateData();
	}
}
