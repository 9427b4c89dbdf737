/*
 * Report template with summary, rankings, visibility, history and final pages. Whether the
 * visibility page is selected follows the constructor flag.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class KeywordRankingAndVisibilityReportTemplateGeneratorSettings extends RTNewStyleReportTemplateGeneratorSettings {

	public KeywordRankingAndVisibilityReportTemplateGeneratorSettings(boolean withVisibility) throws TagException {
		super(new RankTrackerStringKey("Keyword ranking and visibility"), SUMMARY, RANKINGS, VISIBILITY, HISTORY, FINAL);
		findPage(ANCHOR_PAGE_VISIBILITY).setSelected(withVisibility);
	}
}
