/*
 * Report template with only summary, keywords and final pages; the keywords page is a table of
 * searches, competition and KEI.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class KeywordResearchReportTemplateGeneratorSettings extends RTNewStyleReportTemplateGeneratorSettings {

	public KeywordResearchReportTemplateGeneratorSettings() throws TagException {
		super(new RankTrackerStringKey("Keyword research"), SUMMARY, KEYWORDS, FINAL);
	}
}
