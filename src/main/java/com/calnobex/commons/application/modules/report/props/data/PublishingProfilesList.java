/*
 * Lists publishing profiles and tells whether a name is taken, holding the list's lock during the
 * search.
 */
package com.calnobex.commons.application.modules.report.props.data;

import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;

public class PublishingProfilesList extends RecordList<Record, PublishingProfile> {
	private static final long serialVersionUID = 1L;

	public PublishingProfilesList(Record parent) {
		super(parent);
	}

	public synchronized boolean isNameExists(String name) {
		for (PublishingProfile profile : getList()) {
			if (name.equals(profile.getName())) {
				return true;
			}
		}
		return false;
	}
}
