/*
 * Sorts top domains by link value, highest first, and places entries without a value after all
 * others.
 */
package com.calnobex.spyglass.report;

import java.util.Comparator;

class TopDomainLinkValueComparator implements Comparator<SpyGlassReportData$TopDomain> {

	TopDomainLinkValueComparator(SpyGlassReportData reportData) {
	}

	public int compare(SpyGlassReportData$TopDomain left, SpyGlassReportData$TopDomain right) {
		return compareLinkValues(left.getLinkValue(), right.getLinkValue());
	}

	static int compareLinkValues(Double left, Double right) {
		if (left == null || right == null) {
			// Example: 2.0 sorts before 1.5, a null sorts after any number, and two nulls compare
			// equal; swapping the arguments to Double.compare makes the order descending.
			return left == right ? 0 : left == null ? 1 : -1;
		}
		return Double.compare(right, left);
	}
}
