// Stand-in for the jxbrowser.impl wrapper of an embedded browser no registry serves: it reads pages on a thread of its
// own and shows them in a Swing JEditorPane, that of the MozillaPanel stand-in.
package jxbrowser.impl;

import java.awt.Point;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.mozilla.browser.MozillaPanel;

public class JxBrowser {

	private final MozillaPanel panel = new MozillaPanel(MozillaPanel.VisibilityMode.FORCED_HIDDEN, MozillaPanel.VisibilityMode.FORCED_HIDDEN);
	private String location = "";
	private String source = "";
	private volatile Thread loader;
	private JxBrowserCreationCallback callback;

	private JxBrowser() {
		panel.getEditorPane().addHyperlinkListener(e -> {
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
				navigate(e.getURL().toString());
			}
		});
	}

	public static void create(String url, JxBrowserCreationCallback callback) {
		JxBrowser browser = new JxBrowser();
		browser.callback = callback;
		browser.load(url, callback);
	}

	public void navigate(String url) {
		load(url, null);
	}

	private void load(String url, JxBrowserCreationCallback callback) {
		Thread[] thread = new Thread[1];
		thread[0] = new Thread(() -> {
			String html;
			try {
				try (InputStream in = new URL(url).openStream()) {
					// Pages are always decoded as UTF-8, whatever charset they declare, and the
					// JEditorPane shows them without running scripts. A browser engine honours the
					// declared charset and runs the page's scripts.
					html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			} catch (IOException e) {
				// any failed load still current, not only the first, is told as the creation's failure
				if (loader == thread[0]) {
					this.callback.browserCreationFailed(e);
				}
				return;
			}
			String page = html;
			SwingUtilities.invokeLater(() -> {
				if (loader == thread[0]) {
					loader = null;
					panel.loadHTML(page, url);
					location = url;
					source = page;
					if (callback != null) {
						callback.browserCreated(this);
					}
				}
			});
		});
		loader = thread[0];
		thread[0].start();
	}

	public void stop() {
		loader = null;
	}

	public boolean isLoading() {
		return loader != null;
	}

	public String getCurrentLocation() {
		return location;
	}

	public String getSource() {
		return source;
	}

	public JComponent getComponent() {
		return panel;
	}

	public void addMouseListener(MouseListener listener) {
		panel.getEditorPane().addMouseListener(listener);
	}

	public Anchor getAnchorAt(Point point) {
		JEditorPane pane = panel.getEditorPane();
		HTMLDocument document = (HTMLDocument) pane.getDocument();
		AttributeSet link = (AttributeSet) document.getCharacterElement(pane.viewToModel2D(point)).getAttributes().getAttribute(HTML.Tag.A);
		Object href = link == null ? null : link.getAttribute(HTML.Attribute.HREF);
		if (href == null) {
			return null;
		}
		try {
			return new URL(document.getBase(), href.toString())::toString;
		} catch (MalformedURLException e) {
			return href::toString;
		}
	}

	public interface Anchor {
		String getUrl();
	}
}
