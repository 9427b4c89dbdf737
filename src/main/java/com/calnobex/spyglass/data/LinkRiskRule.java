/*
 * Scores how risky a backlink is from a fixed table of rules, each of which tests one
 * search-engine factor of the record against an inclusive numeric range and adds its own risk.
 * getLinkRisk runs every rule, remembers which factor types had a value, and builds a LinkRisk
 * from the rules that matched. getPenaltyRisk then averages those per-record risks over a whole
 * backlink list.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;

import java.util.ArrayList;
import java.util.List;

public class LinkRiskRule {
	private static final LinkRiskRule[] RULES = {
			// the linking site is in no index
			new LinkRiskRule(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE, 0, 0, 40),
			// the page is full of links to other sites
			new LinkRiskRule(SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE, 51, Long.MAX_VALUE, 30),
			// the anchor text is exactly the keyword, read with the page info
			new LinkRiskRule(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE, 0, 0, 20),
			// nobody links to the linking site
			new LinkRiskRule(SearchEngineFactorsList.GOOGLE, 0, 0, 10)};

	private final SearchEngineFactorType<?> factorType;
	private final long min;
	private final long max;
	private final int risk;

	private LinkRiskRule(SearchEngineFactorType<?> factorType, long min, long max, int risk) {
		this.factorType = factorType;
		this.min = min;
		this.max = max;
		this.risk = risk;
	}

	public int getRisk() {
		return risk;
	}

	/**
	 * Answers null when the factor has no value so the caller can leave that factor out of the
	 * checked list, rather than treating a missing value as false.
	 */
	private Boolean holds(AnalyzeRecord record) {
		Object value = record.getFactorValue(factorType);
		if (value == null) {
			return null;
		}
		// A non-numeric factor value is not range-checked; the rule then holds only when the scan
		// status is SCAN_STATUS_SUCCESS_EXACT_MATCH.
		if (!(value instanceof Number)) {
			return record.getScanResult() != null && record.getScanResult().getScanStatus() == ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH;
		}
		// Both bounds are inclusive: the external-links rule, with bounds 51 and Long.MAX_VALUE,
		// holds for 51 or more, and a 0 to 0 rule holds only for exactly zero.
		long number = ((Number) value).longValue();
		return number >= min && number <= max;
	}

	/**
	 * Records which factor types had a value at all and which rules matched, so a LinkRisk can
	 * tell "no rule matched" from "nothing could be checked".
	 */
	static LinkRisk getLinkRisk(AnalyzeRecord record) {
		List<LinkRiskRule> rules = new ArrayList<LinkRiskRule>();
		List<SearchEngineFactorType<?>> checked = new ArrayList<SearchEngineFactorType<?>>();
		for (LinkRiskRule rule : RULES) {
			Boolean holds = rule.holds(record);
			if (holds != null) {
				checked.add(rule.factorType);
				if (holds) {
					rules.add(rule);
				}
			}
		}
		// When every factor was missing, the shared not-calculated risk is returned instead of a
		// LinkRisk built from an empty list.
		if (checked.isEmpty()) {
			return LinkRisk.getNotCalculatedLinkRisk();
		}
		LinkRisk linkRisk = new LinkRisk(rules);
		linkRisk.setSearchEngineTypes(checked);
		return linkRisk;
	}

	/**
	 * Averages the risk of backlinks whose risk was calculated and that are not trial records,
	 * using integer division.
	 */
	public static int getPenaltyRisk(List<AnalyzeRecord> backLinks) {
		int sum = 0;
		int count = 0;
		for (AnalyzeRecord record : backLinks) {
			int risk = record.getLinkRisk().getRisk();
			// Skipping NOT_CALCULATED keeps that marker value out of the sum, so it cannot drag
			// the average.
			if (risk != LinkRisk.NOT_CALCULATED && !record.isTrialRecord()) {
				sum += risk;
				count++;
			}
		}
		// With risks 40, 30, not calculated and 10, the result is 80 / 3 = 26. An empty list, or
		// one with nothing counted, gives NOT_CALCULATED.
		return count == 0 ? LinkRisk.NOT_CALCULATED : sum / count;
	}
}
