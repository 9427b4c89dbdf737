/*
 * Holds a project's report data as a record: a nested customer-information record and the name of
 * the currently chosen report template. Both values live in the RecordBean field store and are
 * read back through casts, so the getters return whatever the fields hold.
 */
package com.calnobex.commons.application.modules.report.data;

import com.calnobex.commons.application.modules.report.data.fields.CurrentReportTemplateValueField;
import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

public class ReportProjectData extends RecordBean {
	private static final long serialVersionUID = 1L;
	private static final ModifiableField<ReportProjectData, PersonInformation> CUSTOMER =
			new ModifiableField<>("", ReportProjectData.class, PersonInformation.class);
	private static final CurrentReportTemplateValueField<ReportProjectData> CURRENT_TEMPLATE =
			new CurrentReportTemplateValueField<>(ReportProjectData.class);

	/**
	 * Creates the customer record with this bean as its parent and stores it, so
	 * getCustomerInformation has an object to return from construction on.
	 */
	public ReportProjectData(Record parent) {
		super(parent);
		set(CUSTOMER, new PersonInformation(this));
	}

	public PersonInformation getCustomerInformation() {
		return (PersonInformation) get(CUSTOMER);
	}

	public String getCurrentReportTemplateName() {
		return (String) get(CURRENT_TEMPLATE);
	}

	public void setCurrentReportTemplateName(String name) {
		set(CURRENT_TEMPLATE, name);
	}
}
