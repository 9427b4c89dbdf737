/*
 * Base for report templates built from fixed pages; each subclass chooses which pages appear and
 * in what order. includePage writes the template markup for one page into the buffer, choosing by
 * the page's anchor object. The private table helper turns header and field pairs into an HTML
 * table whose row repeats for each item of a named list through ${each ...}${end} tags.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator.PageSettings;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.util.TabbedStringBuffer;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class RTNewStyleReportTemplateGeneratorSettings extends RTReportTemplateGeneratorSettings {

	/**
	 * includePage compares anchors by identity, so each page needs its own instance, even though
	 * all of them carry the same empty name.
	 */
	public static final PageAnchor ANCHOR_PAGE_RANKINGS = new PageAnchor("");
	public static final PageAnchor ANCHOR_PAGE_VISIBILITY = new PageAnchor("");
	public static final PageAnchor ANCHOR_PAGE_COMPETITORS = new PageAnchor("");
	public static final PageAnchor ANCHOR_PAGE_KEYWORDS = new PageAnchor("");

	protected static final PageDescriptionRO SUMMARY = page("Summary", ANCHOR_PAGE_SUMMARY);
	protected static final PageDescriptionRO RANKINGS = page("Rankings", ANCHOR_PAGE_RANKINGS);
	protected static final PageDescriptionRO VISIBILITY = page("Visibility", ANCHOR_PAGE_VISIBILITY);
	protected static final PageDescriptionRO COMPETITORS = page("Competitors", ANCHOR_PAGE_COMPETITORS);
	protected static final PageDescriptionRO HISTORY = page("Ranking history", ANCHOR_PAGE_HISTORY);
	protected static final PageDescriptionRO KEYWORDS = page("Keywords", ANCHOR_PAGE_KEYWORDS);
	protected static final PageDescriptionRO FINAL = page("Final words", ANCHOR_PAGE_FINAL);

	/**
	 * Protected so that only subclasses choose the pages. Every template gets the same default
	 * foreword and afterword markup.
	 */
	protected RTNewStyleReportTemplateGeneratorSettings(StringKey name, PageDescriptionRO... pages) throws TagException {
		super(name, pages, "<p>How ${domain} ranks in the search engines.</p>", "<p>${companyInformation.name} ${companyInformation.email}</p>");
	}

	private static PageDescriptionRO page(String name, PageAnchor anchor) {
		// All pages share the same extra arguments; only the name key and the anchor differ.
		return new PageDescriptionRO(new RankTrackerStringKey(name), anchor, "", true, true, "");
	}

	public void includePage(PageSettings page, PageSettings[] visiblePages, TabbedStringBuffer out) {
		Object anchor = page.getAnchor();
		// An anchor not matched below adds nothing to the output.
		if (anchor == ANCHOR_PAGE_SUMMARY) {
			out.indentMultiLine(getForewordText());
			out.indent("<p>${keywordList.size} keywords, ${engines.size} search engines, ${visibility.top10} rankings in the top 10.</p>");
		} else if (anchor == ANCHOR_PAGE_RANKINGS) {
			table(out, "rankings", "Keyword", "keyword", "Search engine", "engine", "Position", "position", "Change", "change", "Page", "url");
		} else if (anchor == ANCHOR_PAGE_VISIBILITY) {
			out.indent("<table><tr><th>Top 1</th><th>Top 3</th><th>Top 10</th><th>Top 30</th><th>Not found</th></tr>");
			out.indent("<tr><td>${visibility.top1}</td><td>${visibility.top3}</td><td>${visibility.top10}</td><td>${visibility.top30}</td><td>${visibility.notFound}</td></tr></table>");
		} else if (anchor == ANCHOR_PAGE_COMPETITORS) {
			table(out, "competitorRankings", "Competitor", "site", "Keyword", "keyword", "Search engine", "engine", "Position", "position");
		} else if (anchor == ANCHOR_PAGE_HISTORY) {
			// Each of the three history parts has its own flag, all on by default, and they are
			// written in this order.
			if (isShowHistoricalRankHistory()) {
				table(out, "history", "Date", "date", "Keyword", "keyword", "Search engine", "engine", "Position", "position", "Change", "change");
			}
			if (isShowHistoricalChart()) {
				// The chart colour is fixed when this template text is generated, not when the
				// template is filled in.
				out.indent("${each history}<div>${date} ${keyword}, ${engine}: <font color=\"" + getReportColorScheme().getColor() + "\">${bar}</font> ${position}</div>${end}");
			}
			if (isShowHistoricalRankHistoryEntries()) {
				table(out, "history", "Date", "date", "Keyword", "keyword", "Page found", "url");
			}
		} else if (anchor == ANCHOR_PAGE_KEYWORDS) {
			table(out, "keywords", "Keyword", "keyword", "Searches", "searches", "Competition", "competition", "KEI", "kei");
		} else if (anchor == ANCHOR_PAGE_FINAL) {
			out.indentMultiLine(getAfterwordText());
		}
	}

	/**
	 * Columns come in pairs of header key and field name, so the array must hold an even count.
	 * For example, ("Keyword", "keyword") gives a header cell with the localized text and a
	 * ${keyword} cell in the repeated row.
	 */
	private static void table(TabbedStringBuffer out, String list, String... columns) {
		StringBuilder head = new StringBuilder("<table border=\"1\" cellspacing=\"0\"><tr>");
		StringBuilder row = new StringBuilder("${each " + list + "}<tr>");
		for (int i = 0; i < columns.length; i += 2) {
			// The header text is localized now, while the cells stay as tags to be filled in
			// later.
			head.append("<th>").append(new RankTrackerStringKey(columns[i]).getString()).append("</th>");
			row.append("<td>${").append(columns[i + 1]).append("}</td>");
		}
		out.indent(head.append("</tr>").toString());
		out.indent(row.append("</tr>${end}</table>").toString());
	}
}
