/*
 * A record list of universal search types under a parent record, adding nothing to the RecordList
 * behaviour it inherits.
 */
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.io.searchengine.searchengines.data.UniversalSearchType;

public class UniversalSearchTypesList extends RecordList<Record, UniversalSearchType> {
	private static final long serialVersionUID = 1L;

	public UniversalSearchTypesList(Record parent) {
		super(parent);
	}
}
