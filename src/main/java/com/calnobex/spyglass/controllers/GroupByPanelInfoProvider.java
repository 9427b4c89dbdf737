package com.calnobex.spyglass.controllers;

import com.calnobex.commons.data.field.TypifiedField;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.List;

/**
 * A panel of the analyse dialog that groups backlinks: the backlinks of the selected groups, the grouping field and the summary text.
 */
public interface GroupByPanelInfoProvider {

	List<AnalyzeRecord> getGroupedRecords();

	TypifiedField<AnalyzeRecord, ?> getField();

	StringKey getStringKey();
}
