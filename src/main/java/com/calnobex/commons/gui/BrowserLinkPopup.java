/*
 * Context menu with two localized items, copy link URL and open link, exposed through getters so
 * callers can attach handlers.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.locale.LocalizedMenuItem;
import com.calnobex.commons.gui.locale.LocalizedPopupMenu;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;

import java.awt.Component;

import javax.swing.JMenuItem;

import jxbrowser.impl.JxBrowser;

public class BrowserLinkPopup extends LocalizedPopupMenu {

	private final JMenuItem copyLinkMenuItem = add(new LocalizedMenuItem(new CommonsStringKey("Copy link URL"), "copyLinkUrl"));
	private final JMenuItem openLinkMenuItem = add(new LocalizedMenuItem(new CommonsStringKey("Open link"), "openLink"));
	private JxBrowser.Anchor anchor;

	/**
	 * Stores the anchor before showing, so handlers can read it through getAnchor; it stays set
	 * after the menu closes until the next call.
	 */
	public void show(Component invoker, int x, int y, JxBrowser.Anchor anchor) {
		this.anchor = anchor;
		show(invoker, x, y);
	}

	public JxBrowser.Anchor getAnchor() {
		return anchor;
	}

	public JMenuItem getCopyLinkMenuItem() {
		return copyLinkMenuItem;
	}

	public JMenuItem getOpenLinkMenuItem() {
		return openLinkMenuItem;
	}
}
