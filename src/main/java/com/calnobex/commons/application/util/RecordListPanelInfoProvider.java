/*
 * Supplies the list of records, of element type T, that a panel shows.
 */
package com.calnobex.commons.application.util;

import java.util.List;

public interface RecordListPanelInfoProvider<T> {

	List<T> getRecords();
}
