package com.calnobex.commons.application.views;

import javax.swing.DefaultListCellRenderer;

/**
 * Shows Bing's safe-search levels.
 */
class SafeStatusListCellRenderer extends DefaultListCellRenderer {

	/** The argument is not used. */
	SafeStatusListCellRenderer(Object unused) {
	}
}
