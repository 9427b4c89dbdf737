/*
 * Wraps an update download as a Callable that, when run, hands the changes URL, patch URL and
 * version from UpdateInfo, plus the size, temp directory and startup arguments, to
 * AutoUpdate.showUpdateProgress.
 */
package com.calnobex.commons.application.modules.autoupdate.util;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.modules.io.autoupdate.util.UpdateInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

class DownloadUpdateTask implements Callable<Object> {

	private final AutoUpdate autoUpdate;
	private final ApplicationControllerImpl<?> controller;
	private final UpdateInfo updateInfo;
	private final long updateSize;
	private final File tmpDir;

	DownloadUpdateTask(AutoUpdate autoUpdate, ApplicationControllerImpl<?> controller, UpdateInfo updateInfo, long updateSize, File tmpDir) {
		this.autoUpdate = autoUpdate;
		this.controller = controller;
		this.updateInfo = updateInfo;
		this.updateSize = updateSize;
		this.tmpDir = tmpDir;
	}

	/**
	 * Always returns null; the Callable form only carries the work, and any IOException, to
	 * whoever runs it.
	 */
	public Object call() throws IOException {
		AutoUpdate.showUpdateProgress(updateInfo.getChangesUrl(), updateInfo.getPatchUrl(), controller, updateInfo.getVersion(), updateSize, updateSize, tmpDir, autoUpdate.args);
		return null;
	}
}
