package com.calnobex.commons.application.modules.popularity.util;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistory;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.gui.chart.data.SeriesDataset;

/**
 * A chart series of a ranking factor's history: each checked value by its check date; null where a value is not a number.
 */
public class PopularityHistorySeriesDataset extends SeriesDataset<Long> {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("rawtypes")
	public PopularityHistorySeriesDataset(PopularityHistory history) {
		for (Object item : history.getList()) {
			SearchEngineFactor factor = (SearchEngineFactor) item;
			Object value = factor.getFactorValue();
			put(factor.getCheckDate(), value instanceof Number ? Long.valueOf(((Number) value).longValue()) : null);
		}
	}
}
