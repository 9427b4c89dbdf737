package com.calnobex.commons.application.util;

import java.util.List;

/**
 * Gives access to the records a record-list panel shows.
 *
 * @param <T> record type
 */
public interface RecordListPanelInfoProvider<T> {

	/** All the records of the panel's list, in their order. */
	List<T> getRecords();
}
