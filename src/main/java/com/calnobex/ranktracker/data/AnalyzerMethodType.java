/*
 * Ways positions can be analysed; tracking settings start with SUCCESSIVE.
 */
package com.calnobex.ranktracker.data;

public enum AnalyzerMethodType {
	SUCCESSIVE, MAX_APPROXIMATE_POSITION, LAST_KNOWN
}
