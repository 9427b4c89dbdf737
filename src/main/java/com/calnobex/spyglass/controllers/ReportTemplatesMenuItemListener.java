/*
 * Menu action that asks the application controller to show the report templates dialog.
 */
package com.calnobex.spyglass.controllers;

class ReportTemplatesMenuItemListener extends SpyGlassMenuItemListener {

	ReportTemplatesMenuItemListener(SpyGlassMenuBarController controller) {
		super(controller);
	}

	void run() throws Exception {
		application().showReportTemplates();
	}
}
