package com.calnobex.ranktracker.controllers.cashed;

import com.calnobex.commons.application.controllers.AbstractWebBrowserPanelController;

import org.mozilla.browser.MozillaPanel;

/**
 * The browser of the cached-results viewer; the click listener decides where its links lead.
 */
class CachedResultsMozillaPanel extends MozillaPanel {

	CachedResultsMozillaPanel(VisibilityMode toolbar, VisibilityMode statusbar, AbstractWebBrowserPanelController.LocalFilesOnlyClickListener clickListener) {
		super(toolbar, statusbar);
		getEditorPane().addHyperlinkListener(clickListener);
	}
}
