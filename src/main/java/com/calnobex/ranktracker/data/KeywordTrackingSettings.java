/*
 * Position-tracking settings kept as a record bean. They hold the analysis method, a search-limits
 * sub-record, and boolean options for other methods within the top 100, universal search, multiple
 * positions, auto-correct and case sensitivity. The constructor sets every field, so the boolean
 * getters can unbox the stored values without a null check.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.io.searchengine.searchengines.SearchEnginePagination;
import com.calnobex.ranktracker.data.fields.types.AnalyzerMethodTypeType;

public class KeywordTrackingSettings extends RecordBean {

	private static final long serialVersionUID = 1L;

	public static final EnumerateValueField<KeywordTrackingSettings, AnalyzerMethodType> PROPERTY_ANALYZER_METHOD_TYPE = new EnumerateValueField<KeywordTrackingSettings, AnalyzerMethodType>("", KeywordTrackingSettings.class, AnalyzerMethodTypeType.TYPE);
	/**
	 * Holds a KeywordsSearchLimits sub-record whose parent is this settings bean.
	 */
	private static final ModifiableField<KeywordTrackingSettings, KeywordsSearchLimits> SEARCH_LIMITS = new ModifiableField<KeywordTrackingSettings, KeywordsSearchLimits>("", KeywordTrackingSettings.class, KeywordsSearchLimits.class);
	private static final BooleanValueField<KeywordTrackingSettings> USE_OTHER_METHODS_WITHIN_TOP_100 = new BooleanValueField<KeywordTrackingSettings>("", KeywordTrackingSettings.class);
	private static final BooleanValueField<KeywordTrackingSettings> USE_UNIVERSAL_SEARCH = new BooleanValueField<KeywordTrackingSettings>("", KeywordTrackingSettings.class);
	private static final BooleanValueField<KeywordTrackingSettings> TRACK_MULTIPLE_POSITIONS = new BooleanValueField<KeywordTrackingSettings>("", KeywordTrackingSettings.class);
	private static final BooleanValueField<KeywordTrackingSettings> GOOGLE_AUTO_CORRECT = new BooleanValueField<KeywordTrackingSettings>("", KeywordTrackingSettings.class);
	private static final BooleanValueField<KeywordTrackingSettings> CASE_SENSITIVE = new BooleanValueField<KeywordTrackingSettings>("", KeywordTrackingSettings.class);

	/**
	 * The defaults are SUCCESSIVE analysis, a new KeywordsSearchLimits with a positions limit of
	 * 100, and every flag off.
	 */
	public KeywordTrackingSettings(Record parent) {
		super(parent);
		set(PROPERTY_ANALYZER_METHOD_TYPE, AnalyzerMethodType.SUCCESSIVE);
		set(SEARCH_LIMITS, new KeywordsSearchLimits(this));
		set(USE_OTHER_METHODS_WITHIN_TOP_100, Boolean.FALSE);
		set(USE_UNIVERSAL_SEARCH, Boolean.FALSE);
		set(TRACK_MULTIPLE_POSITIONS, Boolean.FALSE);
		set(GOOGLE_AUTO_CORRECT, Boolean.FALSE);
		set(CASE_SENSITIVE, Boolean.FALSE);
	}

	public AnalyzerMethodType getAnalyzerMethod() {
		return (AnalyzerMethodType) get(PROPERTY_ANALYZER_METHOD_TYPE);
	}

	public KeywordsSearchLimits getKeywordsSearchLimits() {
		return (KeywordsSearchLimits) get(SEARCH_LIMITS);
	}

	/**
	 * Unboxes the stored Boolean, relying on the default set in the constructor.
	 */
	public boolean isUseOtherMethodsWithInTop100() {
		return (Boolean) get(USE_OTHER_METHODS_WITHIN_TOP_100);
	}

	public void setUseOtherMethodsWithInTop100(boolean use) {
		set(USE_OTHER_METHODS_WITHIN_TOP_100, use);
	}

	public boolean isUseUniversalSearch() {
		return (Boolean) get(USE_UNIVERSAL_SEARCH);
	}

	public void setUseUniversalSearch(boolean use) {
		set(USE_UNIVERSAL_SEARCH, use);
	}

	public boolean isTrackMultiplePositions() {
		return (Boolean) get(TRACK_MULTIPLE_POSITIONS);
	}

	public void setTrackMultiplePositions(boolean track) {
		set(TRACK_MULTIPLE_POSITIONS, track);
	}

	/**
	 * This class gives read access only: it has no setter for this flag or for case sensitivity.
	 */
	public boolean isGoogleAutoCorrect() {
		return (Boolean) get(GOOGLE_AUTO_CORRECT);
	}

	public boolean isCaseSensitive() {
		return (Boolean) get(CASE_SENSITIVE);
	}

	/**
	 * Always returns the minimum page size from SearchEnginePagination, whatever the other
	 * settings are.
	 */
	public SearchEnginePagination.PerPage getPerPage() {
		return SearchEnginePagination.MIN;
	}
}
