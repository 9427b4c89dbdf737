/*
 * Checks of one keyword on one engine, appended in order, so the last element is the current
 * position.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KeywordPositionsList extends RecordList<Record, KeywordPosition> {

	private static final long serialVersionUID = 1L;

	public KeywordPositionsList(Record parent) {
		super(parent);
	}

	public synchronized KeywordPosition getPosition() {
		return getList().isEmpty() ? null : getList().get(getList().size() - 1);
	}

	public void addPosition(KeywordPosition position) {
		// The delta is computed against the entry that is last before this append, so this line
		// must run before add.
		position.setTopDelta(TopDelta.create(getPosition(), position));
		add(position);
	}

	/**
	 * Removes the checks dated from "from" to "to", inclusive at both ends, and returns how many
	 * were removed.
	 */
	public int removeRecordDateRange(Date from, Date to) {
		List<KeywordPosition> removed = new ArrayList<KeywordPosition>();
		for (KeywordPosition position : this) {
			if (!position.getCheckDate().before(from) && !position.getCheckDate().after(to)) {
				removed.add(position);
			}
		}
		removeAll(removed);
		return removed.size();
	}
}
