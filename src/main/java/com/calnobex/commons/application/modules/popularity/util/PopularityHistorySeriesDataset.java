/*
 * Turns a popularity history into a chart series of long values keyed by each reading's check
 * date.
 */
package com.calnobex.commons.application.modules.popularity.util;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistory;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.gui.chart.data.SeriesDataset;

public class PopularityHistorySeriesDataset extends SeriesDataset<Long> {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("rawtypes")
	public PopularityHistorySeriesDataset(PopularityHistory history) {
		for (Object item : history.getList()) {
			SearchEngineFactor factor = (SearchEngineFactor) item;
			Object value = factor.getFactorValue();
			// Numbers are truncated to long, so 3.7 becomes 3. Non-numeric values are stored as
			// null.
			put(factor.getCheckDate(), value instanceof Number ? Long.valueOf(((Number) value).longValue()) : null);
		}
	}
}
