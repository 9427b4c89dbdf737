/*
 * Filters anchor groups, keeping those whose grouping value, turned into a string, is accepted by
 * a DomainFreeKeyphraseAcceptor.
 */
package com.calnobex.spyglass.report;

import com.calnobex.spyglass.data.GroupByData;

class AnchorGroupAcceptor extends GroupByData.Acceptor {
	private final DomainFreeKeyphraseAcceptor siteFilter;

	AnchorGroupAcceptor(SpyGlassReportData reportData, DomainFreeKeyphraseAcceptor siteFilter) {
		this.siteFilter = siteFilter;
	}

	public boolean accept(GroupByData group) {
		// String.valueOf turns a null field into the text "null", which is non-empty and so goes
		// on to the host check.
		return siteFilter.accept(String.valueOf(group.getField()));
	}
}
