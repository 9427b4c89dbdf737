// Stand-in for MozSwing's org.mozilla.browser.MozillaPanel (a panel around an embedded Mozilla engine, which no
// registry serves): it shows HTML in a Swing JEditorPane, and has no toolbar or status bar to show or hide.
package org.mozilla.browser;

import java.awt.BorderLayout;
import java.io.StringReader;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLDocument;

public class MozillaPanel extends JPanel {

	public enum VisibilityMode {
		FORCED_HIDDEN
	}

	private final JEditorPane pane = new JEditorPane("text/html", "");

	public MozillaPanel(VisibilityMode toolbar, VisibilityMode statusbar) {
		super(new BorderLayout());
		pane.setEditable(false);
		pane.setName("page");
		add(new JScrollPane(pane));
	}

	public void loadHTML(String html, String baseUri) {
		try {
			HTMLDocument document = (HTMLDocument) pane.getEditorKit().createDefaultDocument();
			document.setBase(new URL(baseUri));
			document.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
			pane.getEditorKit().read(new StringReader(html), document, 0);
			pane.setDocument(document);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public JEditorPane getEditorPane() {
		return pane;
	}
}
