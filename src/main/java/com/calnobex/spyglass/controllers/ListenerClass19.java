package com.calnobex.spyglass.controllers;

class ListenerClass19 extends SpyGlassMenuItemListener {

	ListenerClass19(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().createDialog(SpyGlassRankingFactorsDialogController.class).show(SpyGlassDomainRankingFactorsPanelController.class, project().getUseDomainSearchEngineFactorList());
	}
}
