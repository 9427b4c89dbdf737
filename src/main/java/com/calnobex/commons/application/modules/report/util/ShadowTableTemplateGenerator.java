/*
 * Sets a page background and wraps each visible page in a one-cell table of class shadow, whose
 * right and bottom borders are wider than the others; the page ids stay page1, page2 and so on, as
 * in the base generator.
 */
package com.calnobex.commons.application.modules.report.util;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.util.TabbedStringBuffer;

public class ShadowTableTemplateGenerator extends ReportTemplateGenerator {

	public ShadowTableTemplateGenerator(ReportTemplateGeneratorSettings settings) {
		super(settings);
	}

	protected String getStyle() {
		return "body { font-family: sans-serif; background: #f0f0f0; }"
				+ " table.shadow { width: 100%; margin: 12px 0; background: #ffffff; border: 1px solid #d0d0d0;"
				+ " border-right: 4px solid #b0b0b0; border-bottom: 4px solid #b0b0b0; }";
	}

	protected void openPage(PageSettings page, TabbedStringBuffer out) {
		out.indent("<table class=\"shadow\" id=\"" + page.getHtmlAnchor() + "\"><tr><td>");
	}

	protected void closePage(PageSettings page, TabbedStringBuffer out) {
		out.indent("</td></tr></table>");
	}
}
