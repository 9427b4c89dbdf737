/*
 * Checks the link-risk score of a backlink built from chosen ranking factors, and the penalty risk
 * taken over several backlinks. record takes alternating factor types and values, and risk returns
 * the score of such a record. The assertions show that a rule adds its risk only once its factor
 * is present, and that a record carrying only page rank, or no factors at all, is NOT_CALCULATED.
 */
package com.calnobex.spyglass.data;

import static org.junit.Assert.assertEquals;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.PageInfo;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.linkexchange.data.ScanResult;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class LinkRiskRuleTest {

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static AnalyzeRecord record(Object... factors) throws Exception {
		AnalyzeRecord record = new AnalyzeRecord(null, new UnicodeURL("http://www.example.org/links.html"));
		PopularityMap map = record.getRankingFactorsMap();
		for (int i = 0; i < factors.length; i += 2) {
			map.put((SearchEngineFactorType) factors[i], new SearchEngineFactor(map, (Comparable) factors[i + 1], new Date()));
		}
		return record;
	}

	private static int risk(Object... factors) throws Exception {
		return record(factors).getLinkRisk().getRisk();
	}

	@Test
	public void eachRuleThatHoldsAddsItsRiskOnceItsFactorIsChecked() throws Exception {
		assertEquals(LinkRisk.NOT_CALCULATED, risk(SearchEngineFactorsList.PAGE_GOOGLE_PR, 3));
		// The bound is exact: 0 indexed pages adds 40, and 1 adds nothing.
		assertEquals(40, risk(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE, 0L));
		assertEquals(0, risk(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE, 1L));
		// Likewise, 50 external links adds nothing and 51 adds 30.
		assertEquals(0, risk(SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE, 50));
		assertEquals(30, risk(SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE, 51));
		assertEquals(10, risk(SearchEngineFactorsList.GOOGLE, 0));
		AnalyzeRecord exact = record(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE, new PageInfo("Links"), SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE, 0L,
				SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE, 80, SearchEngineFactorsList.GOOGLE, 0);
		// A title plus the three rules that hold gives 40 + 30 + 10 = 80.
		assertEquals(80, exact.getLinkRisk().getRisk());
		exact.setScanResult(new ScanResult(ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH, null));
		// An exact-match scan result raises the same record from 80 to 100.
		assertEquals(100, exact.getLinkRisk().getRisk());
	}

	@Test
	public void penaltyRiskIsTheMeanOfTheCalculatedRisks() throws Exception {
		AnalyzeRecord notCalculated = record();
		assertEquals(LinkRisk.NOT_CALCULATED, LinkRiskRule.getPenaltyRisk(Arrays.asList(notCalculated)));
		// The scores are 40 and 0 (GOOGLE at 1 adds nothing). The not-calculated record is left
		// out, so the mean is (40 + 0) / 2 = 20, not 40 / 3.
		assertEquals(20, LinkRiskRule.getPenaltyRisk(Arrays.asList(record(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE, 0L), notCalculated,
				record(SearchEngineFactorsList.GOOGLE, 1))));
	}
}
