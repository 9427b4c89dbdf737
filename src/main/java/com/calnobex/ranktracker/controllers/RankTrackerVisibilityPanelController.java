/*
 * Charts a daily visibility score for the project's keywords. The score covers the engine picked
 * in the selector at the top, or every engine the project uses when none is picked. getChartData
 * groups each recorded position by day and averages a per-check score. refreshData only asks the
 * chart sub-controller to redraw. initController must run before getChartData, because it sets the
 * selector field.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.SeriesDataset;
import com.calnobex.commons.gui.chart.data.providers.ChartDataProvider;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.KeywordPosition;
import com.calnobex.ranktracker.data.KeywordPositionsList;
import com.calnobex.ranktracker.data.RankTrackerProject;

import java.awt.BorderLayout;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class RankTrackerVisibilityPanelController extends PanelController implements ChartDataProvider {

	/**
	 * Positions below this rank score zero.
	 */
	private static final int TOP = 30;
	private SearchEngineTypePanelController engineType;
	private Controller chart;

	protected LocalizedPanel createView() {
		return new LocalizedPanel(new BorderLayout());
	}

	protected void initController() {
		engineType = (SearchEngineTypePanelController) createSubController(VisibilitySearchEngineTypePanelController.class, BorderLayout.NORTH);
		chart = createSubController(RankTrackerVisibilityChartPanelController.class, BorderLayout.CENTER);
	}

	protected void refreshData() {
		if (chart != null) {
			chart.invalidateData();
		}
	}

	public ChartData<?> getChartData() {
		RankTrackerProject project = (RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject();
		SearchEngineType type = engineType.getSelectedType();
		SearchEngineType[] engines = type == null ? project.getUseSearchEngineList().getSearchEngineTypes() : new SearchEngineType[] {type};
		Map<Date, double[]> days = new TreeMap<Date, double[]>();
		for (Keyword keyword : project.getKeywords().getKeywordsList()) {
			for (SearchEngineType engine : engines) {
				KeywordPositionsList positions = keyword.getKeywordPositionsList(engine);
				// A missing positions list is replaced by a new KeywordPositionsList, so the loop
				// needs no null branch.
				for (KeywordPosition position : positions == null ? new KeywordPositionsList(null) : positions) {
					// Check times are cut to whole days on the Instant, which is UTC, and the
					// TreeMap keeps days in date order. Each entry holds the running score sum and
					// the number of checks.
					double[] sum = days.computeIfAbsent(Date.from(position.getCheckDate().toInstant().truncatedTo(ChronoUnit.DAYS)), day -> new double[2]);
					// Rank 1 scores 30/30 = 1, rank 30 scores 1/30, and rank 31 or lower scores 0.
					sum[0] += Math.max(0, TOP + 1 - position.getPosition()) / (double) TOP;
					sum[1]++;
				}
			}
		}
		SeriesDataset<Double> series = new SeriesDataset<Double>(UiUtil.PREDEFINED_COLORS[0]);
		// Each day's value is the mean score as a percentage. Two checks at ranks 1 and 16 give (1
		// + 0.5) / 2 * 100 = 75.
		days.forEach((day, sum) -> series.put(day, 100 * sum[0] / sum[1]));
		return new ChartData<Double>(false, new long[0], new SeriesDataset[] {series});
	}
}
