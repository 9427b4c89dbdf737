/*
 * A list renderer that adds nothing to DefaultListCellRenderer's behaviour.
 */
package com.calnobex.commons.application.views;

import javax.swing.DefaultListCellRenderer;

class SafeStatusListCellRenderer extends DefaultListCellRenderer {

	SafeStatusListCellRenderer() {
	}
}
