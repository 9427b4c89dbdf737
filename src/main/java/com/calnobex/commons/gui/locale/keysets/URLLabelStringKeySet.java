package com.calnobex.commons.gui.locale.keysets;

import java.util.MissingResourceException;

/**
 * Text, tooltip and target of a clickable link label.
 */
public interface URLLabelStringKeySet {

	String getText() throws MissingResourceException;

	String getURL() throws MissingResourceException;

	String getTooltip() throws MissingResourceException;
}
