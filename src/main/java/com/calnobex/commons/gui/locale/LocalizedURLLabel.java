package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.URLLabelStringKeySet;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;

import javax.swing.JLabel;

/**
 * A link label: shows its text and tooltip, and a click opens its URL in the system browser.
 */
public class LocalizedURLLabel extends JLabel {

	public LocalizedURLLabel(final URLLabelStringKeySet keySet) {
		super(keySet.getText());
		setToolTipText(keySet.getTooltip());
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				try {
					Desktop.getDesktop().browse(URI.create(keySet.getURL()));
				} catch (IOException | RuntimeException ex) {
					ex.printStackTrace();
				}
			}
		});
	}
}
