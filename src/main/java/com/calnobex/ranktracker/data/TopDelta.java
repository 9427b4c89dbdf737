/*
 * Immutable change in a keyword's position between two checks, built only through create. Sentinel
 * values mark no previous check, entering the results, leaving them, and being absent both times.
 * Only deltas found in both checks carry a real difference in places.
 */
package com.calnobex.ranktracker.data;

import java.io.Serializable;

public class TopDelta implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final int NONE = Integer.MIN_VALUE;
	public static final int ENTERED = Integer.MAX_VALUE;
	/**
	 * LOST is distinct from NONE, which is Integer.MIN_VALUE, one lower.
	 */
	public static final int LOST = -Integer.MAX_VALUE;
	public static final int UNRANKED = 0;

	private final int value;
	private final int subValue;
	private final boolean ranked;

	private TopDelta(int value, int subValue, boolean ranked) {
		this.value = value;
		this.subValue = subValue;
		this.ranked = ranked;
	}

	/**
	 * current must be non-null because it is read first. Examples: previous 8 and current 5 give a
	 * ranked value of 3; a missing previous gives NONE; found now but not before gives ENTERED.
	 */
	public static TopDelta create(Position previous, Position current) {
		boolean found = !KeywordPosition.isPositionNotFound(current.getPosition());
		if (previous == null) {
			return new TopDelta(NONE, 0, false);
		}
		boolean wasFound = !KeywordPosition.isPositionNotFound(previous.getPosition());
		if (found && wasFound) {
			return new TopDelta(previous.getPosition() - current.getPosition(), previous.getSubPosition() - current.getSubPosition(), true);
		}
		return new TopDelta(found ? ENTERED : wasFound ? LOST : UNRANKED, 0, false);
	}

	public int getValue() {
		return value;
	}

	public int getSubValue() {
		return subValue;
	}

	/** Whether the site was found in both checks, so that the value counts places. */
	public boolean isRanked() {
		return ranked;
	}
}
