/*
 * Outcomes of scanning a link, with text forms derived from each constant's name.
 */
package com.calnobex.commons.io.searchengine.validator.scanstatus;

public enum ScanStatus {
	SCAN_STATUS_SUCCESS,
	SCAN_STATUS_SUCCESS_EXACT_MATCH,
	SCAN_STATUS_WRONG_ANCHOR,
	SCAN_STATUS_CHEATING_NOFOLLOW,
	SCAN_STATUS_NOINDEX_ROBOTS,
	SCAN_STATUS_UNKNOWN;

	public String getStatus() {
		// Drops the common prefix and lowercases in Locale.ROOT, so the default locale cannot
		// alter letters; SCAN_STATUS_WRONG_ANCHOR gives "wrong_anchor".
		return name().substring("SCAN_STATUS_".length()).toLowerCase(java.util.Locale.ROOT);
	}

	public String getMainDescription() {
		// Turns underscores into spaces: "wrong_anchor" becomes "wrong anchor".
		return getStatus().replace('_', ' ');
	}
}
