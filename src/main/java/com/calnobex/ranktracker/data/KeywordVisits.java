/*
 * Visit data for one keyword. It holds an overall visits list with its check date, and a sorted
 * map of visit lists with a separate check date. Each setter replaces a value and its date
 * together. The constructor creates both containers empty and sets neither date.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

import java.util.Date;

public class KeywordVisits extends RecordBean {

	private static final long serialVersionUID = 1L;

	public static final RecordBeanField<KeywordVisits, VisitsList> VISITS_LIST_FIELD = new RecordBeanField<KeywordVisits, VisitsList>("", KeywordVisits.class);
	public static final RecordBeanField<KeywordVisits, Date> LAST_CHECK_DATE_FIELD = new RecordBeanField<KeywordVisits, Date>("", KeywordVisits.class);
	public static final ModifiableField<KeywordVisits, KeywordOrganicVisitsMap> ORGANIC_VISITS_MAP_MODIFIABLE_FIELD = new ModifiableField<KeywordVisits, KeywordOrganicVisitsMap>("",
			KeywordVisits.class, KeywordOrganicVisitsMap.class);
	private static final RecordBeanField<KeywordVisits, Date> LAST_PER_SE_CHECK_DATE = new RecordBeanField<KeywordVisits, Date>("", KeywordVisits.class);

	public KeywordVisits(Record parent) {
		super(parent);
		set(VISITS_LIST_FIELD, new VisitsList());
		set(ORGANIC_VISITS_MAP_MODIFIABLE_FIELD, new KeywordOrganicVisitsMap());
	}

	/**
	 * Starts as the empty list created in the constructor.
	 */
	public VisitsList getVisitsList() {
		return (VisitsList) get(VISITS_LIST_FIELD);
	}

	public Date getLastCheckDate() {
		return (Date) get(LAST_CHECK_DATE_FIELD);
	}

	/**
	 * Replaces the list outright instead of merging, and records the date of the check that
	 * produced it.
	 */
	public void setVisits(VisitsList visits, Date checkDate) {
		set(VISITS_LIST_FIELD, visits);
		set(LAST_CHECK_DATE_FIELD, checkDate);
	}

	public KeywordOrganicVisitsMap getKeywordOrganicVisitsMap() {
		return (KeywordOrganicVisitsMap) get(ORGANIC_VISITS_MAP_MODIFIABLE_FIELD);
	}

	public Date getLastPerSeCheckDate() {
		return (Date) get(LAST_PER_SE_CHECK_DATE);
	}

	/**
	 * Follows the same pattern for the map, keeping its date separate from the overall check date.
	 */
	public void setOrganicVisits(KeywordOrganicVisitsMap visits, Date checkDate) {
		set(ORGANIC_VISITS_MAP_MODIFIABLE_FIELD, visits);
		set(LAST_PER_SE_CHECK_DATE, checkDate);
	}
}
