/*
 * Stores one named target for publishing a report: a folder and a mail address, both as string
 * fields of a record. ReportPublisher writes the report as a file into the folder when the address
 * is empty, and otherwise mails it to the address.
 */
package com.calnobex.commons.application.modules.report.props.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;

public class PublishingProfile extends RecordBean {
	private static final long serialVersionUID = 1L;
	private static final StringValueField<PublishingProfile> NAME = new StringValueField<>("", PublishingProfile.class);
	private static final StringValueField<PublishingProfile> FOLDER = new StringValueField<>("", PublishingProfile.class);
	private static final StringValueField<PublishingProfile> ADDRESS = new StringValueField<>("", PublishingProfile.class);

	public PublishingProfile(Record parent) {
		super(parent);
	}

	/**
	 * The name is what PublishingProfilesList.isNameExists compares.
	 */
	public String getName() {
		return (String) get(NAME);
	}

	public void setName(String name) {
		set(NAME, name);
	}

	public String getFolder() {
		return (String) get(FOLDER);
	}

	public void setFolder(String folder) {
		set(FOLDER, folder);
	}

	public String getAddress() {
		return (String) get(ADDRESS);
	}

	public void setAddress(String address) {
		set(ADDRESS, address);
	}
}
