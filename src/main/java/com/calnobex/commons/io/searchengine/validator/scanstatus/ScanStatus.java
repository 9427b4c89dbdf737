package com.calnobex.commons.io.searchengine.validator.scanstatus;

/**
 * Result of checking one backlink page for the link.
 */
public enum ScanStatus {
	SCAN_STATUS_SUCCESS,
	SCAN_STATUS_SUCCESS_EXACT_MATCH,
	SCAN_STATUS_WRONG_ANCHOR,
	SCAN_STATUS_CHEATING_NOFOLLOW,
	SCAN_STATUS_NOINDEX_ROBOTS,
	SCAN_STATUS_UNKNOWN;

	/** The status's id, as it appears in resource keys: "success_exact_match" for SCAN_STATUS_SUCCESS_EXACT_MATCH. */
	public String getStatus() {
		return name().substring("SCAN_STATUS_".length()).toLowerCase(java.util.Locale.ROOT);
	}

	/** The status in words. */
	public String getMainDescription() {
		return getStatus().replace('_', ' ');
	}
}
