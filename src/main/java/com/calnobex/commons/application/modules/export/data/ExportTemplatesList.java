package com.calnobex.commons.application.modules.export.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;

/**
 * A project's export templates.
 */
public class ExportTemplatesList extends RecordList<Record, Record> {
	private static final long serialVersionUID = 1L;

	public ExportTemplatesList(Record parent) {
		super(parent);
	}
}
