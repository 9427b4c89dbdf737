/*
 * Immutable pair of a scan status and the link information found by the scan. Being Serializable,
 * it serializes only when both held values are serializable too.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;

import java.io.Serializable;

public class ScanResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private final ScanStatus scanStatus;
	private final LinkInfo linkInfo;

	public ScanResult(ScanStatus scanStatus, LinkInfo linkInfo) {
		this.scanStatus = scanStatus;
		this.linkInfo = linkInfo;
	}

	public ScanStatus getScanStatus() {
		return scanStatus;
	}

	public LinkInfo getLinkInfo() {
		return linkInfo;
	}
}
