/*
 * Supplies report templates with a project's rankings, competitor rankings, position history,
 * visibility counts and keyword statistics. The engine list is captured once at construction from
 * the project's used engines. All ranking rows come from RankTrackerExportReportData.createRows
 * over every project keyword, so they share its row keys.
 */
package com.calnobex.ranktracker.data;

import com.calnobex.commons.application.modules.io.searchengine.data.KEI;
import com.calnobex.commons.application.modules.report.data.ReportData;
import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RankTrackerReportData extends ReportData {

	private final RankTrackerProject project;
	private final List<SearchEngineType> engines;

	public RankTrackerReportData(RankTrackerProject project, PersonInformation customerInformation, PersonInformation companyInformation) {
		// The base report gets an empty array and the project's domain as it stands at
		// construction.
		super(new String[0], project.getDomain(), customerInformation, companyInformation);
		this.project = project;
		this.engines = Arrays.asList(project.getUseSearchEngineList().getSearchEngineTypes());
	}

	public RankTrackerProject getProject() {
		return project;
	}

	public List<Keyword> getKeywordList() {
		return project.getKeywords().getKeywordsList().getList();
	}

	public List<String> getEngines() {
		List<String> names = new ArrayList<String>();
		for (SearchEngineType engine : engines) {
			names.add(engine.getName());
		}
		return names;
	}

	/**
	 * Last check only, own site only.
	 */
	public List<Map<String, Object>> getRankings() {
		return RankTrackerExportReportData.createRows(project, getKeywordList(), engines, true, false);
	}

	public List<Map<String, Object>> getCompetitorRankings() {
		List<Map<String, Object>> rows = RankTrackerExportReportData.createRows(project, getKeywordList(), engines, true, true);
		// Drops the own-site rows by map equality, leaving the competitor rows. The rows are
		// LinkedHashMaps, so rows with equal keys and values match.
		rows.removeAll(getRankings());
		return rows;
	}

	public List<Map<String, Object>> getHistory() {
		List<Map<String, Object>> rows = RankTrackerExportReportData.createRows(project, getKeywordList(), engines, false, false);
		for (Map<String, Object> row : rows) {
			int rank = (Integer) row.get("rank");
			// Bar length: a not-found position gives 0, otherwise max(1, 21 - min(rank, 20)). Rank
			// 1 gives 20 blocks, rank 5 gives 16, and rank 20 or worse gives 1. The zero chars of
			// the new array are then replaced with full block characters.
			row.put("bar", new String(new char[KeywordPosition.isPositionNotFound(rank) ? 0 : Math.max(1, 21 - Math.min(rank, 20))]).replace('\0', '\u2588'));
		}
		return rows;
	}

	/**
	 * Counts are cumulative per key: a rank of 2 counts toward top3, top10 and top30. getRankings
	 * is rebuilt for each of the five keys.
	 */
	public Map<String, Integer> getVisibility() {
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (String key : new String[] {"top1", "top3", "top10", "top30", "notFound"}) {
			int count = 0;
			for (Map<String, Object> row : getRankings()) {
				int rank = (Integer) row.get("rank");
				// The threshold is parsed from the key's text after "top", so "top10" becomes 10.
				count += key.equals("notFound") ? (KeywordPosition.isPositionNotFound(rank) ? 1 : 0) : (rank <= Integer.parseInt(key.substring(3)) ? 1 : 0);
			}
			counts.put(key, count);
		}
		return counts;
	}

	public List<Map<String, Object>> getKeywords() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Keyword keyword : getKeywordList()) {
			KEI kei = keyword.getKEI();
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("keyword", keyword.getQuery());
			row.put("searches", getKnown(kei.getSearchNum()));
			row.put("competition", getKnown(kei.getCompetition()));
			// A null or negative KEI gives "", matching getKnown.
			row.put("kei", kei.getKEI() == null || kei.getKEI() < 0 ? "" : StringUtil.NUMBER_0_000_FORMAT.format(kei.getKEI()));
			rows.add(row);
		}
		return rows;
	}

	private static String getKnown(Long value) {
		// Null or negative values become empty strings; 42 becomes "42".
		return value == null || value < 0 ? "" : value.toString();
	}
}
