/*
 * Report template settings that add a history page anchor and three flags, all true to begin with,
 * choosing which history parts a template includes.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.localization.stringkey.StringKey;

public class RTReportTemplateGeneratorSettings extends ReportTemplateGeneratorSettings {

	/**
	 * Shared with subclasses so they can find and recognize the history page.
	 */
	public static final PageAnchor ANCHOR_PAGE_HISTORY = new PageAnchor("");

	private boolean showHistoricalRankHistory = true;
	private boolean showHistoricalChart = true;
	private boolean showHistoricalRankHistoryEntries = true;

	public RTReportTemplateGeneratorSettings(StringKey name, PageDescriptionRO[] descriptions, String foreword, String afterword) {
		super(name, descriptions, foreword, afterword);
	}

	/**
	 * Returns false both when the template has no history page and when that page exists but is
	 * not selected.
	 */
	public boolean isHistoryPageSelected() {
		Page page = findPage(ANCHOR_PAGE_HISTORY);
		return page != null && page.isSelected();
	}

	public boolean isShowHistoricalRankHistory() {
		return showHistoricalRankHistory;
	}

	public void setShowHistoricalRankHistory(boolean show) {
		showHistoricalRankHistory = show;
	}

	public boolean isShowHistoricalChart() {
		return showHistoricalChart;
	}

	public void setShowHistoricalChart(boolean show) {
		showHistoricalChart = show;
	}

	public boolean isShowHistoricalRankHistoryEntries() {
		return showHistoricalRankHistoryEntries;
	}

	public void setShowHistoricalRankHistoryEntries(boolean show) {
		showHistoricalRankHistoryEntries = show;
	}
}
