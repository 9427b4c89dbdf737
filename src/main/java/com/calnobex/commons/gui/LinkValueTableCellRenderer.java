package com.calnobex.commons.gui;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Colours and text of link values (PageRank share passed by a link): green from 0.1, yellow from 0.01, red below.
 */
public class LinkValueTableCellRenderer {

	/** The link value from which a link counts as valuable. */
	public static final double GOOD_LINK_VALUE = 0.1;
	private static final double FAIR_LINK_VALUE = 0.01;

	public static Color geLinkValueColor(double linkValue) {
		if (linkValue >= GOOD_LINK_VALUE) {
			return new Color(115, 209, 39);
		}
		return linkValue >= FAIR_LINK_VALUE ? new Color(255, 224, 12) : new Color(255, 24, 0);
	}

	/** The value with three decimals. */
	public static String formatLinkValue(double linkValue) {
		return new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(linkValue);
	}
}
