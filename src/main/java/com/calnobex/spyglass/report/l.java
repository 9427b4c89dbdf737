package com.calnobex.spyglass.report;

import java.util.Comparator;
import java.util.Map;

class l implements Comparator<Map.Entry<String, Integer>> {

	l(SpyGlassReportData reportData) {
	}

	public int compare(Map.Entry<String, Integer> left, Map.Entry<String, Integer> right) {
		return Integer.compare(right.getValue(), left.getValue());
	}
}
