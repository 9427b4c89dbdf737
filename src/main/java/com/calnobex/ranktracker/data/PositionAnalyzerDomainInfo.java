package com.calnobex.ranktracker.data;

import java.util.List;

/**
 * What the position analyzer knows of one site it looks for: where it was last found, and how its URLs match.
 */
public class PositionAnalyzerDomainInfo {

	private final List<Integer> lastFoundPosition;
	private final boolean treatWwwAndNonWww;
	private final boolean includeSubdomains;

	public PositionAnalyzerDomainInfo(List<Integer> lastFoundPosition, boolean treatWwwAndNonWww, boolean includeSubdomains) {
		this.lastFoundPosition = lastFoundPosition;
		this.treatWwwAndNonWww = treatWwwAndNonWww;
		this.includeSubdomains = includeSubdomains;
	}

	/** The positions of the last check, first one first; the analyzer changes this list. */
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
