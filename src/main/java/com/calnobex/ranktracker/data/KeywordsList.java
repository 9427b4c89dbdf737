/*
 * Ordered list of Keyword records owned by a Keywords container.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.data.RecordList;

public class KeywordsList extends RecordList<Keywords, Keyword> {

	private static final long serialVersionUID = 1L;

	public KeywordsList(Keywords parent) {
		super(parent);
	}
}
