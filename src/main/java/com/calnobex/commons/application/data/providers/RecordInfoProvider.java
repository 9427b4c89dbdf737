/*
 * Declares one source that hands back a raw, untyped list of records.
 */
package com.calnobex.commons.application.data.providers;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface RecordInfoProvider {
	List getRecords();
}
