/*
 * Stores contact details, a name, an email and a website, as fields of a record; the same class
 * serves both the customer information and the company information that the provider interfaces
 * return.
 */
package com.calnobex.commons.application.modules.report.props.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.field.URLValueField;
import com.calnobex.commons.util.UnicodeURL;

public class PersonInformation extends RecordBean {
	private static final long serialVersionUID = 1L;
	private static final URLValueField<PersonInformation> WEBSITE = new URLValueField<>("", PersonInformation.class);
	private static final StringValueField<PersonInformation> NAME = new StringValueField<>("", PersonInformation.class);
	private static final StringValueField<PersonInformation> EMAIL = new StringValueField<>("", PersonInformation.class);

	public PersonInformation(Record parent) {
		super(parent);
	}

	/**
	 * The website is kept as a UnicodeURL in a URL-typed field, unlike the name and email, which
	 * are plain strings.
	 */
	public void setWebsite(UnicodeURL website) {
		set(WEBSITE, website);
	}

	public UnicodeURL getWebsite() {
		return (UnicodeURL) get(WEBSITE);
	}

	public String getName() {
		return (String) get(NAME);
	}

	public void setName(String name) {
		set(NAME, name);
	}

	public String getEmail() {
		return (String) get(EMAIL);
	}

	public void setEmail(String email) {
		set(EMAIL, email);
	}
}
