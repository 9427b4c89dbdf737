/*
 * A label that opens the address from its key set when clicked, with a hand cursor and a tooltip
 * from the same key set.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.URLLabelStringKeySet;
import com.calnobex.commons.util.os.Platform;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

public class LocalizedURLLabel extends JLabel {

	public LocalizedURLLabel(final URLLabelStringKeySet keySet) {
		super(keySet.getText());
		setToolTipText(keySet.getTooltip());
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				try {
					Platform.openURL(keySet.getURL());
				} catch (RuntimeException ex) {
					ex.printStackTrace();
				}
			}
		});
	}
}
