package com.calnobex.ranktracker.controllers.cashed;

import java.io.File;

/**
 * Shows the page the viewer read, relative links leading into the cache folder; any page shows as HTML.
 */
class CachedPageDisplayTask implements Runnable {

	private final CashedResultsPanelController controller;
	private final File cacheFolder;
	private final String html;

	CachedPageDisplayTask(CashedResultsPanelController controller, File cacheFolder, String status, String html) {
		this.controller = controller;
		this.cacheFolder = cacheFolder;
		this.html = html;
	}

	public void run() {
		CashedResultsPanelController.getBrowserPanel(controller).loadHTML(html, cacheFolder.toURI().toString());
	}
}
