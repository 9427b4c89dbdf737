/*
 * A distinct report template list type for export templates, read from the "exportTemplates"
 * setting and used as ExportTemplatesListField's value type.
 */
package com.calnobex.commons.application.modules.export.data;

import com.calnobex.commons.application.modules.report.data.ReportTemplatesList;
import com.calnobex.commons.data.Record;

public class ExportTemplatesList extends ReportTemplatesList {
	private static final long serialVersionUID = 1L;

	public ExportTemplatesList(Record parent) {
		super(parent);
	}
}
