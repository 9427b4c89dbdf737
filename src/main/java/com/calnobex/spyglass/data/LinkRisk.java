/*
 * Sums the risk scores of a set of link risk rules into one comparable total, with a separate
 * not-calculated state.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class LinkRisk implements Comparable<LinkRisk> {

	/**
	 * Held by instances from getNotCalculatedLinkRisk; it sorts below any non-negative total.
	 */
	public final static int NOT_CALCULATED = -1;

	private int risk;

	/**
	 * Stays empty unless rules are given, so a not-calculated risk reports no rules.
	 */
	private Collection<LinkRiskRule> riskRules = Collections.emptyList();
	
	private List<SearchEngineFactorType<?>> searchEngineTypes = new ArrayList<SearchEngineFactorType<?>>();

	private static final String COMPARE_MESSAGE = decode("");

	// XOR-decodes an obfuscated string literal
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int[] key = { 1, 3, 116, 97, 113 };
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}

	public List<SearchEngineFactorType<?>> getSearchEngineTypes() {
		return searchEngineTypes;
	}

	public void setSearchEngineTypes(List<SearchEngineFactorType<?>> searchEngineTypes) {
		this.searchEngineTypes = searchEngineTypes;
	}

	private LinkRisk() {
		risk = NOT_CALCULATED;
	}

	public LinkRisk(Collection<LinkRiskRule> riskRules) {
		this.riskRules = riskRules;
		// risk starts at the int default of 0, so an empty collection gives 0; rules scoring 3 and
		// 5 give 8.
		for (LinkRiskRule rule : riskRules) {
			risk += rule.getRisk();
		}
	}

	public int getRisk() {
		return risk;
	}

	public Collection<LinkRiskRule> getRiskRules() {
		return riskRules;
	}

	public int compareTo(LinkRisk otherRisk) {
		if (otherRisk == null)
			throw new IllegalArgumentException(COMPARE_MESSAGE);

		// Negative, zero or positive as this total is lower than, equal to or higher than the
		// other; 8 against 3 gives 5.
		return this.risk - otherRisk.risk;
	}

	public static LinkRisk getNotCalculatedLinkRisk() {
		return new LinkRisk();
	}

}
