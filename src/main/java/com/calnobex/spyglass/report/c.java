package com.calnobex.spyglass.report;

import com.calnobex.spyglass.data.GroupByData;

class c extends GroupByData.Acceptor {
	private final b siteFilter;

	c(SpyGlassReportData reportData, b siteFilter) {
		this.siteFilter = siteFilter;
	}

	public boolean accept(GroupByData group) {
		return siteFilter.accept(String.valueOf(group.getField()));
	}
}
