/*
 * Supplies the text shown by a multi-line label.
 */
package com.calnobex.commons.gui.locale.keysets;

public interface MultiLineLabelStringKeySet {

	String getText();
}
