/*
 * Report template with summary, keywords, rankings and final pages, with the keywords table placed
 * before the rankings table.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class KeywordTrafficReportTemplateGeneratorSettings extends RTNewStyleReportTemplateGeneratorSettings {

	public KeywordTrafficReportTemplateGeneratorSettings() throws TagException {
		super(new RankTrackerStringKey("Keyword traffic"), SUMMARY, KEYWORDS, RANKINGS, FINAL);
	}
}
