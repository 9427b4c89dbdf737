/*
 * Record holding the application-wide report data: company information, the report template list
 * and the publishing profile list. The constructor creates each part as a child of this record.
 * The getters read the parts back through their field keys and cast them to the stored types.
 */
package com.calnobex.commons.application.modules.report.data;

import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfilesList;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

public class ReportApplicationData extends RecordBean {
	private static final long serialVersionUID = 1L;
	private static final ModifiableField<ReportApplicationData, PersonInformation> COMPANY =
			new ModifiableField<>("", ReportApplicationData.class, PersonInformation.class);
	private static final ModifiableField<ReportApplicationData, ReportTemplatesList> TEMPLATES =
			new ModifiableField<>("", ReportApplicationData.class, ReportTemplatesList.class);
	private static final ModifiableField<ReportApplicationData, PublishingProfilesList> PROFILES =
			new ModifiableField<>("", ReportApplicationData.class, PublishingProfilesList.class);

	/**
	 * Each part gets this record as its parent. The parent argument may be null, as in the default
	 * built by the report application controller.
	 */
	public ReportApplicationData(Record parent) {
		super(parent);
		set(COMPANY, new PersonInformation(this));
		set(TEMPLATES, new ReportTemplatesList(this));
		set(PROFILES, new PublishingProfilesList(this));
	}

	public PersonInformation getCompanyInformation() {
		return (PersonInformation) get(COMPANY);
	}

	public ReportTemplatesList getReportTemplatesList() {
		return (ReportTemplatesList) get(TEMPLATES);
	}

	public PublishingProfilesList getPublishingProfilesList() {
		return (PublishingProfilesList) get(PROFILES);
	}
}
