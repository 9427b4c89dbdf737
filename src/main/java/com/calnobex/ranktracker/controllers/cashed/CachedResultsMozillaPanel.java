/*
 * Mozilla browser panel with the given toolbar and status bar visibility, which routes hyperlink
 * events from its editor pane to the supplied click listener.
 */
package com.calnobex.ranktracker.controllers.cashed;

import com.calnobex.commons.application.controllers.AbstractWebBrowserPanelController;

import org.mozilla.browser.MozillaPanel;

class CachedResultsMozillaPanel extends MozillaPanel {

	CachedResultsMozillaPanel(VisibilityMode toolbar, VisibilityMode statusbar, AbstractWebBrowserPanelController.LocalFilesOnlyClickListener clickListener) {
		super(toolbar, statusbar);
		getEditorPane().addHyperlinkListener(clickListener);
	}
}
