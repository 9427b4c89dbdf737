/*
 * Serializable wrapper around an engine family enum. Two wrappers are equal exactly when they hold
 * the same family, and the family decides which competition query types are offered.
 */
package com.calnobex.commons.io.searchengine.searchengines.data;

import java.io.Serializable;

public class MajorSearchEngineType implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum MajorType {
		GOOGLE, CUSTOMIZE, BING, YAHOO, AOL, YANDEX;

		/**
		 * Static, so a null type is allowed and simply gives false.
		 */
		public static boolean isGoogleOrCustomizeType(MajorType type) {
			return type == GOOGLE || type == CUSTOMIZE;
		}

		/**
		 * GOOGLE, CUSTOMIZE and AOL get every value, as a fresh array from values(); every other
		 * family gets only DEFAULT and EXACT_PHRASE.
		 */
		public CompetitionQueryType[] getCompetitionQueryTypes() {
			if (isGoogleOrCustomizeType(this) || this == AOL) {
				return CompetitionQueryType.values();
			}
			return new CompetitionQueryType[] {CompetitionQueryType.DEFAULT, CompetitionQueryType.EXACT_PHRASE};
		}
	}

	private final MajorType majorType;

	public MajorSearchEngineType(MajorType majorType) {
		this.majorType = majorType;
	}

	public MajorType getMajorType() {
		return majorType;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof MajorSearchEngineType && ((MajorSearchEngineType) object).majorType == majorType;
	}

	@Override
	public int hashCode() {
		// Uses the enum's hash, matching equals, which compares only the family; a null family
		// throws here.
		return majorType.hashCode();
	}
}
