/*
 * Stores a keyword's search count and competition count on a parent record, both starting at
 * NOT_CHECKED. getKEI derives the index as the search count squared over the competition count,
 * while negative marks pass through unchanged.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.util.CachedLocalizedString;
import com.calnobex.commons.localization.util.CachedLocalizedStringKey;

/**
 * A keyword's effectiveness index, from its monthly searches and its competition (the engine's
 * result count). The marks: -2 not yet checked, -1 no data, -3 not available, Integer.MAX_VALUE high.
 */
public class KEI extends RecordBean {

	private static final long serialVersionUID = 1L;
	public static final long NOT_CHECKED = -2;

	public static final CachedLocalizedString NO_DATA_STR = new CachedLocalizedStringKey(new CommonsStringKey("No data"));
	public static final CachedLocalizedString HIGH_KEI_STR = new CachedLocalizedStringKey(new CommonsStringKey("High"));

	private static final RecordBeanField<KEI, Long> SEARCH_NUM = new RecordBeanField<KEI, Long>("", KEI.class);
	private static final RecordBeanField<KEI, Long> COMPETITION = new RecordBeanField<KEI, Long>("", KEI.class);

	public KEI(Record parent) {
		super(parent);
		set(SEARCH_NUM, NOT_CHECKED);
		set(COMPETITION, NOT_CHECKED);
	}

	public Long getSearchNum() {
		return (Long) get(SEARCH_NUM);
	}

	public Long getCompetition() {
		return (Long) get(COMPETITION);
	}

	public Double getKEI() {
		// Unboxing throws NullPointerException if either count was set to null.
		long searches = getSearchNum();
		long competition = getCompetition();
		// If either count is a negative mark, the smaller one wins; for example, searches -1 and
		// competition -2 give -2.0.
		if (searches < 0 || competition < 0) {
			return (double) Math.min(searches, competition);
		}
		// The search count is widened to double before multiplying, so large counts do not
		// overflow long; for example, 1000 searches over 50000 results give 1000*1000/50000 =
		// 20.0. Zero competition returns Integer.MAX_VALUE as the high mark.
		return competition == 0 ? (double) Integer.MAX_VALUE : (double) searches * searches / competition;
	}

	public void setCompetition(Long competition) {
		set(COMPETITION, competition);
	}

	public void setSearchNum(KeywordCollectorType collector, Long searchNum) {
		set(SEARCH_NUM, searchNum);
	}
}
