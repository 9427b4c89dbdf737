package com.calnobex.commons.application.modules.export.util;

import com.calnobex.commons.application.modules.export.data.ExportData;
import com.calnobex.commons.application.modules.report.util.ReportGenerator;

/**
 * Fills an export template (see ReportGenerator for its places) with the export data: values are
 * written as CSV fields, or HTML-escaped for an HTML file.
 */
public class ExportGenerator extends ReportGenerator {

	private final boolean csv;

	public ExportGenerator(ExportData data, boolean csv) {
		super((Object) data);
		this.csv = csv;
	}

	protected String format(Object value) {
		String text = value.toString();
		if (!csv) {
			return super.format(value);
		}
		return text.matches("(?s).*[,\"\r\n].*") ? '"' + text.replace("\"", "\"\"") + '"' : text;
	}
}
