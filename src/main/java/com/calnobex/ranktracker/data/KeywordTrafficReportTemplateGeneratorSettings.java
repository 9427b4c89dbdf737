package com.calnobex.ranktracker.data;

import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

/**
 * The "keyword traffic" report template: the keywords' searches and the site's rankings for them.
 */
public class KeywordTrafficReportTemplateGeneratorSettings extends RTNewStyleReportTemplateGeneratorSettings {

	public KeywordTrafficReportTemplateGeneratorSettings() throws TagException {
		super(new RankTrackerStringKey("Keyword traffic"), SUMMARY, KEYWORDS, RANKINGS, FINAL);
	}
}
