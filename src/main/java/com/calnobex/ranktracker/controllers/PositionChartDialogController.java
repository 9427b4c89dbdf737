/*
 * Charts a keyword's position history with one series per search engine the project uses.
 * setKeyword builds each series from that engine's positions, leaves out not-found results and
 * hands all series to the chart. A null keyword still gives one empty series per engine, so names
 * and colors stay consistent.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.modules.chart.controllers.ChartDialogController;
import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.SeriesDataset;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordPositionsList;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class PositionChartDialogController extends ChartDialogController {

	public PositionChartDialogController() {
		super(PositionChartPanelController.class, "positionChartDialog");
	}

	public void setKeyword(RankTrackerProject project, Keyword keyword) {
		List<SeriesDataset<Integer>> series = new ArrayList<SeriesDataset<Integer>>();
		SearchEngineType[] engines = project.getUseSearchEngineList().getSearchEngineTypes();
		for (int i = 0; i < engines.length; i++) {
			// Colors come from the end of the predefined palette: engine 0 gets the last color,
			// engine 1 the one before it. With 8 colors, engine 8 wraps back to the last because i
			// % 8 is 0.
			series.add(createSeries(keyword == null ? null : keyword.getKeywordPositionsList(engines[i]), engines[i].getName(), UiUtil.PREDEFINED_COLORS[UiUtil.PREDEFINED_COLORS.length - 1 - i % UiUtil.PREDEFINED_COLORS.length]));
		}
		setChartData(new ChartData<Integer>(true, new long[0], series.toArray(new SeriesDataset[0])));
	}

	private static SeriesDataset<Integer> createSeries(KeywordPositionsList positions, String name, Color color) {
		SeriesDataset<Integer> series = new SeriesDataset<Integer>(color);
		series.setName(name);
		// A null list is replaced by a list built from null, so one loop covers both cases.
		for (KeywordPosition position : positions == null ? new KeywordPositionsList(null) : positions) {
			// Not-found positions are left out rather than plotted, so the series has no point for
			// those checks.
			if (!KeywordPosition.isPositionNotFound(position.getPosition())) {
				series.put(position.getCheckDate(), position.getPosition());
			}
		}
		return series;
	}
}
