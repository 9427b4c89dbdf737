package com.calnobex.commons.application.modules.report.props.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;

/**
 * A named profile telling how a report is published: saved in a folder, or mailed to an address.
 */
public class PublishingProfile extends RecordBean {
	private static final long serialVersionUID = 1L;
	private static final StringValueField<PublishingProfile> NAME = new StringValueField<>("", PublishingProfile.class);
	private static final StringValueField<PublishingProfile> FOLDER = new StringValueField<>("", PublishingProfile.class);
	private static final StringValueField<PublishingProfile> ADDRESS = new StringValueField<>("", PublishingProfile.class);

	public PublishingProfile(Record parent) {
		super(parent);
	}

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

	/** The e-mail address the report is mailed to; where there is none, it is saved in the folder. */
	public String getAddress() {
		return (String) get(ADDRESS);
	}

	public void setAddress(String address) {
		set(ADDRESS, address);
	}
}
