package com.calnobex.spyglass.data;

/**
 * One rule of the link penalty-risk estimate, with the risk it adds.
 */
public class LinkRiskRule {
	private final int risk;

	public LinkRiskRule(int risk) {
		this.risk = risk;
	}

	public int getRisk() {
		return risk;
	}
}
