/*
 * StringKey subclass whose constructor passes the key straight to StringKey; it also exposes five
 * public static int fields.
 */
package com.calnobex.ranktracker.util;

import com.calnobex.commons.localization.stringkey.StringKey;

public class RankTrackerStringKey extends StringKey {

	public static int controlFlag;
	public static int counter;
	public static int skipCounter;
	public static int limitCounter;
	public static int skipCin;

	public RankTrackerStringKey(String key) {
		super(key);
	}
}
