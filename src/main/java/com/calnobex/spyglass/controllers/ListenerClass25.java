package com.calnobex.spyglass.controllers;

class ListenerClass25 extends SpyGlassMenuItemListener {

	ListenerClass25(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		application().showReportTemplates();
	}
}
