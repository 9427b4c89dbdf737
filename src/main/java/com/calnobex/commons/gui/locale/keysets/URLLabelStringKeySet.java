/*
 * Supplies a link label's text, target address and tooltip, each of which may throw
 * MissingResourceException.
 */
package com.calnobex.commons.gui.locale.keysets;

import java.util.MissingResourceException;

public interface URLLabelStringKeySet {

	String getText() throws MissingResourceException;

	String getURL() throws MissingResourceException;

	String getTooltip() throws MissingResourceException;
}
