/*
 * Result of one ranking check: the position, sub-position, found URL and check date, plus the
 * change from the previous check and any extra positions from the same check. A not-found result
 * is encoded as a base value plus the search limit, so a single int carries both the fact that
 * nothing was found and the limit that applied.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.URLValueField;
import com.calnobex.commons.util.UnicodeURL;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KeywordPosition extends RecordBean implements Position {

	private static final long serialVersionUID = 1L;
	/**
	 * Any encoded position at or above this value means not found.
	 */
	private static final int NOT_FOUND_BASE = 1000000;

	public static final RecordBeanField<KeywordPosition, Integer> PROPERTY_POSITION = new RecordBeanField<KeywordPosition, Integer>("", KeywordPosition.class);
	public static final RecordBeanField<KeywordPosition, Date> PROPERTY_CHECK_DATE = new RecordBeanField<KeywordPosition, Date>("", KeywordPosition.class);
	public static final URLValueField<KeywordPosition> PROPERTY_URL = new URLValueField<KeywordPosition>("", KeywordPosition.class);
	public static final RecordBeanField<KeywordPosition, TopDelta> PROPERTY_TOP_DELTA = new RecordBeanField<KeywordPosition, TopDelta>("", KeywordPosition.class);
	public static final RecordBeanField<KeywordPosition, Object> UNIVERSAL_SEARCH_TYPES_LIST_CALCULATED_FIELD = new RecordBeanField<KeywordPosition, Object>("", KeywordPosition.class);
	private static final RecordBeanField<KeywordPosition, Integer> SUB_POSITION = new RecordBeanField<KeywordPosition, Integer>("", KeywordPosition.class);

	private final RecordList<KeywordPosition, MultipleKeywordPosition> multiplePositions = new RecordList<KeywordPosition, MultipleKeywordPosition>(this);

	public KeywordPosition(Record parent, int position, int subPosition, UnicodeURL url, Date checkDate) {
		super(parent);
		set(PROPERTY_POSITION, position);
		set(SUB_POSITION, subPosition);
		set(PROPERTY_URL, url);
		set(PROPERTY_CHECK_DATE, checkDate);
	}

	/**
	 * Encodes a not-found result for a given limit; for example, limit 100 gives 1000100.
	 */
	public static int getNotFoundPosition(int limit) {
		return NOT_FOUND_BASE + limit;
	}

	public static boolean isPositionNotFound(int position) {
		return position >= NOT_FOUND_BASE;
	}

	/**
	 * Used for report output. A not-found value is turned back into its limit (1000100 gives 100),
	 * and a found position is returned as it is, boxed.
	 */
	public static Object getNonTopReportPosition(int position) {
		return isPositionNotFound(position) ? position - NOT_FOUND_BASE : position;
	}

	public int getPosition() {
		return (Integer) get(PROPERTY_POSITION);
	}

	public int getSubPosition() {
		return (Integer) get(SUB_POSITION);
	}

	public Date getCheckDate() {
		return (Date) get(PROPERTY_CHECK_DATE);
	}

	public UnicodeURL getURL() {
		return (UnicodeURL) get(PROPERTY_URL);
	}

	public TopDelta getTopDelta() {
		return (TopDelta) get(PROPERTY_TOP_DELTA);
	}

	/**
	 * Package-private; KeywordPositionsList sets it when the position is appended.
	 */
	void setTopDelta(TopDelta delta) {
		set(PROPERTY_TOP_DELTA, delta);
	}

	public RecordList<KeywordPosition, MultipleKeywordPosition> getMultiplePositions() {
		return multiplePositions;
	}

	/**
	 * Builds a fresh list with this position first, followed by the extra positions in their
	 * stored order. Changing the returned list does not change the record.
	 */
	public List<Position> getPositions() {
		List<Position> positions = new ArrayList<Position>();
		positions.add(this);
		positions.addAll(multiplePositions.getList());
		return positions;
	}
}
