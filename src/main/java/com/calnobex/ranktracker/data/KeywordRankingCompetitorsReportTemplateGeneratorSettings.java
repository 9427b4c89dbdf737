/*
 * Report template with summary, rankings, competitors, history and final pages, listed in that
 * order.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class KeywordRankingCompetitorsReportTemplateGeneratorSettings extends RTNewStyleReportTemplateGeneratorSettings {

	public KeywordRankingCompetitorsReportTemplateGeneratorSettings() throws TagException {
		super(new RankTrackerStringKey("Keyword ranking against competitors"), SUMMARY, RANKINGS, COMPETITORS, HISTORY, FINAL);
	}
}
