package com.calnobex.spyglass.report;

import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;

/**
 * The case numbers of the report's switches on a scan status, by the status's ordinal (0: no case).
 * 1 success, 2 nofollow link, 3 page not indexed by robots rule (all found), 10 not checked yet.
 */
class ScanStatusCases {
	static final int[] BY_ORDINAL = new int[ScanStatus.values().length];

	static {
		BY_ORDINAL[ScanStatus.SCAN_STATUS_SUCCESS.ordinal()] = 1;
		BY_ORDINAL[ScanStatus.SCAN_STATUS_CHEATING_NOFOLLOW.ordinal()] = 2;
		BY_ORDINAL[ScanStatus.SCAN_STATUS_NOINDEX_ROBOTS.ordinal()] = 3;
		BY_ORDINAL[ScanStatus.SCAN_STATUS_UNKNOWN.ordinal()] = 10;
	}
}
