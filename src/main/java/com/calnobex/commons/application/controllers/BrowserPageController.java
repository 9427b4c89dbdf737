/*
 * Panel that hosts an embedded JxBrowser, with a toolbar for stop, reload, refresh, a page menu
 * and opening the page in the system browser. The browser is created asynchronously: while browser
 * is null, reloadLocation asks JxBrowser.create for one with a BrowserCreationCallback.
 * initializeBrowser stores a created browser and puts its component into browserContainer. Until
 * then, currentLocation falls back to the constructor's location, and stop and the page button do
 * nothing. Right-click menus offer link actions over anchors, and view source, save as and XML
 * validation for the page itself.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.BrowserLinkPopup;
import com.calnobex.commons.gui.BrowserPopup;
import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.StringKeyStorage;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.util.UnicodeURL;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.xml.parsers.SAXParserFactory;

import jxbrowser.impl.JxBrowser;

import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class BrowserPageController extends PanelController {

	/**
	 * Stays null until initializeBrowser runs; stop, performPageAction, reloadLocation and
	 * currentLocation check for that.
	 */
	JxBrowser browser;
	final BrowserContainer browserContainer = new BrowserContainer();
	private final String location;
	private final BrowserPopup browserPopup = new BrowserPopup();
	private final BrowserLinkPopup browserLinkPopup = new BrowserLinkPopup();
	private JButton pageButton;

	BrowserPageController(String location) {
		this.location = location;
	}

	/**
	 * Starts a new controller and shows its view in an 800x600 dialog. The dialog is owned by the
	 * owner's window and titled with the location.
	 */
	public static void showPage(Component owner, String location) {
		BrowserPageController page = new BrowserPageController(location);
		page.start();
		JDialog window = new JDialog(SwingUtilities.getWindowAncestor(owner), location);
		window.add(page.getView());
		window.setSize(800, 600);
		window.setVisible(true);
	}

	protected LocalizedPanel createView() {
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		JToolBar toolBar = new JToolBar();
		addButton(toolBar, "Stop", new BrowserStopProofedAction(this));
		addButton(toolBar, "Reload", new BrowserReloadProofedAction(this));
		addButton(toolBar, "Refresh", new BrowserRefreshProofedAction(this));
		pageButton = addButton(toolBar, "Page", new BrowserPageProofedAction(this));
		addButton(toolBar, "Open in the system browser", new OpenUrlAction(this));
		panel.add(toolBar, BorderLayout.NORTH);
		panel.add(browserContainer);
		return panel;
	}

	private static JButton addButton(JToolBar toolBar, String text, ActionListener action) {
		JButton button = new LocalizedButton(new CommonsStringKey(text), text);
		button.addActionListener(action);
		toolBar.add(button);
		return button;
	}

	/**
	 * The closing reloadLocation(null, false) starts browser creation at the constructor's
	 * location.
	 */
	protected void initController() {
		browserPopup.addPopupMenuListener(new BrowserPopupMenuListener(this, browserPopup));
		ErrorProofActionListener pageMenu = new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) throws Exception {
				performPageMenuItem(e.getSource(), browser.getSource());
			}
		};
		browserPopup.getViewSourceMenuItem().addActionListener(pageMenu);
		browserPopup.getSaveAsMenuItem().addActionListener(pageMenu);
		browserPopup.getValidateSource().addActionListener(pageMenu);
		browserLinkPopup.getCopyLinkMenuItem().addActionListener(new CopyLinkUrlAction(this, browserLinkPopup));
		browserLinkPopup.getOpenLinkMenuItem().addActionListener(new OpenLinkUrlAction(this, browserLinkPopup));
		reloadLocation(null, false);
	}

	void initializeBrowser(JxBrowser browser) {
		this.browser = browser;
		browserContainer.addBrowserComponent(browser.getComponent());
		// mousePressed forwards to mouseReleased because platforms report the popup trigger on
		// different mouse events, so isPopupTrigger is checked on both.
		browser.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				mouseReleased(e);
			}

			public void mouseReleased(MouseEvent e) {
				// An anchor is looked up only for popup triggers. A link gets the link menu, and
				// empty page area gets the page menu.
				JxBrowser.Anchor anchor = e.isPopupTrigger() ? browser.getAnchorAt(e.getPoint()) : null;
				if (anchor != null) {
					browserLinkPopup.show(e.getComponent(), e.getX(), e.getY(), anchor);
				} else if (e.isPopupTrigger()) {
					browserPopup.show(e.getComponent(), e.getX(), e.getY());
				}
			}
		});
	}

	/**
	 * Drops the page menu just below the Page button.
	 */
	void performPageAction() {
		if (browser != null) {
			browserPopup.show(pageButton, 0, pageButton.getHeight());
		}
	}

	/**
	 * Chooses the action by which page menu item fired, compared by identity. Save As writes the
	 * source as UTF-8 through Files.writeString. Any other item is the validation action: the
	 * source is parsed with a plain SAX handler, which checks well-formedness only, and the first
	 * SAXParseException is reported.
	 */
	private void performPageMenuItem(Object item, String source) throws Exception {
		if (item == browserPopup.getViewSourceMenuItem()) {
			JOptionPane.showMessageDialog(getView(), new JScrollPane(new JTextArea(source, 25, 80)));
		} else if (item == browserPopup.getSaveAsMenuItem()) {
			JFileChooser chooser = new JFileChooser();
			if (chooser.showSaveDialog(getView()) == JFileChooser.APPROVE_OPTION) {
				Files.writeString(chooser.getSelectedFile().toPath(), source);
			}
		} else {
			String result = new CommonsStringKey("The page source is well-formed XML.").getString();
			try {
				SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(source)), new DefaultHandler());
			} catch (SAXParseException e) {
				result = e.toString();
			}
			JOptionPane.showMessageDialog(getView(), result);
		}
	}

	void stop() {
		if (browser != null) {
			browser.stop();
		}
	}

	void reload() {
		reloadLocation(null, false);
	}

	void refresh() {
		new RefreshPageAction(this).actionPerformed(null);
	}

	/**
	 * A null address reloads the current location. With loading true, a load in progress is
	 * stopped before navigating. While no browser exists, a new one is created at the target
	 * instead.
	 */
	void reloadLocation(String address, boolean loading) {
		String target = address == null ? currentLocation() : address;
		if (browser == null) {
			JxBrowser.create(target, new BrowserCreationCallback(this));
		} else {
			if (loading) {
				browser.stop();
			}
			browser.navigate(target);
		}
	}

	private String currentLocation() {
		return browser == null ? location : browser.getCurrentLocation();
	}

	/**
	 * Returns null when the current location cannot be parsed as a URL.
	 */
	UnicodeURL getURL() {
		try {
			return new UnicodeURL(currentLocation());
		} catch (MalformedURLException e) {
			return null;
		}
	}

	/**
	 * Resolves url against the current location, so a relative path resolves against the current
	 * page's directory.
	 */
	URL resolveLink(UnicodeURL url) throws MalformedURLException {
		return new URL(new URL(currentLocation()), url.toString());
	}

	/**
	 * Navigates to link, stopping any load that is still in progress first.
	 */
	void openLink(URL link, UnicodeURL url) {
		reloadLocation(link.toString(), browser.isLoading());
	}

	static class BrowserContainer extends JPanel {

		BrowserContainer() {
			super(new BorderLayout());
		}

		/**
		 * removeAll keeps at most one browser component in the container. revalidate and repaint
		 * make the change show when the container is already on screen.
		 */
		void addBrowserComponent(Component component) {
			removeAll();
			add(component);
			revalidate();
			repaint();
		}
	}

	static class BrowserOptionPaneStringKeySet extends BundleOptionPaneStringKeySet {

		/**
		 * Option pane strings built from key, extended with the given address.
		 */
		BrowserOptionPaneStringKeySet(String key, String address) {
			super(new CommonsStringKey(key).createExtension(new StringKeyStorage.Fixed("0", address)));
		}
	}
}
