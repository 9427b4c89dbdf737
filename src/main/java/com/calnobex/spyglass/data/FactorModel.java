/*
 * Groups analysis records by the value each record has for each comparison factor. A static list
 * fixes the known factors and their order, and getFactor and getFactors map table columns onto
 * them by identifier. Each instance keeps one value-to-records map per factor. addFactorValue
 * fills it, setData swaps it wholesale and clearModel resets it, all under one lock.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.gui.ctable.viewsets.IColumnsProperty;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private final Object lock;
	/**
	 * For each factor, maps each distinct value to the records that have it, so records with equal
	 * values share one list.
	 */
	private Map<ComparisonFactor, Map<Object, List<AnalyzeRecord>>> factorValues;
	private static List<ComparisonFactor> factors;
	static {
		// Shared by all instances; the order of addition is the order getComparisonFactorList
		// returns.
		factors = new ArrayList<ComparisonFactor>();
		factors.add(new ComparisonFactor.SearchEngineComparisonFactor(
				SearchEngineFactorsList.ALEXA));
		factors.add(ComparisonFactor.ANCHOR_TEXT);
		factors.add(ComparisonFactor.ANCHOR_TYPE);
		factors
				.add(new ComparisonFactor.SearchEngineComparisonFactor(
						SearchEngineFactorsList.SITEANALYTICS_COMPETE_FACTOR_TYPE));
		factors
				.add(new ComparisonFactor.SearchEngineComparisonFactor(
						SearchEngineFactorsList.SITEANALYTICS_TRAFFIC_FACTOR_TYPE));
		factors.add(ComparisonFactor.COUNTRY);
		factors.add(new ComparisonFactor.SearchEngineComparisonFactor(
				SearchEngineFactorsList.DMOZ_PRESENCE_FACTOR_TYPE));
		factors.add(new ComparisonFactor.SearchEngineComparisonFactor(
				SearchEngineFactorsList.DOMAIN_AGE_FACTOR_TYPE));
		factors.add(new ComparisonFactor.SearchEngineComparisonFactor(
				SearchEngineFactorsList.GOOGLE_PAGE_POP));
		factors.add(new ComparisonFactor.SearchEngineComparisonFactor(
				SearchEngineFactorsList.PAGE_GOOGLE_PR));
		factors.add(ComparisonFactor.INDEXED_BING);
		factors.add(ComparisonFactor.INDEXED_GOOGLE);
		factors.add(ComparisonFactor.INDEXED_YAHOO);
		factors.add(ComparisonFactor.INDEXED_YANDEX);
		factors.add(ComparisonFactor.LINK_VALUE);
		factors.add(ComparisonFactor.NOFOLLOW_FACTOR_TYPE);
		factors.add(ComparisonFactor.OUTGOING_EXTERNAL_LINKS);
		factors.add(ComparisonFactor.TOTAL_LINKS);
		factors.add(ComparisonFactor.SOCIAL_MEDIA);
		factors.add(ComparisonFactor.TLD);
		factors.add(ComparisonFactor.TOTAL_LINK_DOMAINS);
		factors.add(ComparisonFactor.TOTAL_LINK_VALUE);
		factors.add(ComparisonFactor.TOTAL_BACKLINKS);
		factors.add(ComparisonFactor.TOTAL_C_BLOCKS);
		factors
				.add(new ComparisonFactor.SearchEngineComparisonFactor(
						SearchEngineFactorsList.YAHOO_PRESENCE_FACTOR_TYPE));
		factors.add(new ComparisonFactor.SearchEngineComparisonFactor(
				SearchEngineFactorsList.YANDEX_CY));
	}

	/**
	 * Keeps the order of the given columns and drops any column that matches no known factor, so
	 * the result may be shorter or empty.
	 */
	public static List<ComparisonFactor> getFactors(Iterable<? extends IColumnsProperty> visibleColumns) {
		List<ComparisonFactor> result = new ArrayList<ComparisonFactor>();

		for (IColumnsProperty visibleColumn : visibleColumns) {
			ComparisonFactor comparisonFactor = getFactor(visibleColumn);

			if (comparisonFactor != null) {
				result.add(comparisonFactor);
			}
		}
		
		return result;
	}

	public static ComparisonFactor getFactor(IColumnsProperty colId) {
		// Linear scan that returns the first factor whose id equals the column identifier, or null
		// when none does.
		for (ComparisonFactor factor : factors) {

			if (colId.getColumnIdentifier().equals(factor.getId())) {
				return factor;
			}
		}
		return null;
	}

	public FactorModel() {
		lock = new Object[0];
		factorValues = new HashMap<ComparisonFactor, Map<Object, List<AnalyzeRecord>>>();
		// An empty map for every known factor lets addFactorValue accept it; values given for any
		// other factor are dropped without notice.
		for (ComparisonFactor factor : factors) {
			factorValues.put(factor, new HashMap<Object, List<AnalyzeRecord>>());
		}
	}

	public static List<ComparisonFactor> getComparisonFactorList() {
		return Collections.unmodifiableList(factors);
	}

	public Map<Object, List<AnalyzeRecord>> getFactorValueMap(
			ComparisonFactor factor) {
		// Returns the live inner map without taking the lock, or null for a factor not in the
		// list.
		return factorValues.get(factor);
	}

	public void addFactorValue(ComparisonFactor factor, Object value,
			AnalyzeRecord record) {
		synchronized (lock) {
			if (factorValues.containsKey(factor)) {
				Map<Object, List<AnalyzeRecord>> map = factorValues.get(factor);
				// Example: adding two records with value "com" for TLD leaves one entry "com" that
				// holds both records.
				if (map.containsKey(value)) {
					List<AnalyzeRecord> records = map.get(value);
					records.add(record);
				} else {
					List<AnalyzeRecord> records = new ArrayList<AnalyzeRecord>();
					records.add(record);
					map.put(value, records);

				}
			}
		}
	}

	public void setData(FactorModel model) {
		synchronized (lock) {
			// Takes the other model's map by reference, so later additions or clears on either
			// model show in both.
			this.factorValues = model.factorValues;
		}
	}
	
	public void clearModel() {
		synchronized (lock) {
			// Clears in place and rebuilds the empty per-factor maps, as the constructor does; a
			// model sharing this map through setData is cleared too.
			factorValues.clear();
			for (ComparisonFactor factor : factors) {
				factorValues.put(factor, new HashMap<Object, List<AnalyzeRecord>>());
			}
		}		
	}

}
