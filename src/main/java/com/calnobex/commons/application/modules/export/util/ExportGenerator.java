/*
 * Report generator that formats values either through the base formatting or as CSV fields.
 */
package com.calnobex.commons.application.modules.export.util;

import com.calnobex.commons.application.modules.export.data.ExportData;
import com.calnobex.commons.application.modules.report.util.ReportGenerator;

public class ExportGenerator extends ReportGenerator {

	private final boolean csv;

	public ExportGenerator(ExportData data, boolean csv) {
		super(data);
		this.csv = csv;
	}

	protected String format(Object value) {
		String text = value.toString();
		if (!csv) {
			return super.format(value);
		}
		// (?s) lets the pattern see line breaks; e.g. a,"b" becomes "a,""b""", while abc stays
		// unquoted.
		return text.matches("(?s).*[,\"\r\n].*") ? '"' + text.replace("\"", "\"\"") + '"' : text;
	}
}
