/*
 * Static helpers that color and format link values.
 */
package com.calnobex.commons.gui;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LinkValueTableCellRenderer {

	public static final double GOOD_LINK_VALUE = 0.1;
	private static final double FAIR_LINK_VALUE = 0.01;

	public static Color geLinkValueColor(double linkValue) {
		if (linkValue >= GOOD_LINK_VALUE) {
			return new Color(115, 209, 39);
		}
		// Green at 0.1 and above, yellow from 0.01, red below that; 0.05 is yellow.
		return linkValue >= FAIR_LINK_VALUE ? new Color(255, 224, 12) : new Color(255, 24, 0);
	}

	public static String formatLinkValue(double linkValue) {
		// Always three decimals with a dot separator whatever the default locale; 0.1 prints as
		// 0.100.
		return new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(linkValue);
	}
}
