/*
 * Reports a candidate name as taken when the owning copy and paste object's publishing profiles
 * list already contains it.
 */
package com.calnobex.commons.application.modules.report.data.datatransfer;

import com.calnobex.commons.util.StringUtil;

class PublishingProfileNameChecker extends StringUtil.StringChecker {

	final CopyPastePublishingProfile profile;
	
	PublishingProfileNameChecker(CopyPastePublishingProfile copyPastePublishingProfile) {
		this.profile = copyPastePublishingProfile;
	}

	@Override
	public boolean isExists(String text) {
		// The list is fetched on every call, not cached.
		return profile.getPublishingProfilesList().isNameExists(text);
	}

}
