/*
 * Builds a report template, HTML holding ${...} tags, from the settings. It keeps only selected
 * pages and numbers them in order, then writes the style and title block, the header hook, each
 * page wrapped by openPage and closePage with its heading and page hook, the footer hook and the
 * closing tags. Subclasses change the look through getStyle, openPage and closePage.
 */
package com.calnobex.commons.application.modules.report.util;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings.Page;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings.PageAnchor;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.util.TabbedStringBuffer;

import java.util.ArrayList;
import java.util.List;

public class ReportTemplateGenerator {

	private final ReportTemplateGeneratorSettings settings;

	public ReportTemplateGenerator(ReportTemplateGeneratorSettings settings) {
		this.settings = settings;
	}

	public ReportTemplateGeneratorSettings getSettings() {
		return settings;
	}

	public static PageSettings[] getVisiblePages(Page[] pages) {
		List<PageSettings> visible = new ArrayList<PageSettings>();
		for (Page page : pages) {
			if (page.isSelected()) {
				// The index is the count of visible pages so far, so hidden pages leave no gaps:
				// with A selected, B not and C selected, A gets page1 and C page2.
				visible.add(new PageSettings(page, visible.size()));
			}
		}
		return visible.toArray(new PageSettings[visible.size()]);
	}

	public String generate() throws TagException {
		PageSettings[] pages = getVisiblePages(settings.getIncludedPages());
		TabbedStringBuffer out = new TabbedStringBuffer();
		String color = settings.getReportColorScheme().getColor();
		// The color rules come after getStyle's text, so they win over heading or table-header
		// colors a subclass style sets with the same selectors.
		out.indent("<html><head><style>" + getStyle() + " h1, h2 { color: " + color + "; } th { background: " + color + "; color: #ffffff; }</style></head><body>");
		// These ${...} places stay in the output as tags for ReportGenerator to fill.
		out.indent("<p><b>${companyInformation.name}</b> ${companyInformation.email} ${companyInformation.website}</p>");
		out.indent("<h1>${customerInformation.name} ${domain}</h1>");
		settings.includeHeader(pages, out);
		for (PageSettings page : pages) {
			openPage(page, out);
			// Page names are HTML-escaped because they are copied in as literal text, not as tags.
			out.indent("<h2>" + ReportGenerator.escape(page.getName()) + "</h2>");
			settings.includePage(page, pages, out);
			closePage(page, out);
		}
		settings.includeFooter(pages, out);
		out.indent("</body></html>");
		return out.toString();
	}

	protected String getStyle() {
		return "body { font-family: sans-serif; } .page { margin: 12px; }";
	}

	protected void openPage(PageSettings page, TabbedStringBuffer out) {
		out.indent("<div class=\"page\" id=\"" + page.getHtmlAnchor() + "\">");
	}

	protected void closePage(PageSettings page, TabbedStringBuffer out) {
		out.indent("</div>");
	}

	public static class PageSettings {

		private final Page page;
		private final int index;

		public PageSettings(Page page, int index) {
			this.page = page;
			this.index = index;
		}

		public Page getPage() {
			return page;
		}

		public PageAnchor getAnchor() {
			return page.getDescription().getAnchor();
		}

		public String getName() {
			return page.getDescription().getName().getString();
		}

		public String getHtmlAnchor() {
			return "page" + (index + 1);
		}
	}
}
