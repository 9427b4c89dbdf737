package com.calnobex.spyglass.controllers;

/** Menu #19: the project's domain ranking factors. */
class ListenerClass19 extends SpyGlassMenuItemListener {

	ListenerClass19(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().createDialog(SpyGlassRankingFactorsDialogController.class).show(SpyGlassDomainRankingFactorsPanelController.class, project().getUseDomainSearchEngineFactorList());
	}
}
