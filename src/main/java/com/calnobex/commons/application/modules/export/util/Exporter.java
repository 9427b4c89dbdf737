/*
 * Base for a data source the export wizard exports: subclasses supply rows and column names, while
 * this class holds the selected-rows flag and supplies a default file name and template.
 */
package com.calnobex.commons.application.modules.export.util;

import com.calnobex.commons.application.modules.export.data.ExportData;
import com.calnobex.commons.application.modules.export.data.ExportTemplate;
import com.calnobex.commons.modules.dynatags.TagException;

public abstract class Exporter {

	private boolean selectedOnly;

	public abstract ExportData getExportReportData();

	public abstract String[] getColumns();

	public String getFileName() {
		return "export";
	}

	public String getDefaultTemplateText() throws TagException {
		// The default template is the CSV columns template over every column the subclass returns.
		return ExportTemplate.getColumnsTemplate(getColumns(), false);
	}

	public boolean isSelectedOnly() {
		return selectedOnly;
	}

	public void setSelectedOnly(boolean selectedOnly) {
		this.selectedOnly = selectedOnly;
	}
}
