package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The ranking history of a keyword on one engine (for the project's site or one competitor), oldest first.
 */
public class KeywordPositionsList extends RecordList<Record, KeywordPosition> {

	private static final long serialVersionUID = 1L;

	public KeywordPositionsList(Record parent) {
		super(parent);
	}

	/** The latest check, or null before the first. */
	public synchronized KeywordPosition getPosition() {
		return getList().isEmpty() ? null : getList().get(getList().size() - 1);
	}

	/** Adds a check as the latest, with its change since the one before. */
	public void addPosition(KeywordPosition position) {
		position.setTopDelta(TopDelta.create(getPosition(), position));
		add(position);
	}

	/** Removes the checks made from {@code from} to {@code to}, both included; returns how many. */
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
