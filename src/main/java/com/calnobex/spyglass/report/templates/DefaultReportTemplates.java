/*
 * Builds the default report template: settings with all ten flags on feed a
 * ShadowTableTemplateGenerator, and its generated text becomes the template's text under the
 * constant report name.
 */
package com.calnobex.spyglass.report.templates;

import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.modules.report.util.ShadowTableTemplateGenerator;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.spyglass.util.SGReportStringKey;

public class DefaultReportTemplates {

	public static final String REPORT_NAME_SEO_SUCCESS_BLUEPRINT = "";

	/**
	 * The template is built with parent, and only its name and text are set here; a TagException
	 * from the settings or the generator propagates to the caller.
	 */
	public static ReportTemplate createDefaultTemplate(Record parent) throws TagException {
		SpyGlassReportTemplateGeneratorSettings settings = new SpyGlassReportTemplateGeneratorSettings(
				new SGReportStringKey(REPORT_NAME_SEO_SUCCESS_BLUEPRINT), true, true, true, true, true, true, true, true, true, true);
		ReportTemplate template = new ReportTemplate(parent);
		template.setName(REPORT_NAME_SEO_SUCCESS_BLUEPRINT);
		template.setTemplateText(new ShadowTableTemplateGenerator(settings).generate());
		return template;
	}
}
