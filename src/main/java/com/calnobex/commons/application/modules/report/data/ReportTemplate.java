/*
 * Stores one report template, its name and its template text, as two string fields of a record
 * with a parent; the setters write straight into those fields and the getters cast them back.
 */
package com.calnobex.commons.application.modules.report.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;

public class ReportTemplate extends RecordBean {
	private static final long serialVersionUID = 1L;
	private static final StringValueField<ReportTemplate> NAME = new StringValueField<>("", ReportTemplate.class);
	private static final StringValueField<ReportTemplate> TEXT = new StringValueField<>("", ReportTemplate.class);

	public ReportTemplate(Record parent) {
		super(parent);
	}

	public String getName() {
		return (String) get(NAME);
	}

	public void setName(String name) {
		set(NAME, name);
	}

	public String getTemplateText() {
		return (String) get(TEXT);
	}

	public void setTemplateText(String text) {
		set(TEXT, text);
	}
}
