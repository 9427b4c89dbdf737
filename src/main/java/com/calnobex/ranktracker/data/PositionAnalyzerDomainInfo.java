/*
 * Domain options for position analysis: a list of last found positions, and flags for www handling
 * and subdomains, each set once in the constructor.
 */
package com.calnobex.ranktracker.data;

import java.util.List;

public class PositionAnalyzerDomainInfo {

	/**
	 * The list is kept by reference, so later changes made by the caller show through here.
	 */
	private final List<Integer> lastFoundPosition;
	private final boolean treatWwwAndNonWww;
	private final boolean includeSubdomains;

	public PositionAnalyzerDomainInfo(List<Integer> lastFoundPosition, boolean treatWwwAndNonWww, boolean includeSubdomains) {
		this.lastFoundPosition = lastFoundPosition;
		this.treatWwwAndNonWww = treatWwwAndNonWww;
		this.includeSubdomains = includeSubdomains;
	}

	public List<Integer> getLastFoundPosition() {
		return lastFoundPosition;
	}

	public boolean isTreatWwwAndNonWww() {
		return treatWwwAndNonWww;
	}

	public boolean isIncludeSubdomains() {
		return includeSubdomains;
	}
}
