/*
 * Turns rank-tracking data into flat rows for export and reports. createRows walks keywords, then
 * engines, then the project's own site followed by any competitors, and emits one map per stored
 * position. getRows feeds it the exporter's project, keywords and flags plus the engines set here,
 * while report code calls createRows directly with its own flags.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.application.modules.export.data.ExportData;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RankTrackerExportReportData implements ExportData {

	/**
	 * Column keys shown in exports; each row also carries a "rank" key with the raw position,
	 * which is not listed here.
	 */
	public static final String[] COLUMNS = {"keyword", "engine", "site", "position", "change", "url", "date"};

	private final RankTrackerExporter exporter;
	/**
	 * Starts empty, so getRows yields no rows until setSearchEngines supplies a list.
	 */
	private List<SearchEngineType> searchEngines = Collections.emptyList();

	RankTrackerExportReportData(RankTrackerExporter exporter) {
		this.exporter = exporter;
	}

	public void setSearchEngines(List<SearchEngineType> searchEngines) {
		this.searchEngines = searchEngines;
	}

	public List<Map<String, Object>> getRows() {
		return createRows(exporter.getProject(), exporter.getKeywords(), searchEngines, exporter.isLastCheckOnly(), exporter.isIncludeCompetitors());
	}

	public static List<Map<String, Object>> createRows(RankTrackerProject project, List<Keyword> keywords, List<SearchEngineType> engines,
			boolean lastCheckOnly, boolean includeCompetitors) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		List<Competitor> competitors = new ArrayList<Competitor>();
		// The null entry stands for the project's own site and always comes first, so own-site
		// rows precede competitor rows for each keyword and engine.
		competitors.add(null);
		if (includeCompetitors) {
			competitors.addAll(project.getCompetitorsList().getList());
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		for (Keyword keyword : keywords) {
			for (SearchEngineType engine : engines) {
				for (Competitor competitor : competitors) {
					KeywordPositionsList list = competitor == null ? keyword.getKeywordPositionsList(engine) : keyword.getCompetitorKeywordPositionsList(competitor, engine);
					// Copies the position list so the loop iterates over a snapshot; a missing
					// list produces no rows.
					List<KeywordPosition> positions = list == null ? Collections.<KeywordPosition>emptyList() : new ArrayList<KeywordPosition>(list.getList());
					// With lastCheckOnly only the final element is used, so a list of 5 checks
					// yields one row from index 4; an empty list yields nothing either way.
					for (KeywordPosition position : lastCheckOnly && !positions.isEmpty() ? positions.subList(positions.size() - 1, positions.size()) : positions) {
						Map<String, Object> row = new LinkedHashMap<String, Object>();
						row.put("keyword", keyword.getQuery());
						row.put("engine", engine.getName());
						row.put("site", StringUtil.getStringOrEmpty(competitor == null ? project.getDomain() : competitor.getURL()));
						// Positions reported as not found get a "> " prefix before the text from
						// getNonTopReportPosition.
						row.put("position", (KeywordPosition.isPositionNotFound(position.getPosition()) ? "> " : "") + KeywordPosition.getNonTopReportPosition(position.getPosition()));
						row.put("change", getChangeText(position.getTopDelta()));
						row.put("url", StringUtil.getStringOrEmpty(position.getURL()));
						row.put("date", format.format(position.getCheckDate()));
						row.put("rank", position.getPosition());
						rows.add(row);
					}
				}
			}
		}
		return rows;
	}

	/**
	 * Example traces: value 3 (previous 8, current 5) gives "+3"; -2 gives "-2"; a ranked delta of
	 * 0 equals UNRANKED and gives ""; an unranked ENTERED gives "new"; any other unranked value,
	 * such as LOST, gives "lost".
	 */
	static String getChangeText(TopDelta delta) {
		if (delta == null || delta.getValue() == TopDelta.NONE || delta.getValue() == TopDelta.UNRANKED) {
			return "";
		}
		return delta.isRanked() ? (delta.getValue() > 0 ? "+" : "") + delta.getValue() : delta.getValue() == TopDelta.ENTERED ? "new" : "lost";
	}
}
