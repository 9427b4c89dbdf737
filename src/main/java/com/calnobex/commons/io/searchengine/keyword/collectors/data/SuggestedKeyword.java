/*
 * Pairs a suggested query with its search volume, competition and KEI score, all held in one KEI
 * object that this class forwards to. The collector type that produced the volume is also kept
 * here.
 */
package com.calnobex.commons.io.searchengine.keyword.collectors.data;

import com.calnobex.commons.application.modules.io.searchengine.data.KEI;
import com.calnobex.commons.io.searchengine.keyword.collectors.KeywordCollectorType;

public class SuggestedKeyword {

	private final String query;
	/**
	 * Created with null. The search number and competition are filled in through the setters.
	 */
	private final KEI kei = new KEI(null);
	private KeywordCollectorType keywordCollectorType;

	public SuggestedKeyword(String query, KeywordCollectorType keywordCollectorType, long searchNum) {
		this.query = query;
		setSearchNum(keywordCollectorType, searchNum);
	}

	public String getQuery() {
		return query;
	}

	public KeywordCollectorType getKeywordCollectorType() {
		return keywordCollectorType;
	}

	public Long getSearchNum() {
		return kei.getSearchNum();
	}

	/**
	 * Updates the stored collector type and the KEI together, so both name the same source for the
	 * volume.
	 */
	public void setSearchNum(KeywordCollectorType keywordCollectorType, long searchNum) {
		this.keywordCollectorType = keywordCollectorType;
		kei.setSearchNum(keywordCollectorType, searchNum);
	}

	public Long getCompetition() {
		return kei.getCompetition();
	}

	public void setCompetition(long competition) {
		kei.setCompetition(competition);
	}

	public Double getKEI() {
		return kei.getKEI();
	}

	public String toString() {
		return query;
	}
}
