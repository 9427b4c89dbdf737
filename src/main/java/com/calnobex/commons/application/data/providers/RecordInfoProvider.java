package com.calnobex.commons.application.data.providers;

import java.util.List;

/**
 * Gives the records a dialog works on.
 */
@SuppressWarnings("rawtypes")
public interface RecordInfoProvider {
	List getRecords();
}
