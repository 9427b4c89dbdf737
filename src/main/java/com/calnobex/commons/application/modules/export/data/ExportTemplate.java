/*
 * Report template used for exports, with a setTemplate alias for setTemplateText and a builder for
 * templates that list chosen columns.
 */
package com.calnobex.commons.application.modules.export.data;

import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.data.Record;

public class ExportTemplate extends ReportTemplate {
	private static final long serialVersionUID = 1L;

	public ExportTemplate(Record parent) {
		super(parent);
	}

	public void setTemplate(String template) {
		setTemplateText(template);
	}

	/**
	 * Example: columns {"a","b"} in CSV give "a,b\n${each rows}${a},${b}\n${end}"; in HTML a
	 * header row of th cells, one tr of td cells per row, and the table closed after ${end}.
	 */
	public static String getColumnsTemplate(String[] columns, boolean html) {
		String head = html ? "<html><body><table border=\"1\">\n<tr><th>" + String.join("</th><th>", columns) + "</th></tr>\n" : String.join(",", columns) + "\n";
		StringBuilder row = new StringBuilder("${each rows}").append(html ? "<tr><td>" : "");
		for (int i = 0; i < columns.length; i++) {
			row.append(i == 0 ? "" : html ? "</td><td>" : ",").append("${").append(columns[i]).append('}');
		}
		return head + row.append(html ? "</td></tr>\n${end}</table></body></html>\n" : "\n${end}");
	}
}
