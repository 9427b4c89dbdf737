/*
 * Downloads the changes text to the patch path plus .changes, without progress reports, then
 * passes that file to changesLoaded.
 */
package com.calnobex.commons.application.modules.autoupdate.util;

import java.io.File;

class ChangesLoadOperation extends PatchDownloadOperation {

	ChangesLoadOperation(AutoUpdateOperation update) {
		super(update);
	}

	protected void execute() throws Exception {
		File changes = new File(update.downloadFile.getPath() + ".changes");
		download(update.updateUrl, changes, false);
		update.changesLoaded(changes);
	}
}
