/*
 * One backlink entry of a project, keyed by its page URL and kept as record fields: ranking
 * factors map, country, tags, dates, status, scan result, notes and a trial flag. The constructor
 * seeds an UNKNOWN scan result, an empty factor map and tag list, an entrance time of now, and
 * status NEW. The public static Field constants, including calculated ones for domain, TLD, link
 * value and scan-derived values, let other code read columns by field. Most getters return null
 * instead of throwing when the data they read is missing.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.data.TaggedProject;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.PopularityMapField;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.CalculatedTypeField;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.field.URLValueField;
import com.calnobex.commons.data.field.types.Type;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.linkexchange.data.ScanResult;
import com.calnobex.spyglass.data.fields.types.BacklinkStatusType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnalyzeRecord extends RecordBean implements TaggedProject.Tagged {
	private static final long serialVersionUID = 1L;

	public static boolean flowFlag;

	/**
	 * PAGE is the record's identity, returned by getIdentifier, and the source of DOMAIN and
	 * DOMAIN_TLD.
	 */
	public static final URLValueField<AnalyzeRecord> PAGE = new URLValueField<AnalyzeRecord>("", AnalyzeRecord.class);
	public static final PopularityMapField<AnalyzeRecord> PROPERTY_RANKING_FACTORS_MAP = new PopularityMapField<AnalyzeRecord>("", AnalyzeRecord.class);
	public static final RecordBeanField<AnalyzeRecord, Country> COUNTRY = new RecordBeanField<AnalyzeRecord, Country>("", AnalyzeRecord.class);
	public static final RecordBeanField<AnalyzeRecord, List<String>> TAGS_FIELD = new RecordBeanField<AnalyzeRecord, List<String>>("", AnalyzeRecord.class);
	public static final RecordBeanField<AnalyzeRecord, Date> UPDATE_DATE = new RecordBeanField<AnalyzeRecord, Date>("", AnalyzeRecord.class);
	public static final EnumerateValueField<AnalyzeRecord, BacklinkStatus> BACKLINK_STATUS = new EnumerateValueField<AnalyzeRecord, BacklinkStatus>("", AnalyzeRecord.class, BacklinkStatusType.TYPE);
	private static final RecordBeanField<AnalyzeRecord, ScanResult> SCAN_RESULT = new RecordBeanField<AnalyzeRecord, ScanResult>("", AnalyzeRecord.class);
	private static final RecordBeanField<AnalyzeRecord, Date> ENTRANCE_DATE = new RecordBeanField<AnalyzeRecord, Date>("", AnalyzeRecord.class);
	private static final StringValueField<AnalyzeRecord> NOTES = new StringValueField<AnalyzeRecord>("", AnalyzeRecord.class);
	private static final BooleanValueField<AnalyzeRecord> TRIAL_RECORD = new BooleanValueField<AnalyzeRecord>("", AnalyzeRecord.class);

	/**
	 * Calculated fields store nothing; getObject computes the value from the record each time it
	 * is read.
	 */
	public static final Field<AnalyzeRecord, UnicodeURL> DOMAIN = new CalculatedTypeField<AnalyzeRecord, UnicodeURL>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			return ((AnalyzeRecord) record).getDomain();
		}
	};
	public static final Field<AnalyzeRecord, String> DOMAIN_TLD = new CalculatedTypeField<AnalyzeRecord, String>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			UnicodeURL page = ((AnalyzeRecord) record).getPage();
			if (page == null) {
				return null;
			}
			String host = page.getUnicodeHost();
			return host.substring(host.lastIndexOf('.') + 1);
		}
	};
	/**
	 * null when the record has no factor map; otherwise the map's link value.
	 */
	public static final Field<AnalyzeRecord, Double> LINK_VALUE = new CalculatedTypeField<AnalyzeRecord, Double>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			PopularityMap map = ((AnalyzeRecord) record).getRankingFactorsMap();
			return map == null ? null : map.getLinkValue();
		}
	};
	/**
	 * true for the two success statuses, plain and exact match. false for any other status,
	 * including the initial UNKNOWN. null only when the scan result itself is null.
	 */
	public static final Field<AnalyzeRecord, Boolean> SCAN_RESULT_LINKS_BACK = new CalculatedTypeField<AnalyzeRecord, Boolean>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			ScanResult result = ((AnalyzeRecord) record).getScanResult();
			return result == null ? null : Boolean.valueOf(result.getScanStatus() == ScanStatus.SCAN_STATUS_SUCCESS
					|| result.getScanStatus() == ScanStatus.SCAN_STATUS_SUCCESS_EXACT_MATCH);
		}
	};
	public static final Field<AnalyzeRecord, ScanStatus> SCAN_RESULT_LINKS_BACK_DESCRIPTION = new CalculatedTypeField<AnalyzeRecord, ScanStatus>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			ScanResult result = ((AnalyzeRecord) record).getScanResult();
			return result == null ? null : result.getScanStatus();
		}
	};
	public static final Field<AnalyzeRecord, String> SCAN_RESULT_LINK_INFO_ANCHOR_TEXT_OR_BANNER = new CalculatedTypeField<AnalyzeRecord, String>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			return ((AnalyzeRecord) record).getAnchorText();
		}
	};
	public static final Field<AnalyzeRecord, UnicodeURL> SCAN_RESULT_LINK_INFO_ANCHOR_URL = new CalculatedTypeField<AnalyzeRecord, UnicodeURL>("") {
		private static final long serialVersionUID = 1L;

		public Object getObject(Object record) {
			return ((AnalyzeRecord) record).getAnchorUrl();
		}
	};

	/**
	 * The scan result starts as UNKNOWN rather than null, so a new record reads false, not null,
	 * in SCAN_RESULT_LINKS_BACK.
	 */
	public AnalyzeRecord(Record parent, UnicodeURL page) {
		super(parent);
		set(PAGE, page);
		set(SCAN_RESULT, new ScanResult(ScanStatus.SCAN_STATUS_UNKNOWN, null));
		set(PROPERTY_RANKING_FACTORS_MAP, new PopularityMap(this));
		set(TAGS_FIELD, new ArrayList<String>());
		set(ENTRANCE_DATE, new Date());
		set(BACKLINK_STATUS, BacklinkStatus.NEW);
	}

	public Object getIdentifier() {
		return getPage();
	}

	public UnicodeURL getPage() {
		return (UnicodeURL) get(PAGE);
	}

	public UnicodeURL getDomain() {
		UnicodeURL page = getPage();
		if (page == null) {
			return null;
		}
		try {
			return new UnicodeURL(new URL(page.toString()).getProtocol() + "://" + page.getUnicodeHost() + "/");
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	public PopularityMap getRankingFactorsMap() {
		return (PopularityMap) get(PROPERTY_RANKING_FACTORS_MAP);
	}

	/**
	 * Returns null when the map is missing or the factor is absent; otherwise the raw factor
	 * value.
	 */
	public Object getFactorValue(SearchEngineFactorType<?> factorType) {
		PopularityMap map = getRankingFactorsMap();
		SearchEngineFactor<?> factor = map == null ? null : map.get(factorType);
		return factor == null ? null : factor.getFactorValue();
	}

	/**
	 * Returns the value of the first factor type in the map whose Type is the same instance as
	 * type, compared by identity, in the map's key-set order. Unlike getFactorValue, this assumes
	 * the map is non-null.
	 */
	public Object getRankingFactorValue(Type<?> type) {
		for (SearchEngineFactorType<?> factorType : getRankingFactorsMap().keySet()) {
			if (factorType.getType() == type) {
				return getFactorValue(factorType);
			}
		}
		return null;
	}

	public ScanResult getScanResult() {
		return (ScanResult) get(SCAN_RESULT);
	}

	public void setScanResult(ScanResult scanResult) {
		set(SCAN_RESULT, scanResult);
	}

	/**
	 * The risk level is decided by LinkRiskRule from this record's data.
	 */
	public LinkRisk getLinkRisk() {
		return LinkRiskRule.getLinkRisk(this);
	}

	public String getAnchorText() {
		// Both anchor getters tolerate a missing scan result or link info and return null.
		LinkInfo linkInfo = getScanResult() == null ? null : getScanResult().getLinkInfo();
		return linkInfo == null ? null : linkInfo.getName();
	}

	public UnicodeURL getAnchorUrl() {
		LinkInfo linkInfo = getScanResult() == null ? null : getScanResult().getLinkInfo();
		return linkInfo == null ? null : linkInfo.getUrl();
	}

	public String getCountryName() {
		Country country = (Country) get(COUNTRY);
		// A missing country falls back to Country.UNKNOWN, so the name is never read from a null
		// country.
		return (country == null ? Country.UNKNOWN : country).getName();
	}

	/**
	 * A missing factor yields Integer.MAX_VALUE instead of null, so the method can return a plain
	 * int.
	 */
	public int getAlexaRank() {
		Integer alexa = (Integer) getFactorValue(SearchEngineFactorsList.ALEXA);
		return alexa == null ? Integer.MAX_VALUE : alexa;
	}

	public Date getDomainAgeDate() {
		return (Date) getFactorValue(SearchEngineFactorsList.DOMAIN_AGE_FACTOR_TYPE);
	}

	public Date getEntranceDate() {
		return (Date) get(ENTRANCE_DATE);
	}

	@SuppressWarnings("unchecked")
	public List<String> getTags() {
		// Returns a copy; editing it does not change the record, so store changes with setTags.
		return new ArrayList<String>((List<String>) get(TAGS_FIELD));
	}

	/**
	 * Stores a copy, so later changes to the caller's list are not seen by the record.
	 */
	public void setTags(List<String> tags) {
		set(TAGS_FIELD, new ArrayList<String>(tags));
	}

	public String getNotes() {
		return (String) get(NOTES);
	}

	public void setNotes(String notes) {
		set(NOTES, notes);
	}

	public boolean isTrialRecord() {
		// Comparing with Boolean.TRUE treats an unset field as false; the constructor never sets
		// this field.
		return Boolean.TRUE.equals(get(TRIAL_RECORD));
	}

	public void setTrialRecord(boolean trialRecord) {
		set(TRIAL_RECORD, Boolean.valueOf(trialRecord));
	}
}
