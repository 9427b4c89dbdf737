package com.calnobex.spyglass.controllers;

class ListenerClass18 extends SpyGlassMenuItemListener {

	ListenerClass18(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().createDialog(SpyGlassRankingFactorsDialogController.class).show(SpyGlassPrefferedProjectRankingFactorsPanelController.class, project().getUseSearchEngineFactorList());
		backLinks().invalidateData();
	}
}
