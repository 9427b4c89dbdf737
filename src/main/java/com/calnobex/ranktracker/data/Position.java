package com.calnobex.ranktracker.data;

import com.calnobex.commons.util.UnicodeURL;

import java.util.Date;

/**
 * A ranking hit: its position, its place inside a grouped (universal) result, when it was found and its page.
 */
public interface Position {

	int getPosition();

	/** The 1-based place inside a universal result; 0 for an ordinary result. */
	int getSubPosition();

	Date getCheckDate();

	/** The page found there. */
	UnicodeURL getURL();
}
