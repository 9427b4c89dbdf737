/*
 * Contract for a grouping panel to expose its grouped records, the field it groups by and a
 * localized label key.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.data.field.TypifiedField;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.spyglass.data.AnalyzeRecord;

import java.util.List;

public interface GroupByPanelInfoProvider {

	List<AnalyzeRecord> getGroupedRecords();

	TypifiedField<AnalyzeRecord, ?> getField();

	StringKey getStringKey();
}
