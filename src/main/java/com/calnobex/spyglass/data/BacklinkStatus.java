/*
 * Backlink status values; every newly built AnalyzeRecord starts as NEW.
 */
package com.calnobex.spyglass.data;

public enum BacklinkStatus {
	NEW
}
