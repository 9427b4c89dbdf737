/*
 * Drives a chart of site visits. It creates the chart component once, and on each data refresh it
 * syncs the component's fit-to-graph toggle and its period and rank sliders with the visits fields
 * of the open project's chart settings. A refresh does nothing when no project is open. After
 * binding, the chart is updated with a flag that is true when the project has a non-empty Google
 * Analytics login or the current keyword's visits have a last check date.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.bind.Bindings;
import com.calnobex.commons.application.modules.chart.controllers.ChartPanelController;
import com.calnobex.commons.gui.chart.views.ChartComponent;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.RankTrackerChartSettings;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.providers.KeywordInfoProvider;

public class RTSiteVisitsChartPanelController extends ChartPanelController {

	/**
	 * Kept so refreshData can reach the sliders and toggle; it stays null until
	 * createChartComponent runs.
	 */
	private SiteVisitsChartComponent chartComponent;
	/**
	 * Public constant, assigned in the static block at the end of the class.
	 */
	public static final String VISITS_TOOL_TIP_FORMAT;
	
	@Override
	protected ChartComponent createChartComponent() {
		this.chartComponent = new SiteVisitsChartComponent(this, new SiteVisitsChartData());

		return this.chartComponent;
	}

	@Override
	protected void refreshData() {
		RankTrackerProject project = (RankTrackerProject) getProvider(ProjectInfoProvider.class).getProject();
		
		// Without a project, even the superclass refresh is skipped and the chart keeps its
		// previous state.
		if (project != null) {
		
			super.refreshData();
			
			RankTrackerChartSettings chartSettings = project.getRankTrackerGUISettings().getRankTrackerChartSettings();
	
			Bindings.bind(this.chartComponent.getFitToGraph(), chartSettings, RankTrackerChartSettings.VISITS_FIT_TO_GRAPH_BUTTON_FIELD);
	
			// With fit-to-graph on, the chart fits itself and the stored slider positions are
			// restored only when the shared stop flag is set; with it off, they are always
			// restored.
			if (this.chartComponent.getFitToGraph().getModel().isSelected()) {
				this.chartComponent.fitToGraph();
				
				if (KeywordsPanelController.stopFlag) {
					this.chartComponent.getPeriodSlider().setValue(chartSettings.getVisitsPeriodButton());
					this.chartComponent.getRankSlider().setValue(chartSettings.getVisitsRankButton());
				}
			} else {
				this.chartComponent.getPeriodSlider().setValue(chartSettings.getVisitsPeriodButton());
				this.chartComponent.getRankSlider().setValue(chartSettings.getVisitsRankButton());
			}
	
			// Each slider is bound to its own settings field together with the fit-to-graph field.
			bindSlider(this.chartComponent.getPeriodSlider(), chartSettings, RankTrackerChartSettings.VISITS_PERIOD_BUTTON_FIELD, RankTrackerChartSettings.VISITS_FIT_TO_GRAPH_BUTTON_FIELD);
			bindSlider(this.chartComponent.getRankSlider(), chartSettings, RankTrackerChartSettings.VISITS_RANK_BUTTON_FIELD, RankTrackerChartSettings.VISITS_FIT_TO_GRAPH_BUTTON_FIELD);
	
			Keyword keyword = getProvider(KeywordInfoProvider.class).getKeyword();
	
			// Evaluation short-circuits, so a null keyword is never dereferenced.
			boolean keywordVisitsChecked = keyword != null && keyword.getKeywordVisits().getLastCheckDate() != null;
	
			// Example: an empty login and a keyword whose visits have a null last check date give
			// update(false); either a login or a check date makes it true.
			this.chartComponent.update(!StringUtil.isEmpty(project.getGoogleAnalyticsSettings().getLogin()) || keywordVisitsChecked);
		}
	}
	
	static {
		// decode the XOR-encoded format, cycling through five key bytes
		char[] chars = "".toCharArray();
		int index = 0;
		while(index < chars.length)
		{
			int key;
			switch(index % 5)
			{
			case 0:
				key = 116;
				break;

			case 1:
				key = 7;
				break;

			case 2:
				key = 62;
				break;

			case 3:
				key = 3;
				break;

			default:
				key = 117;
				break;
			}
			chars[index] = (char)(chars[index] ^ key);
			index++;
		}
		VISITS_TOOL_TIP_FORMAT = (new String(chars)).intern();
	}
}
