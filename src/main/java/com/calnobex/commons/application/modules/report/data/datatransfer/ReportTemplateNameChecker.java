/*
 * Reports a candidate name as taken when the owning copy and paste object's report templates list
 * already contains it.
 */
package com.calnobex.commons.application.modules.report.data.datatransfer;

import com.calnobex.commons.util.StringUtil;

class ReportTemplateNameChecker extends StringUtil.StringChecker {

	final CopyPasteReportTemplates templates;
	
	ReportTemplateNameChecker(CopyPasteReportTemplates copyPasteReportTemplates) {
		this.templates = copyPasteReportTemplates;
	}

	@Override
	public boolean isExists(String text) {
		// The list is fetched on every call, not cached.
		return templates.getReportTemplatesList().isNameExists(text);
	}

}
