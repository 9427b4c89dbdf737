/*
 * Base for panel controllers that host a Mozilla-based browser panel. Subclasses supply the view
 * and the MozillaPanel. This class adds in-page text search over the panel's editor pane, and a
 * hyperlink listener that opens non-file links in a separate browser page.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.controllers.search.QuickSearchPanelController;
import com.calnobex.commons.application.views.AbstractWebBrowserPanelView;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.PanelController;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;

import org.mozilla.browser.MozillaPanel;

public abstract class AbstractWebBrowserPanelController extends PanelController {

	protected QuickSearchPanelController searchPanelController;

	protected LocalizedPanel createView() {
		return createViewPanel();
	}

	protected abstract AbstractWebBrowserPanelView createViewPanel();

	protected abstract MozillaPanel getMozillaPanel();

	/**
	 * Searches the document text case-insensitively for the literal text, starting after the
	 * current selection. On a hit the match is selected and the selection is made visible. With
	 * wholeWord the quoted text is wrapped in \b boundaries, so "rank" will not match inside
	 * "ranking". Empty text returns false without touching the selection.
	 */
	public boolean find(String text, boolean wholeWord) throws BadLocationException {
		JEditorPane pane = getMozillaPanel().getEditorPane();
		String bound = wholeWord ? "\\b" : "";
		Matcher matcher = Pattern.compile(bound + Pattern.quote(text) + bound, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(pane.getDocument().getText(0, pane.getDocument().getLength()));
		// find(int) resets the matcher and searches from that index. If nothing matches after the
		// selection end, the second call wraps around and retries from the start of the document.
		boolean found = !text.isEmpty() && (matcher.find(pane.getSelectionEnd()) || matcher.find(0));
		if (found) {
			pane.select(matcher.start(), matcher.end());
			pane.getCaret().setSelectionVisible(true);
		}
		return found;
	}

	/**
	 * Handles activated links only. File URLs load in the same pane; any other protocol opens in a
	 * BrowserPageController dialog. An IOException while loading a file is rethrown as
	 * IllegalStateException.
	 */
	public static class LocalFilesOnlyClickListener implements HyperlinkListener {

		public void hyperlinkUpdate(HyperlinkEvent e) {
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
				JEditorPane pane = (JEditorPane) e.getSource();
				if (!"file".equals(e.getURL().getProtocol())) {
					BrowserPageController.showPage(pane, e.getURL().toString());
					return;
				}
				try {
					pane.setPage(e.getURL());
				} catch (IOException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
	}
}
