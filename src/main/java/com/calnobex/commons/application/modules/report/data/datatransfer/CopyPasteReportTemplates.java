/*
 * Copy and paste support for report templates, built like the publishing profile variant. The
 * subclass supplies the ReportTemplatesList that receives pasted records and acts as their parent.
 * ReportTemplateNameChecker searches that list when each pasted template is renamed through
 * StringUtil.generate.
 */
package com.calnobex.commons.application.modules.report.data.datatransfer;

import com.calnobex.commons.application.modules.report.data.ReportTemplate;
import com.calnobex.commons.application.modules.report.data.ReportTemplatesList;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.util.StringUtil;

public abstract class CopyPasteReportTemplates extends CopyPaste<ReportTemplate> {

	public CopyPasteReportTemplates() {
		// This uses the CopyPaste constructor that takes only the record class, with no
		// DataFlavor.
		super(ReportTemplate.class);
	}

	@Override
	protected void addRecord(ReportTemplate record) {
		getReportTemplatesList().add(record);

	}

	@Override
	protected Record getParent() {
		return getReportTemplatesList();
	}

	protected abstract ReportTemplatesList getReportTemplatesList();

	@Override
	protected void modification(ReportTemplate record) {
		boolean generateNames = CopyPastePublishingProfile.generateNames;
		// The checker looks up names in the list returned by getReportTemplatesList.
		record.setName(StringUtil.generate(record.getName(), new ReportTemplateNameChecker(this)));
		if(Controller.counter!=0)
			CopyPastePublishingProfile.generateNames = !generateNames;
	}

}
