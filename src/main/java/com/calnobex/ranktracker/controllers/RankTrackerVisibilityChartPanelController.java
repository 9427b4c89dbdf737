/*
 * Controls the keyword visibility chart panel and keeps its fit-to-graph toggle and its period and
 * rank sliders in step with the project's saved chart settings. createChartComponent builds the
 * panel and keeps a reference to it. refreshData later binds the toggle, applies either fitting or
 * the saved slider values, and then binds both sliders.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.bind.Bindings;
import com.calnobex.commons.application.modules.chart.controllers.ChartPanelController;
import com.calnobex.commons.gui.chart.views.ChartComponent;
import com.calnobex.commons.gui.chart.views.NewRangedChartPanel;
import com.calnobex.ranktracker.data.RankTrackerChartSettings;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.gui.VisibilityChart;

public class RankTrackerVisibilityChartPanelController extends ChartPanelController {
	
	private NewRangedChartPanel chartPanel;
	
	@Override
	protected ChartComponent createChartComponent() {
		// Kept in a field so that refreshData can reach the sliders and the fit-to-graph toggle.
		return (this.chartPanel = new NewRangedChartPanel(new VisibilityChart()));
	}
	
	@Override
	protected void refreshData() {
		RankTrackerProject project = (RankTrackerProject) this.getProvider(ProjectInfoProvider.class).getProject();
		// With no open project there are no settings to bind, so the base refresh is skipped as
		// well.
		if (project == null)
			return;
		super.refreshData();
		RankTrackerChartSettings chartSettings = project
			.getRankTrackerGUISettings()
			.getRankTrackerChartSettings();
		// The toggle reads its state from, and writes it back to, the project's chart settings.
		Bindings.bind(this.chartPanel.getFitToGraph(), chartSettings, RankTrackerChartSettings.VISIBILITY_FIT_TO_GRAPH_BUTTON_FIELD);
		if (this.chartPanel.getFitToGraph().getModel().isSelected()) {
			this.chartPanel.fitToGraph();
			if (KeywordsPanelController.controlFlag) {
				this.chartPanel.getPeriodSlider().setValue(chartSettings.getVisibilityPeriodButton());
				this.chartPanel.getRankSlider().setValue(chartSettings.getVisibilityRankButton());
			}
		} else {
			// With fitting off, the sliders restore the saved period and rank values.
			this.chartPanel.getPeriodSlider().setValue(chartSettings.getVisibilityPeriodButton());
			this.chartPanel.getRankSlider().setValue(chartSettings.getVisibilityRankButton());
		}
		// Each slider is bound to its own saved value and also to the fit-to-graph field.
		bindSlider(this.chartPanel.getPeriodSlider(), chartSettings, 
			RankTrackerChartSettings.VISIBILITY_PERIOD_BUTTON_FIELD, 
			RankTrackerChartSettings.VISIBILITY_FIT_TO_GRAPH_BUTTON_FIELD);
		bindSlider(this.chartPanel.getRankSlider(), chartSettings, 
			RankTrackerChartSettings.VISIBILITY_RANK_BUTTON_FIELD, 
			RankTrackerChartSettings.VISIBILITY_FIT_TO_GRAPH_BUTTON_FIELD);
	}
}
