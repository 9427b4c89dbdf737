package com.calnobex.spyglass.data;

/**
 * State of a backlink since the last check.
 */
public enum BacklinkStatus {
	NEW
}
