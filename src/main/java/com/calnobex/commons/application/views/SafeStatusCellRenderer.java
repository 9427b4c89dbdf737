package com.calnobex.commons.application.views;

import javax.swing.DefaultListCellRenderer;

/**
 * Shows Google's safe-search levels.
 */
class SafeStatusCellRenderer extends DefaultListCellRenderer {

	/** The argument is not used. */
	SafeStatusCellRenderer(Object unused) {
	}
}
