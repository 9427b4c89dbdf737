package com.calnobex.commons.gui.locale.keysets;

/**
 * The text of a multi-line label.
 */
public interface MultiLineLabelStringKeySet {

	String getText();
}
