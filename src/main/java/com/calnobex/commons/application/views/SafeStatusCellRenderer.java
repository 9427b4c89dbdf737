/*
 * A list cell renderer that keeps DefaultListCellRenderer's behaviour unchanged.
 */
package com.calnobex.commons.application.views;

import javax.swing.DefaultListCellRenderer;

class SafeStatusCellRenderer extends DefaultListCellRenderer {

	SafeStatusCellRenderer() {
	}
}
