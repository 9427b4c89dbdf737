/*
 * Runnable that, when run, hands stored HTML and its base URL to the browser panel obtained from
 * the cached results controller, so the page is shown there.
 */
package com.calnobex.ranktracker.controllers.cashed;

class CachedPageDisplayTask implements Runnable {

	private final CashedResultsPanelController controller;
	private final String baseURL;
	private final String html;

	CachedPageDisplayTask(CashedResultsPanelController controller, String baseURL, String status, String html) {
		this.controller = controller;
		this.baseURL = baseURL;
		this.html = html;
	}

	public void run() {
		CashedResultsPanelController.getBrowserPanel(controller).loadHTML(html, baseURL);
	}
}
