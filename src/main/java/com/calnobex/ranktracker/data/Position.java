/*
 * Common read view of a ranking result, shared by main and extra positions.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.util.UnicodeURL;

import java.util.Date;

public interface Position {

	int getPosition();

	int getSubPosition();

	Date getCheckDate();

	UnicodeURL getURL();
}
