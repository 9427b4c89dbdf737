/*
 * Groups analyze records by a field's value, keeping the order in which values are first seen, and
 * gives each group its count and percentage share. Only records that have every requested ranking
 * factor take part.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.data.field.TypifiedField;
import com.calnobex.commons.gui.Progressable;
import com.calnobex.commons.io.searchengine.analyzers.data.SearchEngineFactorType;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.GroupByData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupByPanelController {

	@SuppressWarnings("rawtypes")
	public static Collection<GroupByData> getGroupByData(List<AnalyzeRecord> records, TypifiedField<AnalyzeRecord, ?> field, List<SearchEngineFactorType> factorTypes) {
		Map<Object, List<AnalyzeRecord>> groups = new LinkedHashMap<Object, List<AnalyzeRecord>>();
		// size counts each qualifying record, including those whose value is null, so the
		// percentages can add up to less than 100. It is at least 1 whenever a group exists.
		int size = 0;
		for (AnalyzeRecord record : records) {
			if (hasFactors(record, factorTypes)) {
				size++;
				Object value = field.getObject(record);
				if (value != null) {
					List<AnalyzeRecord> group = groups.get(value);
					if (group == null) {
						group = new ArrayList<AnalyzeRecord>();
						groups.put(value, group);
					}
					group.add(record);
				}
			}
		}
		List<GroupByData> result = new ArrayList<GroupByData>(groups.size());
		for (Map.Entry<Object, List<AnalyzeRecord>> group : groups.entrySet()) {
			int count = group.getValue().size();
			// The share is truncated to one decimal place: 2 of 3 records gives 2000 / 3 = 666.67,
			// cut to 666, then 66.6.
			double percent = (double) ((int) ((double) count * 1000.0D / (double) size)) / 10.0D;
			result.add(new GroupByData<Object>(group.getKey(), new Progressable.DoubleIntProgressable(percent, count), group.getValue()));
		}
		return result;
	}

	@SuppressWarnings("rawtypes")
	private static boolean hasFactors(AnalyzeRecord record, List<SearchEngineFactorType> factorTypes) {
		for (SearchEngineFactorType factorType : factorTypes) {
			if (record.getRankingFactorsMap().get(factorType) == null) {
				return false;
			}
		}
		return true;
	}
}
