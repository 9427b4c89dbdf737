package com.calnobex.commons.application.modules.report.props.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;

/**
 * A named profile telling where and how a report is published.
 */
public class PublishingProfile extends RecordBean {
	private static final long serialVersionUID = 1L;
	private static final StringValueField<PublishingProfile> NAME = new StringValueField<>("", PublishingProfile.class);

	public PublishingProfile(Record parent) {
		super(parent);
	}

	public String getName() {
		return (String) get(NAME);
	}

	public void setName(String name) {
		set(NAME, name);
	}
}
