package com.calnobex.commons.application.modules.export.util;

import com.calnobex.commons.application.modules.export.data.ExportData;
import com.calnobex.commons.application.modules.export.data.ExportTemplate;
import com.calnobex.commons.modules.dynatags.TagException;

/**
 * What an export wizard exports: the rows of all the records of a table or of those selected in it,
 * with the columns it names.
 */
public abstract class Exporter {

	private boolean selectedOnly;

	public abstract ExportData getExportReportData();

	public abstract String[] getColumns();

	/** The name of the file the export suggests, without its extension. */
	public String getFileName() {
		return "export";
	}

	/** The text of the template used where the user chooses none: every column, as CSV. */
	public String getDefaultTemplateText() throws TagException {
		return ExportTemplate.getColumnsTemplate(getColumns(), false);
	}

	public boolean isSelectedOnly() {
		return selectedOnly;
	}

	public void setSelectedOnly(boolean selectedOnly) {
		this.selectedOnly = selectedOnly;
	}
}
