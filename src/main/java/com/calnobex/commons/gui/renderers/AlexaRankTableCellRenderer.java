/*
 * Maps a numeric rank to a status color.
 */
package com.calnobex.commons.gui.renderers;

import java.awt.Color;

public class AlexaRankTableCellRenderer {

	public static final int GOOD_RANK = 100000;
	private static final int FAIR_RANK = 1000000;

	public static Color getAlexaColor(double alexaRank) {
		// A rank at or below zero, or at or above Integer.MAX_VALUE, counts as missing and gets
		// grey; otherwise up to 100000 is green, up to 1000000 yellow and anything larger red, so
		// 250000 is yellow.
		if (alexaRank <= 0 || alexaRank >= Integer.MAX_VALUE) {
			return new Color(203, 203, 203);
		}
		if (alexaRank <= GOOD_RANK) {
			return new Color(115, 209, 39);
		}
		return alexaRank <= FAIR_RANK ? new Color(255, 224, 12) : new Color(255, 24, 0);
	}
}
