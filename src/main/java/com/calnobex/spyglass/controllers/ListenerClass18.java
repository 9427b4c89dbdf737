package com.calnobex.spyglass.controllers;

/** Menu #18: the ranking factors the project checks. */
class ListenerClass18 extends SpyGlassMenuItemListener {

	ListenerClass18(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().createDialog(SpyGlassRankingFactorsDialogController.class).show(SpyGlassPrefferedProjectRankingFactorsPanelController.class, project().getUseSearchEngineFactorList());
		backLinks().invalidateData();
	}
}
