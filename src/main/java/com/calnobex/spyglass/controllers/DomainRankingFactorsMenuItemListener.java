/*
 * Menu action that opens the ranking-factors dialog with the domain factors panel, bound to the
 * project's list of domain search-engine factors in use.
 */
package com.calnobex.spyglass.controllers;

class DomainRankingFactorsMenuItemListener extends SpyGlassMenuItemListener {

	DomainRankingFactorsMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		backLinks().createDialog(SpyGlassRankingFactorsDialogController.class).show(SpyGlassDomainRankingFactorsPanelController.class, project().getUseDomainSearchEngineFactorList());
	}
}
