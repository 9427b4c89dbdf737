/*
 * Opens pages from a local SearchServer in the window that BrowserPageController.showPage creates.
 * It checks that a right-click on a result link offers a copy action that puts the link's URL on
 * the system clipboard. It also checks that a missing page brings up the failure window. The
 * server listens on a free port, and open builds each address from that port.
 */
package com.calnobex.commons.application.controllers;

import static com.calnobex.commons.SwingTestSupport.*;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

import searchserver.SearchServer;

public class BrowserPageControllerTest {

	private SearchServer server;

	@After
	public void stop() {
		Arrays.stream(Window.getWindows()).forEach(Window::dispose);
		server.stop();
	}

	/**
	 * Asks for the page on the event thread, then waits for the window holding the "page" editor
	 * and returns that editor.
	 */
	private JEditorPane open(String page) throws Exception {
		onEdt(() -> {
			BrowserPageController.showPage(new JLabel(), "http://localhost:" + server.getPort() + page);
			return null;
		});
		return find(waitForWindowWith("page"), "page", JEditorPane.class);
	}

	@Test
	public void aPageLoadsItsLinkUrlCopiesAndAMissingPageShowsTheFailurePanel() throws Exception {
		server = new SearchServer(new File("stubs/corpus"), 0);
		server.start();
		JEditorPane page = open("/google/search?q=sale");
		waitUntil(() -> page.getText().contains("SpeedyFeet Sale"));
		onEdt(() -> {
			// Offsets into the plain document text and adds two characters so the point lands
			// inside the link's text, then maps that offset to screen bounds.
			Rectangle link = page.modelToView2D(page.getDocument().getText(0, page.getDocument().getLength()).indexOf("SpeedyFeet Sale") + 2).getBounds();
			// A right-button press flagged as a popup trigger is what opens the context menu
			// holding copyLinkUrl.
			page.dispatchEvent(new MouseEvent(page, MouseEvent.MOUSE_PRESSED, 0, 0, link.x, link.y + 2, 1, true, MouseEvent.BUTTON3));
			return null;
		});
		clickLater(find(waitForWindowWith("copyLinkUrl"), "copyLinkUrl", AbstractButton.class));
		waitUntil(() -> "http://www.speedyfeet.example/sale.html".equals(Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor)));
		open("/missing.html");
		waitForWindowWith("failLoadingBrowser");
	}
}
