/*
 * Report template generator that keeps the inherited style sheet and appends cell padding for td
 * and th.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator;

public class RankTrackerReportTemplateGenerator extends ReportTemplateGenerator {

	public RankTrackerReportTemplateGenerator(RTNewStyleReportTemplateGeneratorSettings settings) {
		super(settings);
	}

	protected String getStyle() {
		return super.getStyle() + " td, th { padding: 2px 6px; }";
	}
}
