/*
 * Lists report templates and finds them by name, holding the list's lock during each search.
 */
package com.calnobex.commons.application.modules.report.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;

public class ReportTemplatesList extends RecordList<Record, ReportTemplate> {
	private static final long serialVersionUID = 1L;

	public ReportTemplatesList(Record parent) {
		super(parent);
	}

	public synchronized boolean isNameExists(String name) {
		for (ReportTemplate template : getList()) {
			if (name.equals(template.getName())) {
				return true;
			}
		}
		return false;
	}

	public synchronized ReportTemplate getTemplate(String name) {
		for (ReportTemplate template : getList()) {
			if (template.getName().equals(name)) {
				return template;
			}
		}
		// Falls back to the first template when no name matches, so null comes back only from an
		// empty list.
		return getList().isEmpty() ? null : getList().get(0);
	}
}
