/*
 * Defines the named factors by which backlink records can be compared, each pairing a stable id
 * and a display name with a way to pull one value out of an AnalyzeRecord. Record-based factors
 * carry a serializable lambda that reads the record directly, while search-engine factors read a
 * stored ranking factor by its type. Identity rests on the id alone, so two instances with the
 * same id are equal and hash alike.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.CompositPopularityMapField;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.utils.ip.data.IP;

import java.io.Serializable;

public abstract class ComparisonFactor implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Each RecordComparisonFactor is given its lambda as a RecordValue, which extends
	 * Serializable, so the lambda itself serializes along with the factor.
	 */
	public static final ComparisonFactor ANCHOR_TEXT = new RecordComparisonFactor("ANCHOR_TEXT", "Anchor text", r -> r.getAnchorText());
	/**
	 * Yields null when the record has no scan result or the scan result has no link info,
	 * otherwise Boolean.TRUE or FALSE from isTextLink.
	 */
	public static final ComparisonFactor ANCHOR_TYPE = new RecordComparisonFactor("ANCHOR_TYPE", "Text link", r -> {
		LinkInfo linkInfo = r.getScanResult() == null ? null : r.getScanResult().getLinkInfo();
		return linkInfo == null ? null : Boolean.valueOf(linkInfo.isTextLink());
	});
	public static final ComparisonFactor COUNTRY = new RecordComparisonFactor("COUNTRY", "Country", r -> r.getCountryName());
	public static final ComparisonFactor INDEXED_BING = new SearchEngineComparisonFactor(SearchEngineFactorsList.BING_INDEXED_PAGES_FACTOR_TYPE);
	public static final ComparisonFactor INDEXED_GOOGLE = new SearchEngineComparisonFactor(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE);
	public static final ComparisonFactor INDEXED_YAHOO = new SearchEngineComparisonFactor(SearchEngineFactorsList.YAHOO_INDEXED_PAGES_FACTOR_TYPE);
	public static final ComparisonFactor INDEXED_YANDEX = new SearchEngineComparisonFactor(SearchEngineFactorsList.YANDEX_INDEXED_PAGES_FACTOR_TYPE);
	public static final ComparisonFactor LINK_VALUE = new RecordComparisonFactor("LINK_VALUE", "Link value", r -> AnalyzeRecord.LINK_VALUE.getObject(r));
	/**
	 * Null when there is no scan result; otherwise true only for the SCAN_STATUS_CHEATING_NOFOLLOW
	 * status and false for every other status.
	 */
	public static final ComparisonFactor NOFOLLOW_FACTOR_TYPE = new RecordComparisonFactor("NOFOLLOW_FACTOR_TYPE", "Nofollow",
			r -> r.getScanResult() == null ? null : Boolean.valueOf(r.getScanResult().getScanStatus() == ScanStatus.SCAN_STATUS_CHEATING_NOFOLLOW));
	public static final ComparisonFactor OUTGOING_EXTERNAL_LINKS = new SearchEngineComparisonFactor(SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE);
	public static final ComparisonFactor TOTAL_LINKS = new SearchEngineComparisonFactor(SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE);
	public static final ComparisonFactor SOCIAL_MEDIA = new SearchEngineComparisonFactor(SearchEngineFactorsList.DOMAIN_SOCIAL_MENTION);
	public static final ComparisonFactor TLD = new RecordComparisonFactor("TLD", "Top-level domain", r -> AnalyzeRecord.DOMAIN_TLD.getObject(r));
	/**
	 * TOTAL_LINK_VALUE reads the same AnalyzeRecord.LINK_VALUE as LINK_VALUE above, but the two
	 * differ by id and so are unequal factors.
	 */
	public static final ComparisonFactor TOTAL_LINK_DOMAINS = new RecordComparisonFactor("TOTAL_LINK_DOMAINS", "Linking domains", r -> r.getDomain());
	public static final ComparisonFactor TOTAL_LINK_VALUE = new RecordComparisonFactor("TOTAL_LINK_VALUE", "Total link value", r -> AnalyzeRecord.LINK_VALUE.getObject(r));
	public static final ComparisonFactor TOTAL_BACKLINKS = new RecordComparisonFactor("TOTAL_BACKLINKS", "Backlinks", r -> r.getPage());
	/**
	 * Keys a record by the first three parts of its domain IP, and returns null when the stored
	 * value is missing or not an IP.
	 */
	public static final ComparisonFactor TOTAL_C_BLOCKS = new RecordComparisonFactor("TOTAL_C_BLOCKS", "C-blocks", r -> {
		Object ip = r.getFactorValue(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
		if (!(ip instanceof IP)) {
			return null;
		}
		// For an IP whose digits are 192, 168, 1, 10 this gives the string "192.168.1".
		int[] digits = ((IP) ip).getDigits();
		return digits[0] + "." + digits[1] + "." + digits[2];
	});

	private final String id;
	private final String name;

	protected ComparisonFactor(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	/**
	 * Each subclass decides how the value is read; a null return means the record has no value for
	 * this factor.
	 */
	public abstract Object getFactorValue(AnalyzeRecord record);

	/**
	 * Only the id is compared, so the display name plays no part in equality and is consistent
	 * with hashCode below.
	 */
	@Override
	public boolean equals(Object object) {
		return object instanceof ComparisonFactor && ((ComparisonFactor) object).id.equals(id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	/**
	 * Function type for record-based factors; extending Serializable is what lets the lambdas
	 * assigned to the constants serialize.
	 */
	private interface RecordValue extends Serializable {
		Object of(AnalyzeRecord record);
	}

	private static class RecordComparisonFactor extends ComparisonFactor {
		private static final long serialVersionUID = 1L;

		private final RecordValue value;

		RecordComparisonFactor(String id, String name, RecordValue value) {
			super(id, name);
			this.value = value;
		}

		public Object getFactorValue(AnalyzeRecord record) {
			return value.of(record);
		}
	}

	/**
	 * The id is the key of a CompositPopularityMapField built on the ranking-factors map property
	 * and the given factor type, so it matches how that field names the factor; the display name
	 * is the factor type's own name.
	 */
	public static class SearchEngineComparisonFactor extends ComparisonFactor {
		private static final long serialVersionUID = 1L;

		private final SearchEngineFactorType<?> factorType;

		@SuppressWarnings({"rawtypes", "unchecked"})
		public SearchEngineComparisonFactor(SearchEngineFactorType<?> factorType) {
			super(new CompositPopularityMapField(AnalyzeRecord.PROPERTY_RANKING_FACTORS_MAP, factorType).getKey(), factorType.getName());
			this.factorType = factorType;
		}

		public Object getFactorValue(AnalyzeRecord record) {
			return record.getFactorValue(factorType);
		}
	}
}
