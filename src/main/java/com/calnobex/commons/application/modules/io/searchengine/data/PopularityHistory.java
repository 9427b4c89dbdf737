/*
 * Keeps a parent record's dated list of factor readings and answers two time queries over it: the
 * newest reading, and the newest reading that is at least a given number of days older than that
 * one. Both queries scan the whole list while holding this object's lock.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.difference.FactorDifferencePeriod;

import java.util.Calendar;
import java.util.Date;

public class PopularityHistory<T extends Comparable> extends RecordList<Record, SearchEngineFactor<T>> {
	private static final long serialVersionUID = 1L;

	public PopularityHistory(Record parent) {
		super(parent);
	}

	public synchronized SearchEngineFactor<T> getLastRankingFactor() {
		SearchEngineFactor<T> last = null;
		for (SearchEngineFactor<T> factor : getList()) {
			// The not-before test means that when check dates tie, the entry later in list order
			// wins. An empty list gives null.
			if (last == null || !factor.getCheckDate().before(last.getCheckDate())) {
				last = factor;
			}
		}
		return last;
	}

	public synchronized SearchEngineFactor<T> getFactorDifference(FactorDifferencePeriod period) {
		SearchEngineFactor<T> last = getLastRankingFactor();
		if (last == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(last.getCheckDate());
		// Example: last check on the 20th with a 7-day period sets the limit to the 13th. The
		// result is then the newest entry dated on or before the 13th, or null when none is that
		// old.
		calendar.add(Calendar.DAY_OF_MONTH, -period.getDays());
		Date limit = calendar.getTime();
		SearchEngineFactor<T> result = null;
		for (SearchEngineFactor<T> factor : getList()) {
			Date date = factor.getCheckDate();
			if (!date.after(limit) && (result == null || !date.before(result.getCheckDate()))) {
				result = factor;
			}
		}
		return result;
	}
}
