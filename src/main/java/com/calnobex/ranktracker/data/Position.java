package com.calnobex.ranktracker.data;

import java.util.Date;

/**
 * A ranking hit: its position, its place inside a grouped (universal) result, and when it was found.
 */
public interface Position {

	int getPosition();

	/** The 1-based place inside a universal result; 0 for an ordinary result. */
	int getSubPosition();

	Date getCheckDate();
}
